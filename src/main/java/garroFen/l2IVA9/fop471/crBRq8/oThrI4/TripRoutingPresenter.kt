/*
 * Routes a trips deep link, and optionally an advisory-change trip id, to the matching view screen
 * once the first view attaches. When the trip summary flag is on, the identifiers go straight to
 * the view's summary screens. Otherwise the presenter shows loading and refreshes trips on the IO
 * dispatcher inside the presenter scope. It then searches the manager's lists and shows the trip
 * or a not-found state. Fetch failures are only logged, so the lookup still runs against whatever
 * lists the manager already holds.
 */
package garroFen.l2IVA9.fop471.crBRq8.oThrI4

import androidx.annotation.VisibleForTesting

import moxy.InjectViewState
import moxy.presenterScope

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import util.strings.StringDecoder

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.AccessMode
import com.travel.app.trips.data.model.itinerary.Trip
import com.travel.app.base.BasePresenter

import unnamed.CurrentUser
import unnamed.Inject
import unnamed.InjectionComponent
import unnamed.IoDispatcherProvider
import unnamed.LogMessages
import unnamed.Logger
import unnamed.TripManager
import unnamed.TripRoutingView
import unnamed.UserSession

/**
 * The constructor values are fixed at creation. onFirstViewAttach consumes both the deep link and
 * the advisory-change pair, in that order.
 */
@InjectViewState
class TripRoutingPresenter(
    private val deepLinkRoute: DeepLinkRoute.Trips?,
    private val tripId: String? = null,
    private val advisoryChanged: Boolean? = null
) : BasePresenter<TripRoutingView>() {

    @Inject
    lateinit var tripManager: TripManager

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var ioDispatcher: IoDispatcherProvider

    @Inject
    lateinit var featureFlags: UserSession

    init {
        // Injection runs in init so the lateinit fields are set before onFirstViewAttach or any
        // routing method reads them.
        injectionComponent<InjectionComponent.Builder>().inject(this)
    }

    private fun doRouting(deeplinkRoute: DeepLinkRoute.Trips?) {
        // A null route does nothing, not even the loading state.
        deeplinkRoute ?: return

        if (featureFlags.isTripSummaryEnabled()) {
            val params = with(deeplinkRoute) {
                TripSummaryParams(
                    tripId = tripId,
                    cartId = cartId,
                    transactionId = transactionId,
                    relevantInsuranceOrders = relevantInsuranceOrders
                )
            }
            viewState.openTripSummary(params)
        } else {
            viewState.showLoading()
            presenterScope.launch {
                // Refresh loaded and completed trips in parallel before looking up the linked trip
                try {
                    // withContext returns only after both child launches finish. If either fails,
                    // the other is cancelled and control reaches the catch below.
                    withContext(ioDispatcher.io()) {
                        launch { tripManager.fetchLoadedTrips(true).await() }
                        launch { tripManager.fetchCompletedTrips(true).await() }
                    }
                } catch (e: Exception) {
                    Logger.debug(StringDecoder.decode("ihTi"))
                }

                val loadedTrip = tripManager.loadedTrips().findTrip(
                    transactionId = deeplinkRoute.transactionId,
                    cartId = deeplinkRoute.cartId,
                    tripId = deeplinkRoute.tripId
                )
                val completedTrip = tripManager.completedTrips().findTrip(
                    transactionId = deeplinkRoute.transactionId,
                    cartId = deeplinkRoute.cartId,
                    tripId = deeplinkRoute.tripId
                )

                this@TripRoutingPresenter.viewState.hideLoading()
                // Loaded trips take priority, so a trip found in both lists is shown as loaded.
                when {
                    loadedTrip != null -> viewState.showLoadedTrip(loadedTrip, resolveRole(loadedTrip))
                    completedTrip != null -> viewState.showCompletedTrip(completedTrip, resolveRole(completedTrip))
                    else -> viewState.showTripNotFound(deeplinkRoute.uri.toString())
                }
            }
        }
    }

    private fun routeIfAdvisoryChanged(tripId: String?, advisoryChanged: Boolean?) {
        // Only an explicit true counts. A null or false flag, or a null or empty id, skips
        // advisory routing entirely.
        if (advisoryChanged == true && !tripId.isNullOrEmpty()) {
            routeToAdvisoryChange(tripId)
        }
    }

    private fun resolveRole(loadedTrip: Trip): AccessMode {
        // If the current user's id is among the trip's travelers, the result is TRAVELER; in every
        // other case it is ARRANGER.
        return if (loadedTrip.containsTraveler(currentUser.userId())) AccessMode.TRAVELER else AccessMode.ARRANGER
    }

    /**
     * Routes arriving after creation use the same path as the constructor route, including the
     * null check.
     */
    fun routeDeepLink(deeplinkRoute: DeepLinkRoute.Trips?) {
        doRouting(deeplinkRoute)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun routeToAdvisoryChange(tripId: String) {
        if (featureFlags.isTripSummaryEnabled()) {
            viewState.openAdvisoryChangeSummary(TripSummaryParams(tripId = tripId))
        } else {
            presenterScope.launch {
                // Unlike doRouting, the loading state is shown from inside the coroutine.
                viewState.showLoading()
                try {
                    // Only loaded trips are refreshed here, and the lookup below consults only the
                    // loaded list.
                    withContext(ioDispatcher.io()) { tripManager.fetchLoadedTrips(true).await() }
                } catch (e: Exception) {
                    Logger.log(StringDecoder.decode("ihT5"))
                }
                this@TripRoutingPresenter.viewState.hideLoading()
                val trip = tripManager.loadedTrips()?.getTripByTripId(tripId)
                if (trip != null) {
                    viewState.showAdvisoryChange(trip)
                } else {
                    viewState.showAdvisoryChangeNotFound()
                    // The not-found screen is shown before the warning that carries the missing
                    // trip id is logged.
                    Logger.warn(LogMessages.format(StringDecoder.decode("ihTd"), tripId))
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both calls may drive the view on the same attach. The deep link routing starts first,
        // and then the advisory check runs.
        doRouting(deepLinkRoute)
        routeIfAdvisoryChanged(tripId, advisoryChanged)
    }
}
