/*
 * A FrameLayout card that shows one ground transfer from a trip: the vendor, the transfer type,
 * and the pickup and drop-off times and addresses. The constructor inflates and attaches the
 * layout through the binding field. bindEvent fills it from a TripItem, which must be a
 * GroundEvent. Tapping either address calls a companion helper, which passes that location and the
 * card's context to MapLauncher.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.xJsNK2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dravavo.app.trips.model.response.event.ground.GroundEvent
import com.travel.app.errors.ApiException
import app.trip.model.TripItem
import protection.crypto.StringDecoder
import unnamed.DateFormatUtil
import unnamed.MapLauncher
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.xJsNK2.UnbookedGroundCardBinding

/**
 * A card to display information of an unbooked ground event.
 */
class UnbookedGroundCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Opens the start location.
         */
        @JvmStatic
        fun openStartLocation(event: GroundEvent, card: UnbookedGroundCard, v: View) {
            MapLauncher.openLocation(event.groundInfo.startLocation, card.context)
        }

        /**
         * Opens the end location.
         */
        @JvmStatic
        fun openEndLocation(event: GroundEvent, card: UnbookedGroundCard, v: View) {
            MapLauncher.openLocation(event.groundInfo.endLocation, card.context)
        }
    }

    /**
     * Inflating with attachToParent set to true makes the layout a child of this card, so its
     * views exist before bindEvent runs.
     */
    val binding = UnbookedGroundCardBinding
            .inflate(LayoutInflater.from(context), this, true)

    /**
     * Binds the unbooked ground event to the card.
     */
    fun bindEvent(event: TripItem) {
        // Any TripItem that is not a GroundEvent throws here, before any view is changed.
        val item = event as? GroundEvent ?: throw ApiException(StringDecoder.decode("PVlPg"))

        binding.title.text = item.groundInfo.vendor.name
        binding.subtitle.text = item.groundInfo.transferType.description

        with(binding.pickupSegment) {
            time.text = DateFormatUtil.formatDate(
                    item.groundInfo.startDatetime, StringDecoder.decode("PVlPJ"))
            location.text = item.groundInfo.startLocation.fullAddress
            location.setOnClickListener { openStartLocation(item, this@UnbookedGroundCard, it) }
        }

        // The end time and end address are also fields of pickupSegment. Each listener captures
        // item, so calling bindEvent again replaces the listeners with ones for the new event.
        with(binding.pickupSegment) {
            endTime.text = DateFormatUtil.formatDate(
                    item.groundInfo.endDatetime, StringDecoder.decode("PVlPJ"))
            endLocation.text = item.groundInfo.endLocation.fullAddress
            endLocation.setOnClickListener { openEndLocation(item, this@UnbookedGroundCard, it) }
        }
    }
}
