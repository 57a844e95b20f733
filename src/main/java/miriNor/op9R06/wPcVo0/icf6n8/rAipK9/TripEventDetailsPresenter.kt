/*
 * Presenter for the trip event details screen: on first view attach it pushes the event, then a
 * booking reference or a traveler, then traveler info to the view, and can start sharing right
 * away. The injected fields are filled in the init block, so the tap handlers and
 * onFirstViewAttach can use them. The voucher flow runs in presenterScope: it shows loading,
 * fetches a URL on the IO dispatcher, then opens the voucher or shows an error, and finally hides
 * loading. Every analytics call uses eventLabel as its first argument.
 */
package miriNor.op9R06.wPcVo0.icf6n8.rAipK9

import com.dravavo.app.trips.model.api.BermudaService
import com.travel.app.presenter.BasePresenter
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.Ck6
import unnamed.CoroutineDispatchers
import unnamed.Formatter
import unnamed.L2
import unnamed.TG5
import unnamed.TripEventDetailsView
import unnamed.e
import util.text.StringDecoder

@InjectViewState
class TripEventDetailsPresenter(
    private val tripEvent: TripEvent,
    private val shareOnStart: Boolean,
    private val travelerId: Int,
    private val shareMessage: String
) : BasePresenter<TripEventDetailsView>() {

    @javax.inject.Inject
    lateinit var bermudaService: BermudaService

    @javax.inject.Inject
    lateinit var analytics: Analytics

    @javax.inject.Inject
    lateinit var dataSource: CoroutineDispatchers

    /**
     * Built once at construction by wrapping tripEvent.itemType between two fixed decoded strings,
     * so two events with the same itemType share the same label.
     */
    val eventLabel =
        "${StringDecoder.decode("rD3u")}${tripEvent.itemType}${StringDecoder.decode("rD3K")}"

    /**
     * Property initializers such as eventLabel run before this block; the lateinit fields stay
     * unset until injection here, and reading them earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
        (application() as AppComponent).inject(this)
    }

    fun trackEventTap() {
        analytics.trackAction(eventLabel, StringDecoder.decode("rD3G"))
    }

    fun openUrl(url: String) {
        viewState.openWebPage(url)
        analytics.trackLinkOpened(eventLabel, StringDecoder.decode("rD3z"))
    }

    fun onPaymentVoucherContinueClicked(bermudaBookingId: String) {
        analytics.trackAction(eventLabel, StringDecoder.decode("rD3EE"))

        presenterScope.launch {
            viewState.showLoading()
            try {
                // Only the network request runs on the IO dispatcher; the view calls before and
                // after it run in presenterScope's own context.
                val finalUrl = withContext(dataSource.io()) {
                    bermudaService.getBermudaUrl(bermudaBookingId).e()
                }
                // A null URL throws NullPointerException at the !! operator, so the catch below
                // treats it like a failed request.
                viewState.openPaymentVoucher(finalUrl!!)
            } catch (e: Exception) {
                viewState.showPaymentVoucherError()
                TG5.f(
                    e,
                    "${StringDecoder.decode("rD3j")}$bermudaBookingId${StringDecoder.decode("rD3m")}"
                )
            }
            // The catch does not rethrow, so loading is hidden after both success and a caught
            // failure.
            viewState.hideLoading()
        }
    }

    fun onShareTrip() {
        analytics.trackAction(
            eventLabel,
            "${StringDecoder.decode("rD3Er")}${tripEvent.itemType}${StringDecoder.decode("rD3ED")}"
        )

        presenterScope.launch {
            viewState.shareTrip(shareMessage, tripEvent, travelerId)
        }
    }

    @Ck6(otherwise = 4)
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTripEvent(tripEvent)
        showBookingReference()
        viewState.showTravelerInfo(tripEvent, travelerId)
        if (shareOnStart) {
            // This path goes through onShareTrip, so a share that starts automatically is recorded
            // in analytics just like a share from a tap.
            onShareTrip() 
        }
    }

    /**
     * A non-blank booking reference wins and returns early. The traveler is shown only when the
     * reference is null or blank: for a reference of "", control falls through to getTraveler, and
     * if that returns null the view shows neither.
     */
    fun showBookingReference() {
        tripEvent.getBookingReference(travelerId)?.let {
            if (it.isNotBlank()) {
                viewState.displayBookingReference(it)
                return
            }
        }
        tripEvent.getTraveler(travelerId)?.let {
            viewState.showTraveler(it)
        }
    }

    fun trackTripDetails() {
        // A null groupIds gives null here, and analytics receives it unchanged.
        val groupIds = tripEvent.groupIds?.L2()
        val formattedStartDate = Formatter.formatDate(tripEvent.startDate)
        val formattedEndDate = Formatter.formatDate(tripEvent.endDate)
        analytics.trackDetails(eventLabel, groupIds, formattedStartDate, formattedEndDate)
    }
}
