/*
 * Presents one trip event's details. On first view attach it shows the event, then either its
 * booking reference or its traveler, then its details, and it can start sharing right away. User
 * actions report analytics under one label built from the event's item type, then drive the view.
 * The payment voucher flow fetches a URL through bermudaService on another dispatcher while the
 * view shows progress.
 */
package com.travel.app.trips.details

import androidx.annotation.VisibleForTesting
import com.dravavo.app.trips.model.api.BermudaService
import com.travel.app.base.BasePresenter
import app.travel.core.booking.model.api.trip.TripEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import retrofit2.await
import unnamed.AnalyticsManager
import unnamed.Injectors
import unnamed.Logger
import unnamed.SearchOptionsStore
import unnamed.TripEventView
import unnamed.format
import util.strings.StringDecoder
import javax.inject.Inject

/**
 * The presenter for the trip event details
 *
 */
@InjectViewState
class TripEventDetailsPresenter(
        private val tripEvent: TripEvent,
        private val shareOnStart: Boolean,
        private val travelerId: Int,
        private val shareMessage: String
) : BasePresenter<TripEventView>() {

    @Inject lateinit var bermudaService: BermudaService
    @Inject lateinit var analytics: AnalyticsManager

    @Inject lateinit var dispatchers: SearchOptionsStore

    /**
     * Built once from the event's item type, so every analytics call from this presenter shares
     * the same label.
     */
    val trackingLabel = StringDecoder.decode("wURE") + tripEvent.itemType + StringDecoder.decode("wURq")

    /**
     * Runs after trackingLabel is set, by declaration order; the lateinit fields are only filled
     * here, so reading them before injection would throw.
     */
    init {
        (component() as Injectors.TripEventComponent).inject(this)
    }

    fun trackVoucherTap() {
        analytics.trackEvent(trackingLabel, StringDecoder.decode("wURJ"))
    }

    /**
     * Open a link with a url
     *
     * @param url The url to open
     */
    fun openUrl(url: String) {
        viewState.showUrl(url)
        analytics.trackAction(trackingLabel, StringDecoder.decode("wURF"))
    }

    fun onPaymentVoucherContinueClicked(id: String) {
        analytics.trackEvent(trackingLabel, StringDecoder.decode("wURu"))
        presenterScope.launch {
            viewState.showProgress()

            try {
                // The url is fetched off the main dispatcher
                val finalUrl = withContext(dispatchers.dispatcher) {
                    bermudaService.getBermudaUrl(id).await()
                }
                // A null URL makes the non-null assertion throw, which lands in the catch below
                // like any failed request.
                viewState.showPaymentVoucher(finalUrl!!)
            } catch (t: Exception) {
                viewState.showError()
                Logger.error(t, StringDecoder.decode("wURUg") + id + StringDecoder.decode("wURU0"))
            }

            // Reached after success or a caught failure, so progress is hidden on both paths.
            viewState.hideProgress()
        }
    }

    fun onShareTrip() {
        analytics.trackEvent(trackingLabel, StringDecoder.decode("wURy") + tripEvent.itemType + StringDecoder.decode("wURI"))
        presenterScope.launch {
            viewState.shareTrip(shareMessage, tripEvent, travelerId)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTripEvent(tripEvent)
        showBookingReference()
        viewState.showTripEventDetails(tripEvent, travelerId)
        // Sharing starts only on the first attach, after all event content has been pushed to the
        // view.
        if (shareOnStart) {
            onShareTrip()
        }
    }

    fun showBookingReference() {
        val bookingRef = tripEvent.getBookingReference(travelerId)
        // A null or blank reference falls back to the traveler; if that lookup is also null,
        // neither is shown.
        if (!bookingRef.isNullOrBlank()) {
            viewState.showBookingReference(bookingRef)
        } else {
            tripEvent.getTraveler(travelerId)?.let {
                viewState.showTraveler(it)
            }
        }
    }

    fun logTripDetails() {
        // Null groupIds give a null trip id; otherwise ids are joined with ", ", so [7, 9] becomes
        // "7, 9".
        val tripId = tripEvent.groupIds?.joinToString()
        val tripStartDate = tripEvent.startDate.format()
        val tripEndDate = tripEvent.endDate.format()
        analytics.trackTripDetails(trackingLabel, tripId, tripStartDate, tripEndDate)
    }
}
