/*
 * Turns action URLs and deep-link URIs into view commands for trip screens. handleActionUrl asks
 * deepLinkRouter to classify the URL. Android-action routes go to handleAndroidActionUri, which
 * reads query parameters, branches on the URI host and often ends in redirectToTrip. When
 * isTripRefreshEnabled is on, trip lookups run a TripSummaryQuery in a presenterScope coroutine;
 * otherwise they subscribe to tripSource.loadTrips(true), with the subscription handed to
 * disposables. Every outcome reaches the screen through viewState, and resolveTripRole derives the
 * AccessMode from userContext.
 */
package pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3

import android.net.Uri

import com.travel.app.base.BasePresenter
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.GlobalAction
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.AccessMode
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.Trip
import com.travel.app.trips.data.model.trip.TripEventType

import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.DeepLinkRouter
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

import util.strings.StringDecoder

import unnamed.AppComponent
import unnamed.BookingInfo
import unnamed.Dispatchers
import unnamed.FeatureFlags
import unnamed.LI3
import unnamed.Nu2
import unnamed.TripRepository
import unnamed.ApolloProvider
import unnamed.Tt1
import unnamed.ob3
import unnamed.se

@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {

    /**
     * Each constant is decoded once, when the companion is initialised, rather than on every use.
     */
    companion object {
        @JvmField val STRING_KEY_1 = StringDecoder.decode("1158")
        @JvmField val STRING_KEY_2 = StringDecoder.decode("115i")
        @JvmField val STRING_KEY_3 = StringDecoder.decode("115C")
        @JvmField val STRING_KEY_4 = StringDecoder.decode("115R")
        @JvmField val STRING_KEY_5 = StringDecoder.decode("115p")
        @JvmField val STRING_KEY_6 = StringDecoder.decode("1159")
        @JvmField val STRING_KEY_7 = StringDecoder.decode("115Z")
        @JvmField val STRING_KEY_8 = StringDecoder.decode("115q")
        @JvmField val STRING_KEY_9 = StringDecoder.decode("115hr")
        @JvmField val STRING_KEY_10 = StringDecoder.decode("115hh")
        @JvmField val STRING_KEY_11 = StringDecoder.decode("115h1")
    }

    @Tt1
    lateinit var tripSource: TripRepository
    @Tt1
    lateinit var dispatchers: Dispatchers
    @Tt1
    lateinit var featureFlags: FeatureFlags
    @Tt1
    lateinit var deepLinkRouter: DeepLinkRouter
    @Tt1
    lateinit var apolloProvider: ApolloProvider

    @Tt1
    lateinit var userContext: BookingInfo

    /**
     * Runs at construction, so the inject call happens before any method reads the lateinit fields
     * below; reading a lateinit field that was never assigned throws
     * UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as AppComponent.Impl).inject(this)
    }

    /**
     * Shows the trip with the given id based on the provided booking details.
     *
     * If the trip cannot be found, a "Trip not found" state or an error is displayed.
     *
     * @param tripId         The id of the trip to navigate to
     * @param bookingRef     The booking reference of the booking to show
     * @param tripEventType  The event category of the booking;
     *                       this can be null if the event category is not
     *                       passed in the deep link
     * @param actionFlag     The requested action, compared against [GlobalAction.DELETE]
     *
     */
    fun redirectToTrip(tripId: String,
                       bookingRef: String,
                       tripEventType: TripEventType?,
                       actionFlag: String = StringDecoder.decode("115h0")) {
        if (featureFlags.isTripRefreshEnabled()) {
            // The comparison ignores case, so a flag that differs from the DELETE action name only
            // in letter case still takes the lookup path.
            if (actionFlag.equals(GlobalAction.DELETE.getActionName(), true)) {
                presenterScope.launch {
                    viewState.showLoading()

                    try {
                        // The query asks only for non-cancelled trips and includes sub-trips, so a
                        // cancelled trip with this id is reported as not found.
                        val response = apolloProvider.apolloClient().G(TripSummaryQuery(
                                TripSummaryInput(isIncludeSubTrips = Nu2.c(true),
                                        tripStatus = "NON_CANCELLED", id = Nu2.c(tripId))))
                                .t()

                        val tripList = response.c
                        // Both a null response payload and a null tripSummary lead to the
                        // not-found state.
                        if (tripList?.tripSummary != null) {
                            viewState.showTripSummaryFor(tripId)
                        } else {
                            viewState.showTripNotFound()
                        }
                    } catch (e: Exception) {
                        LI3.a.d(StringDecoder.decode("115J"), e)
                        viewState.showTripNotFound()
                    }

                    // Reached after both the try and the catch paths, because neither returns
                    // early, so the loading indicator is always hidden.
                    viewState.hideLoading()
                }
            } else {
                // No lookup happens here; tripEventType is not used, and the view receives only
                // the id and the booking reference.
                viewState.showTripSummary(TripSummaryParams(tripId = tripId, bookingRef = bookingRef))
            }
        } else {
            disposables.b(tripSource.loadTrips(true)
                    .c1(ob3.d())
                    .H0(se.c())
                    .T { viewState.showLoading() }
                    .P { viewState.hideLoading() }
                    .a1({ tripList ->
                        val matchingTrip = tripList.getTripByTripId(tripId)

                        // The DELETE case is checked inside the success lambda, after the full
                        // list has loaded, and it returns early so the confirmation logic below
                        // never runs for it.
                        if (actionFlag.equals(GlobalAction.DELETE.getActionName(), true)) {
                            if (matchingTrip == null) {
                                viewState.showTripNotFound()
                            } else {
                                viewState.showTripActions(matchingTrip, resolveTripRole(matchingTrip))
                            }
                            return@a1
                        }

                        // Unlike the DELETE branch, a missing trip here shows a generic error
                        // rather than the not-found state.
                        if (matchingTrip == null) {
                            LI3.a.a(StringDecoder.decode("1150") + tripId + StringDecoder.decode("115X"))
                            viewState.showError()
                            return@a1
                        }

                        // All three conditions must hold for the confirmation screen. For example,
                        // an empty bookingRef, or a null tripEventType from an unrecognised type
                        // parameter, falls through to showTrip.
                        if (bookingRef.isNotEmpty() && bookingRef != StringDecoder.decode("115I") && tripEventType != null) {
                            viewState.showConfirmation(
                                    tripEventType,
                                    bookingRef,
                                    tripId,
                                    userContext.userId(),
                                    resolveTripRole(matchingTrip)
                            )
                        } else {
                            viewState.showTrip(matchingTrip, resolveTripRole(matchingTrip))
                        }
                    },
                            { error: Throwable ->
                                LI3.a.c(error, StringDecoder.decode("115l"))
                                // A failure in loading the trip list is logged and shown as a
                                // generic error, whichever action flag was passed.
                                viewState.showError()
                            }))
        }
    }

    /**
     * Role checks run in priority order, so a user who is both a traveler on the trip and an
     * arranger gets TRAVELER.
     */
    private fun resolveTripRole(trip: Trip): AccessMode {
        val isTraveler = trip.containsTraveler(userContext.userId())
        return when {
            isTraveler -> AccessMode.TRAVELER
            userContext.user().isArranger() -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    fun handleAndroidActionUri(uri: Uri): Boolean {
        // Missing query parameters fall back to a decoded default instead of null, so the string
        // parameters passed downstream are never null.
        val bookingRef = uri.getQueryParameter(StringDecoder.decode("115hd")) ?: StringDecoder.decode("115h5")
        // An unrecognised or absent type value yields null, which in the legacy path of
        // redirectToTrip suppresses the confirmation screen.
        val tripEventType = when (uri.getQueryParameter(StringDecoder.decode("115hT"))) {
            StringDecoder.decode("115hw") -> TripEventType.CAR
            StringDecoder.decode("115hv") -> TripEventType.HOTEL
            StringDecoder.decode("115hO") -> TripEventType.TRAIN
            StringDecoder.decode("115hH") -> TripEventType.FLIGHT
            else -> null
        }
        val tripId = uri.getQueryParameter(StringDecoder.decode("115hY")) ?: StringDecoder.decode("115h5")

        // Hosts are matched exactly against decoded strings; a host matching none of them falls
        // through to the final false.
        when (uri.host) {
            StringDecoder.decode("115hk") -> {
                viewState.showTripList()
                return true
            }
            StringDecoder.decode("115hM") -> {
                // This host forwards its own action parameter, so redirectToTrip can take the
                // DELETE path from here.
                val actionFlag = uri.getQueryParameter(StringDecoder.decode("115hz")) ?: StringDecoder.decode("115h5")
                redirectToTrip(tripId, bookingRef, tripEventType, actionFlag)
                return true
            }
            StringDecoder.decode("115h6") -> {
                // Only whether this value is blank matters. A non-blank value is not forwarded,
                // and redirectToTrip then uses its default actionFlag.
                val actionFlag = uri.getQueryParameter(StringDecoder.decode("115hx"))

                if (actionFlag.isNullOrBlank()) {
                    viewState.showBookingRedirect(bookingRef, tripId)
                } else {
                    redirectToTrip(tripId, bookingRef, tripEventType)
                }
                return true
            }
            StringDecoder.decode("115hb") -> {
                // With the flag on, the redirect is immediate; otherwise trips are reloaded first
                // and the redirect follows whether or not loading succeeds.
                if (featureFlags.isTripRefreshEnabled()) {
                    viewState.showTripRedirect(tripEventType, bookingRef, tripId)
                } else {
                    disposables.b(
                            tripSource.loadTrips(true)
                                    .c1(ob3.d())
                                    .H0(se.c())
                                    .T { viewState.showLoading() }
                                    .P { viewState.hideLoading() }
                                    .a1({
                                        viewState.showTripRedirect(tripEventType, bookingRef, tripId)
                                    },
                                            { error: Throwable ->
                                                LI3.a.f(error, StringDecoder.decode("115h"))
                                                // On failure the redirect still happens, but with a
                                                // decoded replacement id in place of tripId.
                                                viewState.showTripRedirect(tripEventType, bookingRef, StringDecoder.decode("1151"))
                                            }
                                    )
                    )
                }
                return true
            }
            StringDecoder.decode("115hE") -> {
                viewState.showBookingRedirect(bookingRef, tripId)
                return true
            }
            StringDecoder.decode("115hs") -> {
                if (featureFlags.isTripRefreshEnabled()) {
                    viewState.showTripFromLink(tripEventType, bookingRef, tripId)
                    return true
                } else {
                    // Same shape as the Rx branch above, but coroutine-based: loading wraps the
                    // reload, and the outcome picks the id handed to showTripFromLink.
                    presenterScope.launch {
                        viewState.showLoading()

                        try {
                            // The loaded trips are discarded. Only whether the call completes or
                            // throws decides which showTripFromLink call follows, and the work
                            // runs on the IO dispatcher.
                            withContext(dispatchers.io()) { tripSource.loadTrips(true).await() }
                        } catch (e: Exception) {
                            LI3.a.f(e, StringDecoder.decode("115hm"))
                            // The loading indicator must be hidden here, because the early return
                            // skips the hideLoading call after the try block.
                            viewState.hideLoading()
                            viewState.showTripFromLink(tripEventType, bookingRef, StringDecoder.decode("115hy"))
                            return@launch
                        }

                        viewState.hideLoading()
                        viewState.showTripFromLink(tripEventType, bookingRef, tripId)
                    }

                    return true
                }
            }
        }

        // A false result tells the caller that this URI was not handled.
        return false
    }

    /**
     * Android-action routes are handled locally. Web routes pass the original URL string rather
     * than the route object. Unsupported deep links, and any Route subtype not listed, return
     * false.
     */
    fun handleActionUrl(url: String): Boolean = when (val route = deepLinkRouter.route(url)) {
        is Route.AndroidAction -> handleAndroidActionUri(route.uri)
        is Route.DeepLink -> when {
            route.deepLinkRoute is DeepLinkRoute.Unsupported -> false
            else -> {
                viewState.showRoute(route)
                true
            }
        }
        is Route.Web -> {
            viewState.showUrl(url)
            true
        }
        is Route.Native -> {
            viewState.showRoute(route)
            true
        }
        is Route.Screen -> {
            viewState.showRoute(route)
            true
        }
        else -> false
    }
}
