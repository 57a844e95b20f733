package renvoRix.j40Dc9.kbeXT6.lBQib1.stUDy2

import androidx.annotation.VisibleForTesting

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import com.travel.app.base.BasePresenter
import app.trips.model.AccessMode
import app.trips.model.Trip

import support.strings.StringDecoder

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import unnamed.AppComponent
import unnamed.DispatcherScope
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.TripRepository
import unnamed.TripRouter
import unnamed.TripRoutingView
import unnamed.await

/**
 * Presenter that takes the 'trip' deeplink, refreshes the trip data
 * and then decides what screen to route the user to.
 */
@InjectViewState
class TripRoutingPresenter(
    private val deepLinkRoute: DeepLinkRoute.Trips?,
    private val tripId: String? = null,
    private val advisoryChanged: Boolean? = null,
) : BasePresenter<TripRoutingView>() {

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var router: TripRouter

    @Inject
    lateinit var scope: DispatcherScope

    @Inject
    lateinit var config: PreferenceStore

    init {
        (getComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    fun doRouting(deepLinkRoute: DeepLinkRoute.Trips?) {
        // A null route means there is no trips deeplink to handle, so nothing is shown.
        deepLinkRoute ?: return

        // With trip refresh enabled, the summary screen does its own loading, so no fetch or
        // loading indicator happens here.
        if (config.isTripRefreshEnabled()) {
            viewState.showTripSummary(TripSummaryParams(deepLinkRoute.tripId, deepLinkRoute.bookingId, deepLinkRoute.itineraryNumber, openDetails = deepLinkRoute.openDetails))
            return
        }

        viewState.showLoading()
        presenterScope.launch {
            try {
                // The two fetches run as children of this withContext block, so it returns only
                // after both finish; if either throws, the other is cancelled and the exception
                // reaches the catch below.
                withContext(scope.backgroundDispatcher()) {
                    tripRepository.apply {
                        // Refresh both trip lists before starting
                        launch { fetchTrips(true).await() }
                        launch { fetchRefreshedTrips(true).await() }
                    }
                }
            } catch (e: Exception) {
                // A failed refresh is only logged; lookup still runs against whatever trip data
                // the repository already holds, so a stale trip can still be shown.
                Logger.d(StringDecoder.decode("Wo6h"))
            }

            // Look for the trip from refreshed data
            val localTrip =
                tripRepository.getTrips().findTrip(deepLinkRoute.itineraryNumber, deepLinkRoute.bookingId, deepLinkRoute.tripId)
            val refreshedTrip =
                tripRepository.getRefreshedTrips().findTrip(deepLinkRoute.itineraryNumber, deepLinkRoute.bookingId, deepLinkRoute.tripId)

            viewState.hideLoading()
            // The trip list is checked before the refreshed list, so a trip present in both opens
            // the regular trip screen. If neither has it, the deeplink URI is opened instead.
            when {
                localTrip != null -> viewState.showTrip(localTrip, getRole(localTrip))
                refreshedTrip != null -> viewState.showRefreshedTrip(refreshedTrip, getRole(refreshedTrip))
                else -> viewState.openFallbackLink(deepLinkRoute.uri.toString())
            }
        }
    }

    fun routeIfAdvisoryChanged(tripId: String?, advisoryChanged: Boolean?) {
        // Only an explicit true counts; null or false, or a null or empty trip id, skips advisory
        // routing.
        if (advisoryChanged == true && !tripId.isNullOrEmpty()) {
            routeToAdvisoryChangeDeeplink(tripId = tripId)
        }
    }

    /**
     * Get user's associated role in a Trip
     *
     * @return [AccessMode.TRAVELER] if User is traveler in the trip,
     *         else [AccessMode.ARRANGER]
     */
    fun getRole(trip: Trip): AccessMode =
        if (trip.containsTraveler(router.getUserId())) AccessMode.TRAVELER else AccessMode.ARRANGER

    fun route(deepLinkRoute: DeepLinkRoute.Trips?) = doRouting(deepLinkRoute)

    // This method will send a request to fetch trips and then get desired trip to show
    // Upon completion this method does following
    // * If local trip found then navigate to it.
    // * If trip with the desired id doesn't exist in the list then don't navigate and show a message to retry.

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun routeToAdvisoryChangeDeeplink(tripId: String) {
        // Check if FF is enabled then route to trip-refresh summary page and return
        if (config.isTripRefreshEnabled()) {
            viewState.showAdvisoryTripSummary(TripSummaryParams(tripId))
            return
        }

        presenterScope.launch {
            viewState.showLoading()
            try {
                withContext(scope.backgroundDispatcher()) {
                    tripRepository.fetchTrips(true).await()
                }
            } catch (e: Exception) {
                Logger.d(StringDecoder.decode("Wo6m"))
            }

            viewState.hideLoading()
            // A null trip list is treated like a missing trip and shows the retry message.
            val trip = tripRepository.getTrips()
                ?.getTripByTripId(tripId = tripId)
            if (trip != null) {
                viewState.showAdvisoryChange(trip)
            } else {
                viewState.showRetryMessage()
                Logger.w("${StringDecoder.decode("Wo6I")}$tripId")
            }
        }
    }

    /**
     * Both routes run on first attach, so a trips deeplink and an advisory change can each trigger
     * navigation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        doRouting(deepLinkRoute)
        routeIfAdvisoryChanged(tripId, advisoryChanged)
    }
}
