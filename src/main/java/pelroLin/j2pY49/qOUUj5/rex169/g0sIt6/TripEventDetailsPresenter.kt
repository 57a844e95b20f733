/*
 * Presenter for a trip-event details screen. On the first view attach it shows the event, then
 * either a booking reference or the traveler, then the event details, and it shares the trip at
 * once if shareOnStart is set. User actions (opening a URL, continuing to a payment voucher,
 * sharing, requesting a summary) each report to the injected tracker under analyticsLabel. The
 * voucher action resolves the final URL through bermudaService on the contextProvider dispatcher
 * and shows loading around that call.
 */
package pelroLin.j2pY49.qOUUj5.rex169.g0sIt6

import com.travel.app.base.BasePresenter
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.BermudaService
import com.travel.app.trips.network.model.event.TripEvent

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import util.text.StringDecoder

import unnamed.AppComponent
import unnamed.ContextProvider
import unnamed.ExposedForTests
import unnamed.Inject
import unnamed.Logger2
import unnamed.TripEventDetailsView
import unnamed.TripNavigator
import unnamed.awaitValue
import unnamed.formatDate
import unnamed.pickElement

/**
 * Shows a single trip event and handles sharing it and continuing to its payment voucher.
 */
@InjectViewState
class TripEventDetailsPresenter(
    private val tripEvent: TripEvent,
    private val shareOnStart: Boolean,
    private val travelerId: Int,
    private val shareMessage: String
) : BasePresenter<TripEventDetailsView>() {

    /**
     * Built from the event's itemType between two decoded fixed strings, and used as the label for
     * every tracker call here.
     */
    val analyticsLabel = StringDecoder.decode("1hJc") + tripEvent.itemType + StringDecoder.decode("1hJ8")

    @Inject
    internal lateinit var bermudaService: BermudaService

    @Inject
    internal lateinit var tracker: TripNavigator

    @Inject
    internal lateinit var contextProvider: ContextProvider

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    fun trackViewed() {
        tracker.trackEvent(analyticsLabel, StringDecoder.decode("1hJp"))
    }

    fun openUrl(url: String) {
        viewState.showUrl(url)
        tracker.trackNavigation(analyticsLabel, StringDecoder.decode("1hJZ"))
    }

    fun onPaymentVoucherContinueClicked(url: String) {
        tracker.trackEvent(analyticsLabel, StringDecoder.decode("1hJhr"))
        presenterScope.launch {
            viewState.showLoading()

            try {
                // The network wait runs on the provided dispatcher, while the view calls before
                // and after stay in presenterScope.
                val finalUrl = withContext(contextProvider.dispatcher()) {
                    bermudaService.getBermudaUrl(url).awaitValue()
                }
                // A null URL makes the !! operator throw NullPointerException, which the catch
                // below handles like any other failure by showing an error.
                viewState.showVoucher(finalUrl!!)
            } catch (e: Exception) {
                viewState.showError()
                Logger2.instance.logError(e, StringDecoder.decode("1hJW") + url + StringDecoder.decode("1hJP"))
            }

            // Reached after both success and a caught exception, so the loading indicator is
            // always cleared.
            viewState.hideLoading()
        }
    }

    fun onShareTrip() {
        tracker.trackEvent(analyticsLabel, StringDecoder.decode("1hJhh") + tripEvent.itemType + StringDecoder.decode("1hJh1"))
        presenterScope.launch {
            viewState.shareTrip(shareMessage, tripEvent, travelerId)
        }
    }

    @ExposedForTests(otherwise = 4)
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showTripEvent(tripEvent)

        showBookingReference()
        viewState.showEventDetails(tripEvent, travelerId)

        // Sharing at start goes through onShareTrip, so it is tracked the same way as a
        // user-initiated share.
        if (shareOnStart) {
            onShareTrip()
        }
    }

    fun showBookingReference() {
        val bookingReference = tripEvent.getBookingReference(travelerId)
        // Null or blank references fall back to the traveler; if getTraveler also returns null,
        // neither is displayed.
        if (bookingReference.isNullOrBlank()) {
            tripEvent.getTraveler(travelerId)?.let { viewState.displayTraveler(it) }
        } else {
            viewState.displayBookingReference(bookingReference)
        }
    }

    fun showTripSummary() {
        // A null groupIds passes null instead of calling pickElement.
        tracker.trackSummary(
            analyticsLabel,
            tripEvent.groupIds?.pickElement(),
            tripEvent.startDate.formatDate(),
            tripEvent.endDate.formatDate())
    }
}
