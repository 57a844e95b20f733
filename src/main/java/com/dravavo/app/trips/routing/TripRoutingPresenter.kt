package com.dravavo.app.trips.routing

import com.dravavo.app.manager.TripManager as TripRepository
import com.dravavo.app.manager.AuthManager as UserSession
import com.dravavo.app.common.interceptor.DeepLinkRoute
import routing.TripRoutingView
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService as PunchoutService
import com.travel.app.presenter.BasePresenter
import com.android.volley.VolleyError
import com.dravavo.app.connection.callback.ResponseCallback2
import com.dravavo.app.entity.event.Trip
import com.dravavo.app.entity.event.TripAccessMode
import com.dravavo.app.entity.event.TripsResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

@InjectViewState
class TripRoutingPresenter(
    val route: DeepLinkRoute.Trips?,
    val referenceCode: String?,
    val autoLoad: Boolean?
) : BasePresenter<TripRoutingView>() {

    /**
     * Fields are filled in init from the application component, so they are set before any view
     * attaches.
     */
    lateinit var tripRepository: TripRepository

    lateinit var userSession: UserSession

    lateinit var punchoutService: PunchoutService

    init {
        // Dependencies are taken straight from the application component's providers
        val component = component()
        tripRepository = component.tripManager
        userSession = component.authManager
        punchoutService = component.punchoutService
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A route and an auto-loaded reference code are handled separately, so both can start if
        // both are present.
        route?.let {
            // Loading is shown only on the route path, and the reference code path does not show
            // it.
            viewState.showLoading()
            presenterScope.launch {
                routeTrip(it)
            }
        }

        // Using == true treats both null and false as no auto-load.
        if (autoLoad == true) {
            // An empty reference code is skipped, so no lookup starts for it.
            referenceCode?.takeIf { it.isNotEmpty() }?.let {
                presenterScope.launch {
                    routeReferenceCode(it)
                }
            }
        }
    }

    /**
     * The trip of a link: the trip with its trip id, else the one that holds its item or belongs
     * to its group trip, among the current trips and then the past ones.
     */
    suspend fun routeTrip(route: DeepLinkRoute.Trips) {
        val found = try {
            findTrip { trip ->
                trip.id == route.tripId ||
                    (route.itemId != null && trip.tripEventList.any { it.itemId == route.itemId }) ||
                    (route.groupId != null && trip.groupTripMetadata?.groupTripId == route.groupId)
            }
        } catch (e: VolleyError) {
            viewState.hideLoading()
            viewState.showErrorAndFinish(e.message ?: e.javaClass.simpleName)
            return
        }
        viewState.hideLoading()
        open(found)
    }

    /** The trip that holds the booking with this reference, for the signed-in traveler or arranger. */
    suspend fun routeReferenceCode(referenceCode: String) {
        val found = try {
            findTrip { trip ->
                trip.tripEventList.any { event ->
                    event.eventTravelers.indices.any { index ->
                        referenceCode.equals(event.getBookingReference(index), ignoreCase = true)
                    }
                }
            }
        } catch (e: VolleyError) {
            // The lookup can be tried again with the same code.
            viewState.showRetryDialog(referenceCode)
            return
        }
        open(found)
    }

    /** Looks the reference code up again (the retry dialog's Retry). */
    fun processReferenceCode(referenceCode: String) {
        presenterScope.launch {
            routeReferenceCode(referenceCode)
        }
    }

    private fun open(found: Pair<Trip, Boolean>?) {
        if (found == null) {
            viewState.showNotFoundAndFinish()
            return
        }
        val (trip, past) = found
        val mode = if (trip.containsTraveler(userSession.currentUserId)) TripAccessMode.TRAVELER else TripAccessMode.ARRANGER
        if (past) {
            viewState.showPastTripSummary(trip, mode)
        } else {
            viewState.openTripSummaryWithMode(trip, mode)
        }
    }

    /** The first trip that matches, loaded anew: a current one (false), else a past one (true). */
    private suspend fun findTrip(matches: (Trip) -> Boolean): Pair<Trip, Boolean>? {
        load { tripRepository.refreshTrips(it) }
        tripRepository.trips?.trips?.firstOrNull(matches)?.let { return it to false }
        load { tripRepository.requestPastTrips(it, false) }
        return tripRepository.pastTripsResponse?.trips?.firstOrNull(matches)?.let { it to true }
    }

    private suspend fun load(request: (ResponseCallback2<TripsResponse>) -> Unit) =
        suspendCancellableCoroutine<TripsResponse> { continuation ->
            request(object : ResponseCallback2<TripsResponse>() {
                override fun onSuccess(response: TripsResponse) = continuation.resume(response)

                override fun onFailure(error: VolleyError) = continuation.resumeWithException(error)
            })
        }
}
