/*
 * Drives the trip event details screen. On first attach it sends the event, then a booking
 * reference or the traveler, then the event details to the view, and opens sharing if asked.
 * Dependencies are injected in init, inside the constructor, so they are set before any method
 * runs. Other methods are called from the view to record analytics under itemLabel, open links,
 * share, and turn a payment voucher into a URL. That URL is fetched on the IO dispatcher, with
 * loading shown while it runs.
 */
package elrolia.cYYl96.wCJe34.kMej00.l739U2

import androidx.annotation.VisibleForTesting

import com.travel.app.base.BasePresenter
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEvent
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.DispatcherProvider
import unnamed.G2
import unnamed.LI3
import unnamed.TripEventDetailsView
import unnamed.d
import unnamed.toTrackingDate
import unnamed.x3

@InjectViewState
class TripEventDetailsPresenter(
    private val tripEvent: TripEvent,
    private val shareOnStart: Boolean,
    private val travelerId: Int,
    private val shareMessage: String
) : BasePresenter<TripEventDetailsView>() {

    /**
     * Set by inject in init, along with the two fields below.
     */
    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var tracker: CarAnalytics

    @Inject
    lateinit var dispatchers: DispatcherProvider

    /**
     * Built once from the event's item type placed between two decoded fragments, and passed as
     * the first argument to every tracker call here.
     */
    val itemLabel = "${StringDecoder.decode("3Dtf")}${tripEvent.itemType}${StringDecoder.decode("3DtM")}"
    init {
        (getAppComponent() as AppComponent.PresenterInjector).inject(this)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTripEvent(tripEvent)
        showBookingReference()
        viewState.showEventDetails(tripEvent, travelerId)
        // Sharing comes last so the screen is filled first, and only when the presenter was built
        // with shareOnStart true.
        if (shareOnStart) shareTrip()
    }

    fun showBookingReference() {
        val bookingReference = tripEvent.getBookingReference(travelerId)
        // The booking reference wins when it is non-null and x3 returns false; otherwise the
        // traveler is shown instead.
        if (bookingReference != null && !bookingReference.x3()) {
            viewState.displayBookingReference(bookingReference)
        } else {
            // If getTraveler returns null, neither value is displayed.
            tripEvent.getTraveler(travelerId)?.let {
                viewState.displayTraveler(it)
            }
        }
    }

    fun trackItemAction() {
        tracker.trackEvent(itemLabel, StringDecoder.decode("3DtR"))
    }

    fun openUrl(url: String) {
        viewState.openUrl(url)
        tracker.trackLinkClick(itemLabel, StringDecoder.decode("3Dt0"))
    }

    fun onPaymentVoucherContinue(voucher: String) {
        tracker.trackEvent(itemLabel, StringDecoder.decode("3Dt7"))
        presenterScope.launch {
            viewState.showLoading()
            try {
                // The service call runs on the IO dispatcher; its result passes through d before
                // it is used as the URL.
                val bermudaUrl: String = withContext(dispatchers.io()) {
                    bermudaService.getBermudaUrl(voucher).d()
                }
                viewState.openBermudaUrl(bermudaUrl)
            } catch (e: Exception) {
                viewState.showError()
                // The failure is logged with the voucher placed inside the decoded message.
                LI3.f(e, "${StringDecoder.decode("3Dtt")}$voucher${StringDecoder.decode("3DtG")}")
            }
            // Reached after both the success path and the caught-error path.
            viewState.hideLoading()
        }
    }

    fun shareTrip() {
        // The event is tracked at once, while the share itself is started in a coroutine.
        tracker.trackEvent(itemLabel, "${StringDecoder.decode("3Dtp")}${tripEvent.itemType}${StringDecoder.decode("3Dt5")}")
        presenterScope.launch {
            viewState.shareTripEvent(shareMessage, tripEvent, travelerId)
        }
    }

    fun trackTripSummary() {
        // When groupIds is null, null is passed on.
        tracker.trackTripEventDetails(
            itemLabel,
            tripEvent.groupIds?.G2(),
            tripEvent.startDate.toTrackingDate(),
            tripEvent.endDate.toTrackingDate()
        )
    }
}
