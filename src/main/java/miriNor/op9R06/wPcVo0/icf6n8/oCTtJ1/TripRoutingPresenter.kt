/*
 * Decides how a trips deep link, or a trip id whose advisory changed, is shown: once when the
 * first view attaches, and again for each later route passed to onNewRoute. When the trip-summary
 * flag is on, both paths hand a TripSummaryParams to the view and load nothing. When it is off,
 * they force a repository sync on the io dispatcher, look the trip up in the cached events, and
 * show it, an error, or not-found. Loading is hidden after the sync whether or not the sync
 * failed.
 */
package miriNor.op9R06.wPcVo0.icf6n8.oCTtJ1

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import util.strings.StringDecoder
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import com.travel.app.base.BasePresenter
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.CoroutineDispatchers
import unnamed.Inject
import unnamed.Logger
import unnamed.StringFormatter
import unnamed.TripRepository
import unnamed.TripRoutingView
import unnamed.awaitFirst

@InjectViewState
class TripRoutingPresenter(
    private val deepLinkRoute: DeepLinkRoute.Trips?,
    private val tripId: String? = null,
    private val advisoryChanged: Boolean? = null
) : BasePresenter<TripRoutingView>() {

    @Inject
    lateinit var tripStore: TripRepository

    @Inject
    lateinit var currentUser: AuthStore

    @Inject
    lateinit var dispatcherProvider: CoroutineDispatchers

    @Inject
    lateinit var featureFlags: ApiConfig

    /**
     * Injection has to run here, before onFirstViewAttach, because doRouting and
     * routeToAdvisoryChangeDeeplink read the lateinit fields, and reading one before it is set
     * throws.
     */
    init {
        (appComponent() as AppComponent.Builder).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        doRouting(deepLinkRoute)
        // The advisory path runs only when advisoryChanged is true and tripId is non-empty, so a
        // presenter built with just a route skips it.
        onAdvisoryChanged(tripId, advisoryChanged)
    }

    fun onNewRoute(deepLinkRoute: DeepLinkRoute.Trips?) {
        doRouting(deepLinkRoute)
    }

    fun doRouting(route: DeepLinkRoute.Trips?) {
        // A null route returns before any loading indicator is shown.
        if (route == null) return

        if (!featureFlags.isTripSummaryEnabled()) {
            viewState.showLoading()
            presenterScope.launch {
                // withContext returns only after both child launches finish; if one throws, the
                // other is cancelled and the catch logs it. The lookup below then still runs on
                // whatever data is cached.
                try {
                    // Refresh traveler and arranger trips in parallel before looking up the linked trip
                    withContext(dispatcherProvider.io) {
                        launch {
                            val handle = tripStore.syncTravelers(force = true)
                            handle.awaitFirst()
                        }
                        launch {
                            val handle = tripStore.syncArrangers(force = true)
                            handle.awaitFirst()
                        }
                    }
                } catch (e: Exception) {
                    Logger.tree.d(StringDecoder.decode("rDkx"))
                }
                val traveler = tripStore.travelerEvents().findTrip(route.type, route.organizationId, route.tripFlowUniqueId)
                val arranger = tripStore.arrangerEvents().findTrip(route.type, route.organizationId, route.tripFlowUniqueId)
                viewState.hideLoading()
                // If both lists hold the trip, the traveler match wins. The role comes from
                // resolveRole, not from which list matched.
                when {
                    traveler != null -> {
                        viewState.showTripDetails(traveler, resolveRole(traveler))
                    }
                        
                    arranger != null -> {
                        viewState.showArrangerTripDetails(arranger, resolveRole(arranger))
                    }

                    else -> {
                        // With no match in either list, the error shown is the deep link's string
                        // form.
                        val tripGroup = route.deepLink.toString()
                        viewState.showError(tripGroup)
                        return@launch
                    }
                }
            }
        } else {
            val params = TripSummaryParams(
                tripFlowUniqueId = route.tripFlowUniqueId,
                organizationId = route.organizationId,
                type = route.type,
                isTripNumberSearch = route.isTripNumberSearch
            )
            viewState.showTripSummary(params)
        }
    }

    fun onAdvisoryChanged(tripId: String?, advisoryChanged: Boolean?) {
        // For example, advisoryChanged of null or false, or a tripId of "", returns here with
        // nothing shown.
        if (advisoryChanged != true || tripId.isNullOrEmpty()) return
        routeToAdvisoryChangeDeeplink(tripId)
    }

    fun resolveRole(trip: Trip): AccessMode {
        val currentTravelerFilter = currentUser.userId()
        // A trip listing the signed-in user's id as a traveler gives TRAVELER; any other trip,
        // including one with no travelers, gives ARRANGER.
        return if (trip.containsTraveler(currentTravelerFilter)) {
            AccessMode.TRAVELER
        } else {
            AccessMode.ARRANGER
        }
    }

    fun routeToAdvisoryChangeDeeplink(tripId: String) {
        if (!featureFlags.isTripSummaryEnabled()) {
            presenterScope.launch {
                // Here loading is shown inside the coroutine, unlike in doRouting, where it is
                // shown before launching.
                viewState.showLoading()
                try {
                    withContext(dispatcherProvider.io) {
                        val handle = tripStore.syncTravelers(force = true)
                        handle.awaitFirst()
                    }
                } catch (e: Exception) {
                    Logger.tree.d(StringDecoder.decode("rDkR"))
                }
                viewState.hideLoading()
                // Only traveler trips are synced and searched; a null events source is treated the
                // same as a missing trip.
                val trip = tripStore.travelerEvents()?.getTripByTripId(tripId)
                if (trip != null) {
                    viewState.showAdvisoryTrip(trip)
                } else {
                    viewState.showTripNotFound()
                    Logger.tree.warn(StringFormatter.format(StringDecoder.decode("rDk8"), tripId))
                }
            }
        } else {
            // Only tripFlowUniqueId is set; the other fields keep their defaults.
            val params = TripSummaryParams(tripFlowUniqueId = tripId)
            viewState.showAdvisoryTripSummary(params)
        }
    }
}
