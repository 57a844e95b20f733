/*
 * Routes a trip deep link or an advisory-change notice to a trip screen once the view first
 * attaches. The constructor supplies the deep link and the optional trip id and flag.
 * onFirstViewAttach runs deep-link routing first, then advisory routing, and routeDeepLink lets a
 * later link take the same path. With the new-trips toggle on, both paths send an ErrorState to
 * the view instead of searching. Otherwise each path turns on repository flags on the io context,
 * reads trip lists from the repository, and shows the found trip or a not-found screen; flag
 * failures are only logged.
 */
package app.travel.mobile.trips.routing

import com.travel.app.base.BasePresenter
import com.travel.app.trips.data.model.TripList
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.Trip

import util.strings.StringDecoder

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import unnamed.AppComponents.TripComponent
import unnamed.AppConfig
import unnamed.DeepLinkDestination.DeepLinkRoute
import unnamed.ErrorState
import unnamed.Inject
import unnamed.Logger
import unnamed.SearchOptionsStore
import unnamed.SessionStore
import unnamed.TripRepository
import unnamed.TripRoutingView
import unnamed.VisibleForTesting

@InjectViewState
class TripRoutingPresenter(
    private val deepLinkRoute: DeepLinkRoute?,
    private val tripId: String? = null,
    private val advisoryChanged: Boolean? = null
) : BasePresenter<TripRoutingView>() {

    /**
     * These lateinit fields are filled by the injection in init, so they must not be read before
     * construction finishes.
     */
    @Inject lateinit var tripRepository: TripRepository
    @Inject lateinit var sessionStore: SessionStore
    @Inject lateinit var dispatcher: SearchOptionsStore
    @Inject lateinit var featureToggles: AppConfig

    init {
        (component() as TripComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        doRouting(deepLinkRoute)
        routeIfAdvisoryChanged(tripId, advisoryChanged)
    }

    private fun routeIfAdvisoryChanged(tripId: String?, advisoryChanged: Boolean?) {
        // Routing goes ahead only when advisoryChanged is true and tripId is non-empty; for
        // example, tripId "" with true does nothing.
        if (advisoryChanged == null || tripId.isNullOrEmpty() || advisoryChanged == false) return
        routeToAdvisoryChangeDeeplink(tripId)
    }

    private fun resolveRole(trip: Trip): AccessMode {
        val userId = sessionStore.currentUser()
        // Any user not listed among the trip's travelers is treated as an arranger.
        return if (trip.containsTraveler(userId)) {
            AccessMode.TRAVELER
        } else {
            AccessMode.ARRANGER
        }
    }

    private fun doRouting(deepLinkRoute: DeepLinkRoute?) {
        if (deepLinkRoute == null) return

        // The toggle check comes before showLoading, so this path never shows or hides a loading
        // state.
        if (featureToggles.isNewTripsEnabled()) {
            val errorState = with(deepLinkRoute) {
                ErrorState(bookingCode, email, lastName, advisory = isAdvisory)
            }
            viewState.showError(errorState)
            return
        }

        viewState.showLoading()
        presenterScope.launch {
            try {
                // withContext returns only after both child launches finish, and the two flag
                // updates run concurrently. A failure in one cancels the other and is caught
                // below.
                withContext(dispatcher.io()) {
                    launch {
                        tripRepository.setPrimaryFlag(isOn = true).await()
                    }
                    launch {
                        tripRepository.setSecondaryFlag(isOn = true).await()
                    }
                }
            } catch (ex: Exception) {
                Logger.d(StringDecoder.decode("wUed"))
            }
            // The lookups run even when the flag updates failed, so a flag error still ends in a
            // trip or a not-found screen.
            val primaryTrips = tripRepository.primaryTrips()
            val primaryTrip = primaryTrips.findTrip(
                lastName = deepLinkRoute.lastName,
                email = deepLinkRoute.email,
                bookingCode = deepLinkRoute.bookingCode
            )

            val secondaryTrips = tripRepository.secondaryTrips()
            val secondaryTrip = secondaryTrips.findTrip(
                lastName = deepLinkRoute.lastName,
                email = deepLinkRoute.email,
                bookingCode = deepLinkRoute.bookingCode
            )

            viewState.hideLoading()

            // When both lists match, the primary trip wins and the advisory screen is not shown.
            when {
                primaryTrip != null -> viewState.showTripForRole(primaryTrip, resolveRole(primaryTrip))
                secondaryTrip != null -> viewState.showAdvisoryTrip(secondaryTrip, resolveRole(secondaryTrip))
                else -> viewState.showTripNotFound(deepLinkRoute.uri.toString())
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun routeToAdvisoryChangeDeeplink(tripId: String) {
        if (featureToggles.isNewTripsEnabled()) {
            viewState.showAdvisoryError(ErrorState(tripId = tripId))
            return
        }

        // Unlike doRouting, showLoading runs inside the coroutine here.
        presenterScope.launch {
            viewState.showLoading()
            try {
                withContext(dispatcher.io()) {
                    tripRepository.setPrimaryFlag(isOn = true).await()
                }
            } catch (ex: Exception) {
                Logger.d(StringDecoder.decode("wUeV"))
            }
            viewState.hideLoading()
            // A null primary list is handled like a missing trip and leads to showNoTrip.
            val trip = tripRepository.primaryTrips()?.getTripByTripId(tripId)
            if (trip != null) {
                viewState.showTrip(trip = trip)
            } else {
                viewState.showNoTrip()
                Logger.e(StringDecoder.decode("wUe7") + tripId)
            }
        }
    }

    /**
     * This runs the same routing as the first attach, including the toggle check, for a deep link
     * that arrives later.
     */
    fun routeDeepLink(deepLinkRoute: DeepLinkRoute?) {
        doRouting(deepLinkRoute)
    }
}
