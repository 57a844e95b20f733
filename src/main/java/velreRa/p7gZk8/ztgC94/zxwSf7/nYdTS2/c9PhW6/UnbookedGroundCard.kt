/*
 * Card view for one unbooked ground transfer: it inflates its layout binding into itself when
 * constructed. bind then fills the vendor, the transfer type, and the start and end times and
 * addresses from the event. Both addresses become clickable and open their location on a map.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.c9PhW6

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.travel.app.exception.MissingValueException
import com.travel.app.trips.model.domain.event.TripEvent

import com.dravavo.app.trips.model.response.event.ground.GroundEvent

import qjSpf3.beaSO7.haizF0

import unnamed.DateFormatter
import unnamed.MapLauncher
import unnamed.UnbookedGroundCardBinding

class UnbookedGroundCard @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {

    val binding: UnbookedGroundCardBinding = UnbookedGroundCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(event: TripEvent) {
        // Any event that is not a GroundEvent is rejected with MissingValueException, so bind
        // fills nothing for other event types.
        val groundEvent: GroundEvent = event as? GroundEvent ?: throw MissingValueException(haizF0.eVb0Z2("qUoUW"))

        binding.vendorName.text = groundEvent.groundInfo.vendor.name
        binding.transferType.text = groundEvent.groundInfo.transferType.description
        // One format string serves both the start and the end datetime fields.
        val dateFormat = haizF0.eVb0Z2("qUoUY")
        binding.groundSection.startDatetime.text = DateFormatter.format(groundEvent.groundInfo.startDatetime, dateFormat)
        binding.groundSection.startLocation.text = groundEvent.groundInfo.startLocation.fullAddress
        // Tapping an address opens it on a map
        binding.groundSection.startLocation.setOnClickListener { MapLauncher.openMap(groundEvent.groundInfo.startLocation, context) }
        binding.groundSection.endDatetime.text = DateFormatter.format(groundEvent.groundInfo.endDatetime, dateFormat)
        binding.groundSection.endLocation.text = groundEvent.groundInfo.endLocation.fullAddress
        // Each listener captures its own location, so the start and end taps open different
        // places.
        binding.groundSection.endLocation.setOnClickListener { MapLauncher.openMap(groundEvent.groundInfo.endLocation, context) }
    }
}
