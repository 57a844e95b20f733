/*
 * Fills a hotel trip card from a HotelItem2 event. The constructor passes the generated binding's
 * views into the shared TripCardViewHolder fields. bindViews then sets the hotel name, address,
 * map, check-in and check-out dates and night count, and finally hands the event to bindTripItem.
 * bindListener is a separate call that shows the footer and attaches its Compose content.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import app.shared.core.errors.ApiException
import app.trip.model.Location2
import app.trip.hotel.HotelItem2
import com.dravavo.app.R
import crypto.strings.StringDecoder
import org.joda.time.DateTime

class HotelCardViewHolder(
    binding: HotelCardBinding,
    override val tripEvent: HotelItem2,
) : TripCardViewHolder(binding.tripCardRoot, 0) {
    /**
     * The base-class fields are assigned inside also during construction, so they are set before
     * bindViews runs; views this layout lacks are set to null.
     */
    val binding: HotelCardBinding =
        binding.also {
            this.txtTripTitle = it.tripTitle
            this.txtTripCheckinDay = it.tripDays.checkinDay
            this.txtTripCheckinMonth = it.tripCheckinMonth
            this.txtTripCheckOutDay = it.tripDays.checkoutDay
            this.txtTripCheckOutMonth = it.tripCheckoutMonth
            this.optionsButton = null
            this.sharingView = it.sharingView
            this.linearNameContainer = null
            this.ivCardImage = null
            this.bannerView = null
        }

    private fun openMap(
        location: Location2,
        kq: HotelCardViewHolder,
        v: View,
    ) = MapLauncher.openMap(location, kq.context)

    override fun injectDependencies(uiComponent: UiComponent) = uiComponent.inject(this)

    /**
     * Without this call the footer container keeps whatever visibility the layout gives it.
     */
    fun bindListener(listener: TripCardListener) {
        binding.footerLayout.footerContainer.visibility = View.VISIBLE
        ComposeViewBinder.bind(binding.footerLayout.footerComposeView, HotelCardFooterContent(listener))
    }

    interface TripCardListener {
        fun onClick()
    }

    override fun bindViews() {
        // A null resources value throws ApiException before any view is filled in.
        val resources: Resources = cardView.resources ?: throw ApiException(StringDecoder.decode("PVCRxe"))
        binding.hotelName.text = tripEvent.getTitle(context)
        val location = tripEvent.hotelInfo.location
        binding.hotelAddress.text = location.fullAddress
        binding.hotelAddress.setSingleLine()
        // Tapping the map opens the hotel's location through MapLauncher using this holder's
        // context.
        binding.mapView.setOnClickListener { openMap(location, this, it) }
        binding.mapView.setLocation(location.latLng, location.fullAddress)
        val checkInDate: DateTime? = tripEvent.startDate
        // A missing start or end date skips that date view. Otherwise it shows the day of month as
        // text plus DateFormats' month label, for example "5" and the label for the fifth of a
        // month.
        checkInDate?.let {
            binding.checkinDate.setValues(it.dayOfMonth().asText, DateFormats.monthLabel(it))
        }
        val checkOutDate: DateTime? = tripEvent.endDate
        checkOutDate?.let {
            binding.checkoutDate.setValues(it.dayOfMonth().asText, DateFormats.monthLabel(it))
        }
        // The count is shown as a string, and the same number selects the plural form, so 1 picks
        // the "one" form and 3 the "other" form in English.
        binding.nightsCount.setValues(
            tripEvent.numberOfNights.toString(),
            resources.getQuantityString(R.plurals.tripcardHotel_label_nights, tripEvent.numberOfNights),
        )
        bindTripItem(tripEvent)
    }
}
