/*
 * Routes a trip screen opened from a link or an advisory notice to the right view command. When
 * the view first attaches, it runs link routing and then advisory routing. If the trip-refresh
 * flag is on, each path passes a TripSummaryParams to the view. Otherwise it refreshes trip lists
 * from the repository on the io dispatcher and logs any fetch failure. It then searches the cached
 * lists and shows the trip, a cancelled trip, or a not-found state.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.u3juZ4

import com.travel.app.base.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole

import moxy.InjectViewState
import moxy.presenterScope

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import util.strings.StringDecoder

import unnamed.AppConfig
import unnamed.AppDispatchers
import unnamed.Inject
import unnamed.Injection.AppComponent
import unnamed.Logger
import unnamed.MessageFormatter
import unnamed.Retry
import unnamed.TripRepository
import unnamed.TripRoutingView
import unnamed.UserSession

@InjectViewState
class TripRoutingPresenter(
    private val deepLinkRoute: DeepLinkRoute.Trips?,
    private val tripId: String? = null,
    private val advisoryChanged: Boolean? = null
) : BasePresenter<TripRoutingView>() {

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var dispatchers: AppDispatchers

    @Inject
    lateinit var featureFlags: AppConfig

    /**
     * Injection must run here, before any routing reads the lateinit fields.
     */
    init {
        component<AppComponent>().inject(this)
    }

    private fun doRouting(deepLinkRoute: DeepLinkRoute.Trips?) {
        if (deepLinkRoute == null) return
        // With the flag on, the summary screen gets the link's identifiers directly, with no
        // loading indicator and no fetch.
        if (featureFlags.isTripRefreshEnabled()) {
            viewState.showTripSummary(
                TripSummaryParams(
                    tripId = deepLinkRoute.tripId,
                    searchFields = deepLinkRoute.searchFields,
                    tripType = deepLinkRoute.tripType,
                    isLateBooking = deepLinkRoute.isLateBooking,
                )
            )
            return
        }
        viewState.showLoading()
        presenterScope.launch {
            // withContext returns only after both child launches finish. A failure in either ends
            // the block and lands in the catch, and the lookup then runs on whatever the cached
            // lists already hold.
            try {
                // Refresh both trip lists in parallel
                withContext(dispatchers.io()) {
                    launch { tripRepository.fetchTrips(true).await() }
                    launch { tripRepository.fetchCancelledTrips(true).await() }
                }
            } catch (e: Exception) {
                Logger.d(StringDecoder.decode("qUtU6"))
            }
            // Both lists are searched, and the when below prefers an active trip over a cancelled
            // one with the same identifiers.
            val trip = tripRepository.trips().findTrip(
                deepLinkRoute.tripType,
                deepLinkRoute.searchFields,
                deepLinkRoute.tripId
            )
            val cancelledTrip = tripRepository.cancelledTrips().findTrip(
                deepLinkRoute.tripType,
                deepLinkRoute.searchFields,
                deepLinkRoute.tripId
            )
            viewState.hideLoading()
            when {
                trip != null -> viewState.showTrip(trip, resolveRole(trip))
                cancelledTrip != null -> viewState.showCancelledTrip(cancelledTrip, resolveRole(cancelledTrip))
                else -> viewState.showTripNotFound(deepLinkRoute.uri.toString())
            }
        }
    }

    /**
     * Lets a caller route a link received after creation, running the same path as the
     * constructor's route.
     */
    fun route(deepLinkRoute: DeepLinkRoute.Trips?) {
        doRouting(deepLinkRoute)
    }

    private fun routeIfAdvisoryChanged(tripId: String?, advisoryChanged: Boolean?) {
        // Nothing happens when advisoryChanged is null or false, or when tripId is null or empty.
        if ( advisoryChanged == true && !tripId.isNullOrEmpty() ) routeToAdvisoryChangeDeeplink(tripId)
    }

    /**
     * The role is TRAVELER when the signed-in user's id is among the trip's travelers, otherwise
     * ARRANGER.
     */
    private fun resolveRole(trip: Trip): TravelerRole =
        if (trip.containsTraveler(userSession.userId())) TravelerRole.TRAVELER
        else TravelerRole.ARRANGER

    @Retry(otherwise = 2)
    fun routeToAdvisoryChangeDeeplink(tripId: String) {
        if (featureFlags.isTripRefreshEnabled()) {
            viewState.showAdvisoryTripSummary(TripSummaryParams(tripId = tripId))
            return
        }
        // Only active trips are refreshed and searched here, so a cancelled trip ends in the
        // not-found branch.
        presenterScope.launch {
            viewState.showLoading()
            try {
                withContext(dispatchers.io()) {
                    tripRepository.fetchTrips(
                        true
                    ).await()
                }
            } catch (e: Exception) {
                Logger.d(StringDecoder.decode("qUtR"))
            }
            viewState.hideLoading()
            // The safe call sends a null trips() result to the not-found branch as well.
            val trip = tripRepository.trips()?.getTripByTripId(tripId)
            if (trip != null) {
                viewState.showAdvisoryChange(trip)
            } else {
                viewState.showAdvisoryTripNotFound()
                Logger.warn(MessageFormatter.format(StringDecoder.decode("qUtH"), tripId))
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // When both a link and advisory data are supplied, both routines run and both send view
        // commands.
        doRouting(deepLinkRoute)
        routeIfAdvisoryChanged(tripId, advisoryChanged)
    }
}
