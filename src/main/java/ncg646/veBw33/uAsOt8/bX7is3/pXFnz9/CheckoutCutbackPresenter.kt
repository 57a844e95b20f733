/*
 * Turns deep-link strings and action URIs into view commands for trip and booking screens.
 * handleDeepLink asks DeepLinkRouter to classify the link and either hands it to the view or
 * passes action URIs to handleAndroidActionUrl. handleAndroidActionUrl reads the query parameters
 * once and then branches on the host. Several hosts lead to redirectToTrip, which first checks the
 * trip-summary feature flag: when it is on, it either runs an Apollo summary query or opens the
 * summary screen, and when it is off, it loads trips from TripStore and picks a deletion, event or
 * trip screen. The injected fields are filled during construction, so every handler depends on
 * that injection having run.
 */
package ncg646.veBw33.uAsOt8.bX7is3.pXFnz9

import android.net.Uri

import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.DeepLinkRouter
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import strings.codec.StringDecoder

import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.GlobalAction
import app.travel.mobile.trips.model.response.card.AccessMode
import app.travel.mobile.trips.model.response.card.Trip
import app.travel.mobile.trips.model.response.card.TripEventType
import com.travel.app.presentation.BasePresenter

import moxy.InjectViewState
import moxy.presenterScope

import unnamed.ApolloClientProvider
import unnamed.CheckoutCutbackView
import unnamed.Components
import unnamed.DispatcherProvider
import unnamed.FL4
import unnamed.FeatureFlags
import unnamed.Session
import unnamed.TripStore
import unnamed.UR
import unnamed.ZH5
import unnamed.bS4
import unnamed.mT
import unnamed.nV3
import unnamed.ox2
import unnamed.ui

/**
 * Results reach the screen only through viewState calls, and the two handlers return a Boolean
 * that tells the caller whether the link was consumed.
 */
@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {
    /**
     * Supplies the user id and the arranger check used by resolveRole, and the user id passed to
     * openTripEvent.
     */
    @ox2
    lateinit var userSession: Session

    @ox2
    lateinit var tripsSource: TripStore

    @ox2
    lateinit var deepLinkRouter: DeepLinkRouter

    @ox2
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Despite its name, this field is only read through isTripSummaryEnabled, which chooses
     * between the summary path and the TripStore path.
     */
    @ox2
    lateinit var sessionManager: FeatureFlags

    /**
     * Only the deletion branch of the summary path uses this client.
     */
    @ox2
    lateinit var apolloClient: ApolloClientProvider

    /**
     * The fields are lateinit, so reading any of them before this injection completes throws
     * UninitializedPropertyAccessException.
     */
    init {
        (component() as Components.PresenterInjector).inject(this)
    }

    companion object {
        @JvmField val ROUTE_PARAM_KEY_1: String = StringDecoder.decode("LLLX")
        @JvmField val ROUTE_PARAM_KEY_2: String = StringDecoder.decode("LLLI")
        @JvmField val ROUTE_PARAM_KEY_3: String = StringDecoder.decode("LLLg")
        @JvmField val ROUTE_PARAM_KEY_4: String = StringDecoder.decode("LLL6")
        @JvmField val ROUTE_PARAM_KEY_5: String = StringDecoder.decode("LLLW")
        @JvmField val ROUTE_PARAM_KEY_6: String = StringDecoder.decode("LLLy")
        @JvmField val ROUTE_PARAM_KEY_7: String = StringDecoder.decode("LLLp")
        @JvmField val ROUTE_PARAM_KEY_8: String = StringDecoder.decode("LLLB")
        @JvmField val ROUTE_PARAM_KEY_9: String = StringDecoder.decode("LLLE")
        @JvmField val ROUTE_PARAM_KEY_10: String = StringDecoder.decode("LLLO")
        @JvmField val ROUTE_PARAM_KEY_11: String = StringDecoder.decode("LLLt")
    }

    /**
     * Returns true when the view has been told what to do and false when the link is not consumed,
     * so the caller can fall back to other handling.
     */
    fun handleDeepLink(deepLink: String): Boolean {
        when (val route = deepLinkRouter.resolve(deepLink)) {
            is Route.ActionUrl -> {
                // The Boolean from handleAndroidActionUrl is passed through, so an action URI with
                // an unrecognised host still yields false.
                return handleAndroidActionUrl(route.uri)
            }
            is Route.WebUrl -> {
                // The raw string is opened as given, not the resolved route.
                viewState.openUrl(deepLink)
                return true
            }
            is Route.AppRoute -> {
                // An AppRoute whose destination is DeepLinkRoute.Unhandled counts as not consumed.
                return if (route.destination !is DeepLinkRoute.Unhandled) {
                    viewState.navigate(route)
                    true
                } else {
                    false
                }
            }
            is Route.Screen, is Route.Feature -> {
                viewState.navigate(route)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * When the view is notified depends on the path: the summary paths act at once or after the
     * query, and the TripStore path acts only after the trips have loaded.
     */
    fun redirectToTrip(
        tripId: String,
        bookingReference: String,
        tripEventType: TripEventType?,
        actionType: String = StringDecoder.decode("LLLc")
    ) {
        if (sessionManager.isTripSummaryEnabled()) {
            // The match ignores case, so any casing of the DELETE action's name selects deletion.
            if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
                mT.f(presenterScope) {
                    viewState.showLoading()
                    try {
                        // Asks for a regular, non-cancelled trip summary keyed by tripId; the
                        // result can be null.
                        val d =
                            apolloClient
                                .client()
                                .L(
                                    TripSummaryQuery(
                                        TripSummaryInput(
                                            tripSummaryId = nV3.c(tripId),
                                            isRegularTrip = nV3.c(true),
                                            tripStatuses = "NON_CANCELLED"
                                        )
                                    )
                                )
                                .u()
                                .c
                        // A null response and a response without tripSummary both lead to
                        // showTripNotFound.
                        if (d?.tripSummary != null) {
                            viewState.showTripSummaryDeletion(tripId)
                        } else {
                            viewState.showTripNotFound()
                        }
                    } catch (ex: Exception) {
                        // A failed query is logged and treated like a missing trip; hideLoading
                        // below still runs because the catch block does not return.
                        ZH5.a.d(StringDecoder.decode("LLZS"), ex)
                        viewState.showTripNotFound()
                    }
                    viewState.hideLoading()
                }
            } else {
                // In this case tripEventType is ignored and no loading indicator is shown.
                viewState.openTripSummary(
                    TripSummaryParams(
                        tripId = tripId,
                        bookingReference = bookingReference
                    )
                )
            }
        } else {
            // Trips are reloaded with true on every call, and the deletion check only happens
            // after the collection arrives.
            val o = tripsSource
                .loadTrips(true)
                .c1(bS4.d())
                .H0(ui.c())
                .T { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .a1(
                    { tripCollection ->
                        val trip = tripCollection.getTripByTripId(tripId)
                        if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
                            if (trip != null) {
                                // On this path deletion receives the full Trip object and the
                                // caller's role, unlike showTripSummaryDeletion, which receives
                                // only the id.
                                viewState.showTripDeletion(trip, resolveRole(trip))
                            } else {
                                viewState.showTripNotFound()
                            }
                        } else {
                            if (trip != null) {
                                // An event screen opens only when all three conditions hold. For
                                // example, an action URI with an unrecognised event type produces
                                // a null tripEventType, so the whole trip opens instead.
                                if (bookingReference.isNotEmpty() &&
                                    bookingReference != StringDecoder.decode("LLLi") &&
                                    tripEventType != null
                                ) {
                                    viewState.openTripEvent(
                                        tripEventType,
                                        bookingReference,
                                        tripId,
                                        userSession.userId(),
                                        resolveRole(trip)
                                    )
                                } else {
                                    viewState.openTrip(trip, resolveRole(trip))
                                }
                            } else {
                                // A missing trip outside deletion is logged with its id and ends
                                // in showError, whereas deletion ends in showTripNotFound.
                                ZH5.a.a(
                                    UR.a(
                                        StringDecoder.decode("LLLv"),
                                        tripId,
                                        StringDecoder.decode("LLLw")
                                    )
                                )
                                viewState.showError()
                            }
                        }
                    },
                    { e ->
                        ZH5.a.c(e, StringDecoder.decode("LLLP"))
                        // Load failures show the same generic error as a missing trip.
                        viewState.showError()
                    }
                )
            disposables.b(o)
        }
    }

    /**
     * The order of the checks matters: a user who is listed as a traveler gets TRAVELER even if
     * they are also an arranger.
     */
    private fun resolveRole(trip: Trip): AccessMode {
        return when {
            trip.containsTraveler(userSession.userId()) -> AccessMode.TRAVELER
            userSession.user().isArranger() -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    /**
     * Returns true for every recognised host as soon as work has been started, even if trip
     * loading is still pending, and returns false for any other host.
     */
    fun handleAndroidActionUrl(uri: Uri): Boolean {
        val bookingReference = uri.getQueryParameter(
            StringDecoder.decode("LLL7")
        )
        // Value used for every missing query parameter
        val fallback = StringDecoder.decode("LLLG")
        // Although it is read under a single key, this value is later passed as the tripId to
        // redirectToTrip.
        val value = uri.getQueryParameter(StringDecoder.decode("LLLx")) ?: fallback
        val tripEventType = uri.getQueryParameter(StringDecoder.decode("LLLu"))
        // Event-type strings that are missing or unrecognised map to null.
        val tripType = when (tripEventType) {
            StringDecoder.decode("LLLn") -> TripEventType.FLIGHT
            StringDecoder.decode("LLL1") -> TripEventType.CAR
            StringDecoder.decode("LLLT") -> TripEventType.TRAIN
            StringDecoder.decode("LLLs") -> TripEventType.HOTEL
            else -> null
        }
        val reference = bookingReference ?: fallback

        // A URI without a host gives null here, which matches no branch and so returns false.
        return when (uri.getHost()) {
            StringDecoder.decode("LLZL") -> {
                viewState.openHome()
                true
            }
            StringDecoder.decode("LLLA") -> {
                // The action type taken from the query replaces the default of redirectToTrip, so
                // only this host can request deletion.
                val actionType = uri.getQueryParameter(StringDecoder.decode("LLZY")) ?: fallback
                redirectToTrip(value, reference, tripType, actionType)
                true
            }
            StringDecoder.decode("LLLC") -> {
                val delegateBookingRefs = uri.getQueryParameter(StringDecoder.decode("LLL5"))
                // If delegate booking references are missing or blank, the booking opens directly;
                // otherwise the call goes through redirectToTrip with the default action type.
                if (delegateBookingRefs.isNullOrBlank()) {
                    viewState.openBooking(reference, value)
                } else {
                    redirectToTrip(value, reference, tripType)
                }
                true
            }
            StringDecoder.decode("LLLD") -> {
                // When the flag is off, trips are loaded first even though the loaded collection
                // is not read. Either outcome still opens the booking details.
                if (sessionManager.isTripSummaryEnabled()) {
                    viewState.openBookingDetails(tripType, reference, value)
                } else {
                    val o = tripsSource
                        .loadTrips(true)
                        .c1(bS4.d())
                        .H0(ui.c())
                        .T {
                            viewState.showLoading()
                        }
                        .P { viewState.hideLoading() }
                        .a1(
                            { tripCollection ->
                                viewState.openBookingDetails(tripType, reference, value)
                            },
                            { e ->
                                ZH5.a.f(e, StringDecoder.decode("LLLF"))
                                // After a load failure, a fixed decoded value is passed in place
                                // of the query value.
                                viewState.openBookingDetails(tripType, reference, StringDecoder.decode("LLLH"))
                            }
                        )
                    disposables.b(o)
                }
                true
            }
            StringDecoder.decode("LLL4") -> {
                viewState.openBooking(reference, value)
                true
            }
            StringDecoder.decode("LLLh") -> {
                if (sessionManager.isTripSummaryEnabled()) {
                    viewState.openBookingManagement(tripType, reference, value)
                } else {
                    // When the flag is off, the trip load runs inside a block given the background
                    // dispatcher before the management screen opens.
                    mT.f(presenterScope) {
                        viewState.showLoading()
                        try {
                            mT.g(dispatcherProvider.background()) {
                                FL4.e(tripsSource.loadTrips(true))
                            }
                        } catch (e: Exception) {
                            // Before returning, the failure path closes loading and opens
                            // management with a fixed value. The return@f keeps the success calls
                            // below from running as well, so openBookingManagement is called only
                            // once.
                            ZH5.a.f(e, StringDecoder.decode("LLw"))
                            viewState.hideLoading()
                            viewState.openBookingManagement(tripType, reference, StringDecoder.decode("LLi"))
                            return@f
                        }
                        viewState.hideLoading()
                        viewState.openBookingManagement(tripType, reference, value)
                    }
                }
                true
            }
            else -> false
        }
    }
}
