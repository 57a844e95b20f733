/*
 * Presenter that routes a trip deep link, and separately an advisory-change trip id, to the
 * matching screen when the view first attaches. If `useTripSummary()` is on, it shows a summary
 * screen straight from the ids. Otherwise it shows progress, reloads trips from the repository on
 * the trip store's dispatcher inside `presenterScope`, then finds the trip and shows it or an
 * error. A failed reload is caught, so the lookup still runs against whatever the repository
 * already holds.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.wekZ30

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.travel.app.base.BasePresenter
import app.trips.model.booking.Trip
import app.trips.model.booking.TripRole
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.JE6
import unnamed.PresenterComponent
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.TZ5
import unnamed.TripRepository
import unnamed.TripRoutingView
import unnamed.TripStore
import unnamed.rE2
import util.text.StringDecoder

@InjectViewState
class TripRoutingPresenter(
    private val deepLinkRoute: DeepLinkRoute.Trips?,
    private val tripId: String? = null,
    private val advisoryChanged: Boolean? = null
) : BasePresenter<TripRoutingView>() {

    init {
        // Fills the lateinit fields; this must happen before `onFirstViewAttach`, since reading an
        // unset lateinit field throws.
        componentBuilder<PresenterComponent.Builder>().inject(this)
    }

    @rE2
    lateinit var tripRepository: TripRepository

    @rE2
    lateinit var router: SessionManager

    @rE2
    lateinit var tripStore: TripStore

    @rE2
    lateinit var featureFlags: SettingsStore

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        doRouting(deepLinkRoute)
        routeIfAdvisoryChanged(tripId, advisoryChanged)
    }

    /**
     * A user listed among the trip's travelers gets TRAVELER; anyone else, for example the user
     * who booked it, gets ARRANGER.
     */
    private fun resolveRole(trip: Trip) = when (trip.containsTraveler(router.currentUserId())) {
        true -> TripRole.TRAVELER
        false -> TripRole.ARRANGER
    }

    /**
     * Public entry for a deep link that arrives later, and it takes the same path as the first
     * attach.
     */
    fun routeTrip(deepLinkRoute: DeepLinkRoute.Trips?) = doRouting(deepLinkRoute)

    private fun doRouting(deepLinkRoute: DeepLinkRoute.Trips?) {
        (deepLinkRoute ?: return).let {
            // The summary path skips loading entirely and passes null for the two fields a deep
            // link doesn't carry.
            if (featureFlags.useTripSummary()) {
                viewState.showSummary(TripSummaryParams(it.tripId, it.bookingReference, it.tripReference, null, null, it.summaryFlag))
                return
            }
            viewState.showProgress()
            presenterScope.launch {
                // Refresh active and archived trips before looking up the linked trip
                try {
                    // `withContext` returns only after both child launches finish, and the two
                    // loads run concurrently; if either throws, the other is cancelled and the
                    // exception reaches the catch.
                    withContext(tripStore.dispatcher()) {
                        launch { tripRepository.loadActiveTrips(true).await() }
                        launch { tripRepository.loadArchivedTrips(true).await() }
                    }
                } catch (e: Exception) {
                    TZ5.d(StringDecoder.decode("mMRP"))
                }
                val activeTrip = tripRepository.activeTrips()
                    .findTrip(it.tripReference, it.bookingReference, it.tripId)
                val archivedTrip = tripRepository.archivedTrips()
                    .findTrip(it.tripReference, it.bookingReference, it.tripId)
                viewState.hideProgress()
                // Active wins: a trip found in both lists goes to `showTrip`, not
                // `showSecondaryTrip`.
                val trip = activeTrip ?: archivedTrip
                if (trip != null) {
                    if (activeTrip != null) viewState.showTrip(trip, resolveRole(trip))
                    else viewState.showSecondaryTrip(trip, resolveRole(trip))
                } else {
                    // Reached when neither list matches any of the three references.
                    viewState.showRouteError(it.link.toString())
                }
            }
        }
    }

    fun routeIfAdvisoryChanged(tripId: String?, advisoryChanged: Boolean?) {
        // A null or false flag, or a null or empty id, does nothing.
        if (advisoryChanged == true && !tripId.isNullOrEmpty()) {
            routeToAdvisoryChangeDeeplink(tripId)
        }
    }

    @JE6(otherwise = 2)
    fun routeToAdvisoryChangeDeeplink(tripId: String) {
        if (featureFlags.useTripSummary()) {
            viewState.showAdvisorySummary(TripSummaryParams(tripId))
        } else {
            presenterScope.launch {
                viewState.showProgress()
                try {
                    withContext(tripStore.dispatcher()) {
                        tripRepository.loadActiveTrips(true).await()
                    }
                } catch (e: Exception) {
                    TZ5.d(StringDecoder.decode("mMRX"))
                }
                viewState.hideProgress()
                // A null active-trip list is handled like a missing trip and leads to
                // `showTripNotFound`.
                val trip = tripRepository.activeTrips()?.getTripByTripId(tripId)
                if (trip != null) {
                    viewState.showTripDetails(trip)
                } else {
                    viewState.showTripNotFound()
                    TZ5.x(StringDecoder.decode("mMRn") + tripId)
                }
            }
        }
    }
}
