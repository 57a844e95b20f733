/*
 * Shows a ground transfer trip event as a card whose layout is inflated from GroundCardBinding.
 * bind narrows a TripEvent to a GroundEvent, then copies the vendor, transfer type, start and end
 * times and both addresses into the views. It also wires each address so that a tap opens that
 * location on a map.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.ry7k93

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.travel.client.errors.MessageException
import app.trips.model.booking.TripEvent
import com.dravavo.app.trips.model.response.event.ground.GroundEvent
import runtime.strings.StringDecoder
import unnamed.DateFormatter
import unnamed.GroundCardBinding
import unnamed.MapLauncher

class UnbookedGroundCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attachToRoot true adds the inflated layout as the card's child, so the
     * binding's views are live as soon as the card exists.
     */
    val binding = GroundCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(item: TripEvent) {
        // Any other TripEvent subtype throws a MessageException, so callers must pass ground
        // events only.
        val event: GroundEvent = when (item) {
            is GroundEvent -> (item)
            else -> throw MessageException(StringDecoder.decode("mMEC"))
        }
        binding.vendorName.text = event.groundInfo.vendor.name
        binding.transferType.text = event.groundInfo.transferType.description
        with(binding.section) {
            // Start and end times are formatted with the same decoded pattern, so both dates
            // appear in one format.
            dateText.text =
                (DateFormatter.format(event.groundInfo.startDatetime, StringDecoder.decode("mMEA")))
            startAddressText.text = event.groundInfo.startLocation.fullAddress
            // Tapping an address opens it on a map
            startAddressText.setOnClickListener {
                MapLauncher.open(
                    event.groundInfo.startLocation,
                    this@UnbookedGroundCard.context
                )
            }
            endDateText.text =
                DateFormatter.format(event.groundInfo.endDatetime, StringDecoder.decode("mMEA"))
            endAddressText.text = event.groundInfo.endLocation.fullAddress
            // setOnClickListener replaces any earlier listener, so binding the card again points
            // both taps at the new event's locations.
            endAddressText.setOnClickListener {
                MapLauncher.open(
                    event.groundInfo.endLocation,
                    this@UnbookedGroundCard.context
                )
            }
        }
    }
}
