/*
 * Presents a single trip event: when the first view attaches it shows the event, then either its
 * booking reference or its traveler, then its details, and starts sharing if shareOnStart is set.
 * Each user action goes to the view state and is reported to the tracker under eventLabel. The
 * voucher flow fetches a URL from bermudaService on the repository's IO dispatcher inside
 * presenterScope, with loading shown during the request. The init block injects the services at
 * construction, so they are set before any method runs.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.jtml48

import androidx.annotation.VisibleForTesting
import com.dravavo.app.trips.model.api.BermudaService
import moxy.InjectViewState
import moxy.presenterScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import util.strings.StringDecoder
import unnamed.AppComponent
import unnamed.DateTimeUtil
import unnamed.Logger
import unnamed.Tracker
import unnamed.TripEventDetailsView
import unnamed.TripRepository
import app.trips.model.booking.TripEvent
import com.travel.app.base.BasePresenter

@InjectViewState
class TripEventDetailsPresenter(
    private val tripEvent: TripEvent,
    private val shareOnStart: Boolean,
    private val travelerId: Int,
    private val shareMessage: String
) : BasePresenter<TripEventDetailsView>() {

    /**
     * Shared label for every tracker call below, built once from the event's item type between two
     * decoded fragments.
     */
    val eventLabel: String =
        "${StringDecoder.decode("mMHY")}${tripEvent.itemType}${StringDecoder.decode("mMH8")}"

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var tripRepository: TripRepository

    init {
        (component() as AppComponent.PresenterComponent).inject(this)
    }

    fun trackView() {
        tracker.trackEvent(eventLabel, StringDecoder.decode("mMHz"))
    }

    fun openUrl(url: String) {
        viewState.openUrl(url)
        tracker.trackInteraction(eventLabel, StringDecoder.decode("mMHj"))
    }

    fun onPaymentVoucherContinueClicked(voucherId: String) {
        tracker.trackEvent(eventLabel, StringDecoder.decode("mMH6"))
        presenterScope.launch {
            viewState.showLoading()
            try {
                // The Rx call is awaited off the main thread; any error from it, or a null URL
                // reaching the !! below, lands in the catch and shows the error instead.
                val finalUrl = withContext(tripRepository.ioDispatcher()) {
                    bermudaService.getBermudaUrl(voucherId).await()
                }
                viewState.openVoucherUrl(finalUrl!!)
            } catch (e: Exception) {
                viewState.showError()
                Logger.error(e, "${StringDecoder.decode("mMHMW")}$voucherId${StringDecoder.decode("mMHMe")}")
            }
            // Runs after both the success path and the caught-error path, so the loading indicator
            // is cleared either way.
            viewState.hideLoading()
        }
    }

    fun onShareTrip() {
        tracker.trackEvent(
            eventLabel,
            "${StringDecoder.decode("mMHO")}${tripEvent.itemType}${StringDecoder.decode("mMHr")}"
        )
        presenterScope.launch {
            viewState.shareTrip(shareMessage, tripEvent, travelerId)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTripEvent(tripEvent)
        showBookingReference()
        viewState.showEventDetails(tripEvent, travelerId)
        if (shareOnStart) {
            onShareTrip()
        }
    }

    fun showBookingReference() {
        val bookingRef = tripEvent.getBookingReference(travelerId)
        // A null or blank reference falls through to the traveler; if there is no traveler either,
        // nothing is shown.
        if (bookingRef != null && !bookingRef.isBlank()) {
            viewState.showBookingReference(bookingRef)
        } else {
            // without a booking reference, fall back to the traveler
            tripEvent.getTraveler(travelerId)?.let {
                viewState.showTraveler(it)
            }
        }
    }

    fun trackGroupAndDates() {
        // Only the first group ID is tracked; a null or empty list passes null.
        val groupId = tripEvent.groupIds?.firstOrNull()
        val startDate = DateTimeUtil.format(tripEvent.getStartDate())
        val endDate = DateTimeUtil.format(tripEvent.getEndDate())
        tracker.trackTripDetails(eventLabel, groupId, startDate, endDate)
    }
}
