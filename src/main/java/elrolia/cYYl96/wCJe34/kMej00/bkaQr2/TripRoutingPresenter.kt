/*
 * Routes a trips deep link or an advisory-change notice to a screen once the view first attaches.
 * When the trip-refresh flag is on, both routes pass params straight to a summary screen.
 * Otherwise they show loading, force-refresh trips from the repository on the IO dispatcher, then
 * search the cached lists and pick a screen. A failed refresh is only logged, and the lookup still
 * runs on whatever the repository already holds.
 */
package elrolia.cYYl96.wCJe34.kMej00.bkaQr2

import androidx.annotation.VisibleForTesting
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.travel.app.base.BasePresenter
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.AccessMode
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Trip
import com.travel.app.util.strings.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.DispatcherProvider
import unnamed.FeatureFlags
import unnamed.Log
import unnamed.TripRepository
import unnamed.TripRoutingView

@InjectViewState
class TripRoutingPresenter(
    private val deepLinkRoute: DeepLinkRoute.Trips?,
    private val tripId: String? = null,
    private val advisoryChanged: Boolean? = null
) : BasePresenter<TripRoutingView>() {

    @Inject
    lateinit var tripsRepository: TripRepository

    @Inject
    lateinit var sessionManager: BookingProvider

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var configuration: FeatureFlags

    /**
     * Injection runs in init, so the lateinit fields are set before onFirstViewAttach reads them.
     */
    init {
        (getComponent() as AppComponent.PresenterInjector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Deep link routing and advisory routing are independent, so when both inputs are present
        // both run and each one drives the view.
        doRouting(deepLinkRoute)
        routeIfAdvisoryChanged(tripId, advisoryChanged)
    }

    private fun doRouting(receivedTrip: DeepLinkRoute.Trips?) {
        // A null route means there is nothing to open.
        receivedTrip ?: return
        if (configuration.isTripRefreshEnabled()) {
            viewState.showTripSummary(
                TripSummaryParams(
                    receivedTrip.tripIdValue,
                    receivedTrip.tripIdType,
                    receivedTrip.token,
                    isEmailCta = receivedTrip.isEmailCta
                )
            )
        } else {
            viewState.showLoading()
            presenterScope.launch {
                try {
                    // Refresh upcoming and past trips in parallel before looking up the linked trip
                    withContext(dispatchers.io()) {
                        // withContext returns only after both child launches finish. If either one
                        // throws, its sibling is cancelled and the error reaches the catch below.
                        launch { tripsRepository.fetchUpcomingTrips(true).await() }
                        launch { tripsRepository.fetchPastTrips(true).await() }
                    }
                } catch (e: Exception) {
                    Log.d(StringDecoder.decode("3DvDe"))
                }
                // The lookup runs even after a failed refresh, so it may match against stale
                // cached trips.
                val matchingTrip = tripsRepository.getUpcomingTrips().findTrip(
                    receivedTrip.token,
                    receivedTrip.tripIdType,
                    receivedTrip.tripIdValue
                )
                val pastMatchingTrip = tripsRepository.getPastTrips().findTrip(
                    receivedTrip.token,
                    receivedTrip.tripIdType,
                    receivedTrip.tripIdValue
                )
                viewState.hideLoading()
                // Upcoming has priority, so a trip found in both lists opens as upcoming. A trip
                // found in neither list reports the link's URI as not found.
                when {
                    matchingTrip != null -> viewState.showUpcomingTrip(matchingTrip, roleOf(matchingTrip))
                    pastMatchingTrip != null -> viewState.showPastTrip(pastMatchingTrip, roleOf(pastMatchingTrip))
                    else -> viewState.showTripNotFound(receivedTrip.uri.toString())
                }
            }
        }
    }

    private fun routeIfAdvisoryChanged(advisoryTripId: String?, advisoryChanged: Boolean?) {
        // Only an explicit true together with a non-empty id routes. A null or false flag, or a
        // null or "" id, returns without doing anything.
        if (advisoryChanged != true || advisoryTripId.isNullOrEmpty()) return
        routeToAdvisoryChangeDeeplink(advisoryTripId)
    }

    /**
     * The result is TRAVELER when the current traveler is on the trip, and ARRANGER for anyone
     * else.
     */
    private fun roleOf(trip: Trip) = if (trip.containsTraveler(sessionManager.getCurrentTraveler())) {
        AccessMode.TRAVELER
    } else {
        AccessMode.ARRANGER
    }

    /**
     * Handles deep links that arrive after the first attach. This path never re-runs advisory
     * routing.
     */
    fun handleDeepLinkRoute(deepLinkRoute: DeepLinkRoute.Trips?) {
        doRouting(deepLinkRoute)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun routeToAdvisoryChangeDeeplink(advisoryTripId: String) {
        if (configuration.isTripRefreshEnabled()) {
            viewState.showAdvisoryTripSummary(TripSummaryParams(advisoryTripId))
        } else {
            // Unlike doRouting, showLoading is called inside the coroutine, and only upcoming
            // trips are refreshed.
            presenterScope.launch {
                viewState.showLoading()
                try {
                    withContext(dispatchers.io()) {
                        tripsRepository.fetchUpcomingTrips(true).await()
                    }
                } catch (e: Exception) {
                    Log.d(StringDecoder.decode("3Dvy"))
                }
                viewState.hideLoading()
                // The ?. call means a null upcoming list gives a null trip and leads to the
                // not-found branch.
                val trip = tripsRepository.getUpcomingTrips()?.getTripByTripId(advisoryTripId)
                if (trip != null) {
                    viewState.showAdvisoryTrip(trip)
                } else {
                    viewState.showAdvisoryTripNotFound()
                    // The trip id is appended to the log message so the failed lookup can be
                    // traced.
                    Log.w(StringDecoder.decode("3DvH") + advisoryTripId)
                }
            }
        }
    }
}
