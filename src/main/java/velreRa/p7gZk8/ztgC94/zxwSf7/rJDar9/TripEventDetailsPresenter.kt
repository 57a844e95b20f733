/*
 * Shows one trip event's details on a Moxy view and records analytics for the user's actions on
 * it. On first attach it sends the event, then a booking reference or traveler, then the trip
 * details, and starts a share if shareOnStart is set. Dependencies are injected in the init block,
 * before any view callback can reach them. The voucher action fetches a URL on the repository
 * dispatcher inside presenterScope and passes it to the view.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.rJDar9

import com.travel.app.presenter.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Traveler
import com.travel.app.trips.model.data.event.TripEvent

import moxy.InjectViewState
import moxy.presenterScope

import com.dravavo.app.trips.model.api.BermudaService

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import support.strings.StringDecoder

import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.Inject
import unnamed.Logger
import unnamed.Repository
import unnamed.TripEventDetailsView
import unnamed.VisibleForTesting
import unnamed.await
import unnamed.DateFormatter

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
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var repository: Repository

    /**
     * Built once at construction from tripEvent.itemType, so every tracking call in this presenter
     * uses the same label.
     */
    val trackingLabel = StringDecoder.decode("qUJc") + tripEvent.itemType + StringDecoder.decode("qUJ1")

    /**
     * Injection runs in init, so tracker, repository and bermudaService are set before
     * onFirstViewAttach or any click handler reads these lateinit fields.
     */
    init {
        (component() as AppComponent.TripsInjector).inject(this)
    }

    @VisibleForTesting(otherwise = 4)
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTripEvent(tripEvent)
        showBookingInfo()
        viewState.showTripDetails(tripEvent, travelerId)
        // The share starts only after the event and details have been sent to the view.
        if (shareOnStart) {
            onShareTrip()
        }
    }

    // Shows the booking reference when there is one, otherwise the traveler
    fun showBookingInfo() {
        val bookingReference = tripEvent.getBookingReference(travelerId)
        // A null or blank reference counts as missing; if there is also no traveler for
        // travelerId, neither is shown.
        if (!bookingReference.isNullOrBlank()) {
            viewState.showBookingReference(bookingReference)
        } else {
            val traveler: Traveler? = tripEvent.getTraveler(travelerId)
            if (traveler != null) {
                viewState.showTraveler(traveler)
            }
        }
    }

    fun trackTripOpened() {
        tracker.track(trackingLabel, StringDecoder.decode("qUJD"))
    }

    fun trackTripDates() {
        // A null or empty groupIds list gives a null groupId.
        val groupId = tripEvent.groupIds?.firstOrNull()
        val startDate = DateFormatter.format(tripEvent.startDate)
        val endDate = DateFormatter.format(tripEvent.endDate)
        tracker.trackTripDates(trackingLabel, groupId, startDate, endDate)
    }

    fun openUrl(url: String) {
        viewState.showUrl(url)
        tracker.trackLink(trackingLabel, StringDecoder.decode("qUJ3"))
    }

    fun onPaymentVoucherContinueClicked(voucherUrl: String) {
        tracker.track(trackingLabel, StringDecoder.decode("qUJd"))
        presenterScope.launch {
            viewState.showProgress()
            try {
                // The service call runs on the repository dispatcher, and the coroutine resumes in
                // presenterScope to update the view.
                val url = withContext(repository.dispatcher()) {
                    bermudaService.getBermudaUrl(voucherUrl).await()
                }
                viewState.openUrl(url!!)
            } catch (e: Exception) {
                viewState.hideProgress()
                Logger.e(e, StringDecoder.decode("qUJUL") + voucherUrl + StringDecoder.decode("qUJUM"))
            }
            // This runs after both the success path and the caught failure.
            viewState.hideLoading()
        }
    }

    fun onShareTrip() {
        val label = StringDecoder.decode("qUJb") + tripEvent.itemType + StringDecoder.decode("qUJK")
        tracker.track(trackingLabel, label)
        // The share call is launched in presenterScope, so it is tied to the presenter's lifetime.
        presenterScope.launch {
            viewState.shareTrip(shareMessage, tripEvent, travelerId)
        }
    }
}
