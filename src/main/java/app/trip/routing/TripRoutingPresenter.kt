/*
 * Routes a trips deep link, and optionally an advisory-change link, to the right screen when the
 * view first attaches. If the recent-search config flag is on, the identifiers go straight to a
 * summary screen. Otherwise it shows loading, refreshes trips on the IO dispatcher, searches the
 * itineraries and tells the view which trip to show or that nothing matched. Dependencies are
 * injected in init, so they are ready before onFirstViewAttach uses them.
 */
package app.trip.routing

import androidx.annotation.VisibleForTesting
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.travel.app.base.BasePresenter
import com.travel.app.trip.data.itinerary.model.AccessMode
import com.travel.app.trip.data.itinerary.model.Trip
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AppComponent
import unnamed.AuthManager
import unnamed.ConfigManager
import unnamed.DispatcherProvider
import unnamed.Logger
import unnamed.StringFormatter
import unnamed.TripRoutingView
import unnamed.TripsManager
import util.crypto.StringDecoder

@InjectViewState
class TripRoutingPresenter(
    private val deepLinkRoute: DeepLinkRoute.Trips?,
    private val tripId: String? = null,
    private val advisoryChanged: Boolean? = null
) : BasePresenter<TripRoutingView>() {
    @Inject
    lateinit var tripsManager: TripsManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * The injected lateinit fields must be set here, because reading any of them before injection
     * throws UninitializedPropertyAccessException.
     */
    init {
        (presenterInjector() as AppComponent.TripsComponent).injectTripRoutingMembers(this)
    }

    fun doRouting(trips: DeepLinkRoute.Trips?) {
        // A null route returns before the config check, so no loading indicator appears.
        trips ?: return
        if (configManager.isRecentSearchEnabled()) {
            val params = with(trips) {
                TripSummaryParams(
                    tripId = this.tripId,
                    productDocumentId = this.itemId,
                    productGroupId = this.groupId,
                    cancelled = this.isCancelled
                )
            }
            viewState.showTripSummary(params)
            return
        }

        viewState.showLoading()

        presenterScope.launch {
            // Refresh current and past trips before looking up the deep-linked trip
            try {
                // withContext waits for both child launches, which run concurrently. If either
                // refresh fails, its sibling is cancelled and the exception reaches the catch
                // block. The lookup then runs on whatever itinerary data is already held.
                withContext(dispatcherProvider.io) {
                    launch { tripsManager.getCurrentTripsObservable(true).await() }
                    launch { tripsManager.getPastTripsObservable(true).await() }
                }
            } catch (e: Exception) {
                Logger.debug(StringDecoder.decode("PVMs"))
            }

            // Both lookups match on group, item and trip ids from the same route.
            val trip = tripsManager.itinerary.findTrip(
                groupId = trips.groupId,
                itemId = trips.itemId,
                tripId = trips.tripId
            )

            val pastTrip = tripsManager.pastItinerary.findTrip(
                groupId = trips.groupId,
                itemId = trips.itemId,
                tripId = trips.tripId
            )
            viewState.hideLoading()

            // If a trip is in both the current and past itineraries, the current one wins.
            when {
                trip != null -> viewState.showTrip(trip, accessModeFor(trip))
                pastTrip != null -> viewState.showPastTrip(pastTrip, accessModeFor(pastTrip))
                else -> {
                    // The view receives the link's URI as a string when neither itinerary has the
                    // trip.
                    viewState.showNotFound(trips.uri.toString())
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun routeToAdvisoryChangeDeeplink(tripId: String) {
        if (configManager.isRecentSearchEnabled()) {
            val params = TripSummaryParams(tripId = tripId)
            viewState.showAdvisorySummary(params)
            return
        }
        presenterScope.launch {
            viewState.showLoading()
            try {
                withContext(dispatcherProvider.io) {
                    tripsManager.getCurrentTripsObservable(true).await()
                }
            } catch (e: Exception) {
                Logger.debug(StringDecoder.decode("PVMA"))
            }
            viewState.hideLoading();
            // A null itinerary is handled the same as a missing trip and leads to the not-found
            // branch.
            val trip = tripsManager.itinerary?.getTripByTripId(tripId)
            if (trip != null) {
                viewState.showAdvisoryTrip(trip)
            } else {
                viewState.showAdvisoryNotFound()
                // The warning includes the trip id that failed to resolve.
                Logger.warn(StringFormatter.format(StringDecoder.decode("PVMO"), tripId))
            }
        }
    }

    fun routeTrips(deepLinkRoute: DeepLinkRoute.Trips?) {
        doRouting(deepLinkRoute)
    }

    fun routeAdvisoryChangeIfNeeded(tripId: String?, advisoryChanged: Boolean?) {
        advisoryChanged?.let {
            if (it) {
                // Routing needs advisoryChanged to be exactly true and tripId to be non-null and
                // non-empty. For example, true with "" does nothing.
                tripId?.takeIf { it.isNotEmpty() }?.let {
                    routeToAdvisoryChangeDeeplink(tripId)
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Both routes can run on the same attach; the trips route is started first.
        routeTrips(deepLinkRoute)
        routeAdvisoryChangeIfNeeded(tripId, advisoryChanged)
    }

    fun accessModeFor(trip: Trip): AccessMode {
        // If the signed-in user's id is among the trip's travelers, the result is TRAVELER. For
        // anyone else, such as a person booking for others, it is ARRANGER.
        return if (trip.containsTraveler(authManager.userId)) {
            AccessMode.TRAVELER
        } else {
            AccessMode.ARRANGER
        }
    }
}
