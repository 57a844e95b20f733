/*
 * Shows one trip event on a details screen. On first attach it sends the event, then a booking
 * reference or traveler, then traveler info to the view, and opens sharing if asked. Later view
 * callbacks share, open payment links and track views through the router, all under one event key.
 * The voucher flow loads a payment URL on the IO dispatcher, then either navigates or shows an
 * error.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.hIAmn1

import com.dravavo.app.trips.model.api.BermudaService
import com.travel.app.presenter.BasePresenter
import app.trips.model.TripEvent
import com.travel.util.text.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.ContextProvider
import unnamed.DateFormatter
import unnamed.Inject
import unnamed.Logger
import unnamed.SearchFormRouter
import unnamed.TripEventDetailsView
import unnamed.VisibleForTesting
import unnamed.await

@InjectViewState
class TripEventDetailsPresenter(
    private val tripEvent: TripEvent,
    private val shareOnStart: Boolean,
    private val travelerId: Int,
    private val shareMessage: String
) : BasePresenter<TripEventDetailsView>() {

    @Inject
    lateinit var bermudaService: BermudaService

    @Inject
    lateinit var tripService: SearchFormRouter

    @Inject
    lateinit var contextProvider: ContextProvider

    /**
     * Built once from the event's item type between two decoded fragments, and passed as the first
     * argument of every router call in this presenter.
     */
    val eventKey = "${StringDecoder.decode("WWNI")}${tripEvent.itemType}${StringDecoder.decode("WWN4")}"

    init {
        // Fills the lateinit fields at construction, so they are set before onFirstViewAttach or
        // any view callback reads them.
        getAppComponent().inject(this)
    }

    @VisibleForTesting(otherwise = 4)
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTripEvent(tripEvent)
        showBookingInfo()
        viewState.showTravelerInfo(tripEvent, travelerId)

        if (shareOnStart) {
            onShareTrip()
        }
    }

    // Shows the booking reference, or the traveler when there is no reference
    fun showBookingInfo(){
        val reference = tripEvent.getBookingReference(travelerId)
        if (reference.isNullOrBlank()){
            val traveler = tripEvent.getTraveler(travelerId)
            // When there is no reference and no traveler for this id, the view gets neither call.
            traveler?.let {
                viewState.showTraveler(it)
            }
        } else {
            viewState.showBookingReference(reference)
        }
    }

    fun sendTripDetails() {
        // Null when the event has no group ids; otherwise joined with the default ", " separator,
        // so [3, 7] becomes "3, 7".
        val groupIds = tripEvent.groupIds?.joinToString()
        val startDate = DateFormatter.format(tripEvent.startDate)
        val endDate = DateFormatter.format(tripEvent.endDate)
        tripService.sendDetails(eventKey, groupIds, startDate, endDate)
    }

    fun onShareTrip() {
        val trackedEventKey =
            "${StringDecoder.decode("WWNA")}${tripEvent.itemType}${StringDecoder.decode("WWN8")}"
        tripService.trackEvent(eventKey, trackedEventKey)
        presenterScope.launch {
            viewState.showShareDialog(shareMessage, tripEvent, travelerId)
        }
    }

    fun openPaymentUrl(url: String) {
        viewState.openUrl(url)
        tripService.trackExternalRedirect(eventKey, StringDecoder.decode("WWNJ"))
    }

    fun trackDetailsView() {
        tripService.trackEvent(eventKey, StringDecoder.decode("WWNk"))
    }

    fun onPaymentVoucherContinueClicked(bermudaVoucherId: String) {
        tripService.trackEvent(eventKey, "${StringDecoder.decode("WWNQ")}")
        presenterScope.launch {
            viewState.showLoading()
            try {
                // The voucher lookup waits off the main thread, and its result returns to the
                // launching coroutine before navigation.
                val finalUrl = withContext(contextProvider.ioDispatcher) {
                    bermudaService.getBermudaUrl(bermudaVoucherId).await()
                }
                viewState.navigateToPayment(finalUrl)
            } catch (ex: Exception) {
                viewState.showPaymentError()
                Logger.error(ex, "${StringDecoder.decode("WWNe")}$bermudaVoucherId${StringDecoder.decode("WWNY")}")
            }
            // Reached after both the success and the error path, so the loader is hidden either
            // way.
            viewState.hideLoading()
        }
    }
}
