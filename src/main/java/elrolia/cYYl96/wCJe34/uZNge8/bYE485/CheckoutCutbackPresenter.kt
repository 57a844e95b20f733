/*
 * Presenter that turns action URLs into navigation commands on its view. handleActionUrl sends a
 * URL through the deep-link interceptor and either forwards the result to the view or passes
 * Android action URIs to handleAndroidActionUrl. That method reads the booking reference, trip id,
 * product type and host from the URI, then opens a screen directly, calls redirectToTrip, or first
 * reloads trips. With the trip-refresh flag on, no path calls TripApi; with it off, trips are
 * fetched before navigating. Rx subscriptions go into disposables and coroutines run in
 * presenterScope, so both end with the presenter.
 */
package elrolia.cYYl96.wCJe34.uZNge8.bYE485

import android.net.Uri
import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.InterceptResult
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.GlobalAction
import com.dravavo.common.model.TripEventType
import com.dravavo.app.entity.event.Trip
import com.dravavo.app.entity.event.TripAccessMode as TripRole
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import moxy.presenterScope
import security.strings.StringCipher
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.DialogFactory as ApolloClientProvider
import unnamed.AppComponent as AppComponents
import unnamed.DispatcherProvider
import unnamed.AppConfig
import unnamed.Inject
import unnamed.Logger
import com.apollographql.apollo.api.Optional
import io.reactivex.schedulers.Schedulers
import unnamed.TripApi
import unnamed.BookingProvider as UserSession
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Moxy supplies viewState, through which every screen command in this class is sent.
 */
@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {

    /**
     * Supplies the traveler id and the current user's arranger status for role resolution and for
     * openTripSummaryForUser.
     */
    @Inject lateinit var userSession: UserSession

    @Inject lateinit var tripApi: TripApi

    @Inject lateinit var deepLinkRouter: DeepLinkInterceptor

    @Inject lateinit var dispatchers: DispatcherProvider

    /**
     * isTripRefreshEnabled() selects between the flag-on navigation and the TripApi-based flow in
     * several branches.
     */
    @Inject lateinit var featureFlags: AppConfig

    /**
     * Its client() runs the TripSummaryQuery on the flag-on delete path of redirectToTrip.
     */
    @Inject lateinit var apolloClient: ApolloClientProvider

    /**
     * Injection runs in the constructor, so every lateinit field is set before any handler can be
     * called.
     */
    init {
        (appComponent() as AppComponents.PresenterComponent).inject(this)
    }

    /**
     * The traveler check comes first, so a user who is both on the trip and an arranger resolves
     * to TRAVELER, not ARRANGER.
     */
    private fun resolveTripRole(trip: Trip): TripRole {
        return when {
            trip.containsTraveler(userSession.travelerId()) -> TripRole.TRAVELER
            userSession.currentUser().isArranger -> TripRole.ARRANGER
            else -> TripRole.OTHER
        }
    }

    fun handleAndroidActionUrl(uri: Uri): Boolean {
        // Missing query parameters fall back to this decoded value, so bookingReference, tripId
        // and pattern are never null.
        val fallback = StringCipher.decode("33N7")
        val bookingReference = uri.getQueryParameter(StringCipher.decode("33N9")) ?: fallback
        val tripId = uri.getQueryParameter(StringCipher.decode("33Nr")) ?: fallback
        // A missing or unrecognised product type becomes null, which later makes redirectToTrip
        // skip openTripSummaryForUser.
        val productType = when (uri.getQueryParameter(StringCipher.decode("33Np"))) {
            StringCipher.decode("33Na") -> TripEventType.TRAIN
            StringCipher.decode("33N5") -> TripEventType.FLIGHT
            StringCipher.decode("33Nl") -> TripEventType.HOTEL
            StringCipher.decode("33N1") -> TripEventType.CAR
            else -> null
        }
        // A URI without a host returns false at once, as does an unmatched host, so the caller
        // knows the URL was not handled.
        return when (uri.host ?: return false) {
            StringCipher.decode("33NT") -> {
                viewState.openUrl()
                true
            }
            StringCipher.decode("33NH") -> {
                // The pattern parameter becomes actionType; if it matches the DELETE action name,
                // ignoring case, redirectToTrip takes its delete path.
                val pattern = uri.getQueryParameter(StringCipher.decode("33NS")) ?: fallback
                redirectToTrip(tripId, bookingReference, productType, pattern)
                true
            }
            StringCipher.decode("33Nw") -> {
                val uuid = uri.getQueryParameter(StringCipher.decode("33Ny"))
                // A missing or blank uuid opens the booking confirmation without any trip lookup;
                // otherwise the trip is resolved through redirectToTrip.
                if (uuid.isNullOrBlank()) {
                    viewState.openBookingConfirmation(bookingReference, tripId)
                } else {
                    redirectToTrip(tripId, bookingReference, productType)
                }
                true
            }
            StringCipher.decode("33NF") -> {
                if (featureFlags.isTripRefreshEnabled()) {
                    viewState.openProductDetails(productType, bookingReference, tripId)
                    return true
                }
                // Trips are reloaded before opening details; doFinally hides loading after
                // success, error or disposal, and on error details still open but with a decoded
                // constant in place of tripId.
                tripApi.fetchTrips(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showLoading() }
                    .doFinally { viewState.hideLoading() }
                    .subscribe({ _ -> viewState.openProductDetails(productType, bookingReference, tripId) }, { e ->
                        Logger.error(e, StringCipher.decode("33ND5"))
                        viewState.openProductDetails(productType, bookingReference, StringCipher.decode("33NDa"))
                    })
                    .let { disposables.add(it) }
                // True is returned synchronously, before the fetch completes.
                true
            }
            StringCipher.decode("33NP") -> {
                viewState.openBookingConfirmation(bookingReference, tripId)
                true
            }
            StringCipher.decode("33NB") -> {
                if (featureFlags.isTripRefreshEnabled()) {
                    viewState.openProductAction(productType, bookingReference, tripId)
                    return true
                }

                // Coroutine variant of the reload: await runs on the io dispatcher, and
                // hideLoading is called in the catch block too because return@launch skips the
                // later call.
                presenterScope.launch {
                    viewState.showLoading()
                    try {
                        withContext(dispatchers.io()) {
                            tripApi.fetchTrips(true).await()
                        }
                    } catch (e: Exception) {
                        Logger.error(e, StringCipher.decode("33N3"))
                        viewState.hideLoading()

                        viewState.openProductAction(productType, bookingReference, StringCipher.decode("33Ng"))
                        return@launch
                    }
                    viewState.hideLoading()

                    viewState.openProductAction(productType, bookingReference, tripId)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Maps each interceptor result to a Boolean meaning handled. For example, a Route whose route
     * is Unsupported returns false, while a WebUrl opens the original url string and returns true.
     */
    fun handleActionUrl(url: String): Boolean =
        when (val route = deepLinkRouter.intercept(url)) {
            is InterceptResult.AndroidAction -> handleAndroidActionUrl(route.uri)
            is InterceptResult.WebUrl -> {
                viewState.openUrl(url)
                true
            }
            is InterceptResult.Route -> {
                if (route.route is DeepLinkRoute.Unsupported) {
                    false
                } else {
                    viewState.handleRoute(route)
                    true
                }
            }
            is InterceptResult.Destination -> {
                viewState.handleRoute(route)
                true
            }
            is InterceptResult.Action -> {
                viewState.handleRoute(route)
                true
            }
            else -> false
        }

    /**
     * When the flag is on, a delete action checks on the server that the trip exists, and any
     * other action opens the summary from its ids without a request. When the flag is off, trips
     * are loaded and the trip is found by tripId before choosing a screen. The default actionType
     * is a decoded constant.
     */
    @Suppress("ComplexMethod")
    fun redirectToTrip(
        tripId: String,
        bookingReference: String,
        tripEventType: TripEventType?,
        actionType: String = StringCipher.decode("33NV"),
    ) {
        if (featureFlags.isTripRefreshEnabled()) {
            if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
                presenterScope.launch {
                    viewState.showLoading()
                    try {
                        // The query asks only for non-cancelled trips with the given id, so a
                        // cancelled or unknown trip leaves tripSummary null and shows not-found.
                        val response = apolloClient.client()
                            .query(
                                TripSummaryQuery(
                                    input = TripSummaryInput(
                                        includeDetails = Optional.Present(true),
                                        tripIds = Optional.Present(tripId),
                                        statuses = "NON_CANCELLED",
                                    ),
                                ),
                            )
                            .execute()
                        val tripData = response.data
                        if (tripData?.tripSummary != null) viewState.openTripRefreshSummaryById(tripId) else viewState.showTripNotFound()
                    } catch (e: Exception) {
                        // A failed query is logged at debug level and shown as not-found, not as a
                        // generic error.
                        Logger.debug(StringCipher.decode("33NDo"), e)
                        viewState.showTripNotFound()
                    }
                    // Runs after both the success and the catch branch, so loading is always
                    // hidden.
                    viewState.hideLoading()
                }
            } else {
                // bookingReference is passed as the trip event id.
                val params = TripSummaryParams(tripId = tripId, tripEventId = bookingReference)
                viewState.openTripRefreshSummary(params)
            }
            return
        }
        // Flag-off flow: the trip list is fetched with the true argument and the matching trip
        // decides the screen.
        tripApi.fetchTrips(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ trips ->
                val tripByTripId: Trip? = trips.getTripByTripId(tripId)
                val view = viewState
                // On a delete action a missing trip shows not-found, while an existing one opens
                // the summary with a toast and the resolved role.
                if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
                    if (tripByTripId == null) view.showTripNotFound() else view.openTripSummaryWithToast(tripByTripId, resolveTripRole(tripByTripId))
                    return@subscribe
                }
                // For other actions a missing trip is logged and shown as a generic error.
                if (tripByTripId == null) {
                    Logger.info(StringCipher.decode("33NDb") + tripId + StringCipher.decode("33NDf"))
                    view.showError()
                    return@subscribe
                }
                // A user-specific summary needs all three: a non-empty booking reference, one not
                // equal to this decoded constant, and a known event type; otherwise the plain trip
                // summary opens.
                if (!bookingReference.isNullOrEmpty() && bookingReference != StringCipher.decode("33NDM") && tripEventType != null) {
                    view.openTripSummaryForUser(tripEventType, bookingReference, tripId, userSession.travelerId(), resolveTripRole(tripByTripId))
                } else {
                    view.openTripSummary(tripByTripId, resolveTripRole(tripByTripId))
                }
            }, { error ->
                Logger.warn(error, StringCipher.decode("33Nh"))
                // A failed fetch always shows a generic error, whatever the action type.
                viewState.showError()
            })
            .let { disposables.add(it) }
    }

    companion object {
        @JvmField val ACTION_URL_PART_1 = StringCipher.decode("33NA")
        @JvmField val ACTION_URL_PART_2 = StringCipher.decode("33Nt")
        @JvmField val ACTION_URL_PART_3 = StringCipher.decode("33NG")
        @JvmField val ACTION_URL_PART_4 = StringCipher.decode("33NI")
        @JvmField val ACTION_URL_PART_5 = StringCipher.decode("33NU")
        @JvmField val ACTION_URL_PART_6 = StringCipher.decode("33NX")
        @JvmField val ACTION_URL_PART_7 = StringCipher.decode("33N2")
        @JvmField val ACTION_URL_PART_8 = StringCipher.decode("33NK")
        @JvmField val ACTION_URL_PART_9 = StringCipher.decode("33NL")
        @JvmField val ACTION_URL_PART_10 = StringCipher.decode("33NC")
        @JvmField val ACTION_URL_PART_11 = StringCipher.decode("33Nx")
    }
}
