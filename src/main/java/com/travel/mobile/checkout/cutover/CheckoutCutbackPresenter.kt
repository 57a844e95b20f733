/*
 * Turns action URLs into trip screens and decides how each trip is loaded before it is shown.
 * routeUrl classifies a URL through the deep-link router and passes action URIs to
 * handleAndroidActionUrl, which reads the booking, event type and trip id from the query and picks
 * a branch by the URI host. Several branches, and redirectToTrip, split on the cutover flag: when
 * it is on they query GraphQL or call the view directly, and when it is off they load the trip
 * cache first. The private helpers receive those load results and choose which view method to
 * call. All state lives in the injected services, and every outcome is reported only through
 * viewState.
 */
package com.travel.mobile.checkout.cutover

import android.net.Uri
import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.travel.app.base.BasePresenter
import com.example.app.trips.model.response.GlobalAction
import com.travel.app.data.trips.model.TripCache
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.Trip
import app.travel.core.booking.model.api.trip.TripEventType
import com.travel.app.util.strings.StringDecoder
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.ApolloService
import unnamed.CheckoutCutbackView
import unnamed.DA4
import unnamed.DeepLinkResult
import unnamed.DeepLinkRouter
import unnamed.ErrorState
import unnamed.Logger
import unnamed.RouteError
import unnamed.SearchOptionsStore
import unnamed.SessionStore
import unnamed.TripCacheSource
import unnamed.YE3
import unnamed.e
import unnamed.ri
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter for the checkout cutback screen. Handles action URLs and opens trips,
 * either through the GraphQL client or through the cached trip list, depending on
 * the cutover flag in [AppConfig].
 */
@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {

    /**
     * Each lateinit field is filled by the inject call in init, so reading one before construction
     * finishes throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var session: SessionStore

    @Inject
    lateinit var tripSource: TripCacheSource

    @Inject
    lateinit var deepLinkRouter: DeepLinkRouter

    @Inject
    lateinit var repository: SearchOptionsStore

    @Inject
    lateinit var featureFlags: AppConfig

    @Inject
    lateinit var apolloService: ApolloService

    /**
     * Initializes the presenter and injects dependencies via the app component.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    private fun dismissLoading() {
        viewState.hideLoading()
    }

    private fun showTripDetails(
        eventType: TripEventType?,
        bookingReference: String,
        tripId: String
    ) {
        viewState.showTripDetails(eventType, bookingReference, tripId)
    }

    /**
     * Logs the failure and still opens the details screen, but with a decoded constant in place of
     * the real trip id.
     */
    private fun handleDetailsError(eventType: TripEventType?, bookingReference: String, e: Throwable) {
        Logger.warn(e, StringDecoder.decode("w2oUp"))
        viewState.showTripDetails(eventType, bookingReference, StringDecoder.decode("w2oUe"))
    }

    /**
     * Receives the loaded cache and looks up resourceId in it. A delete action only needs to know
     * whether the trip still exists; any other action with no matching trip is logged and shown as
     * an error.
     */
    private fun handleTripResponse(
        resourceId: String,
        actionType: String,
        bookingReference: String,
        eventType: TripEventType?,
        result: TripCache
    ) {
        val trip = result.getTripByTripId(resourceId)
        // Example: a delete for a trip missing from the cache calls showNoTrip, and the same
        // delete for a cached trip calls showTrip with the caller's role.
        if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
            if (trip == null) { viewState.showNoTrip(); return }
            viewState.showTrip(trip, resolveTravelerRole(trip))
            return
        }
        if (trip == null) {
            Logger.info(StringDecoder.decode("w2oUc") + resourceId + StringDecoder.decode("w2oU5"))
            viewState.showError(); return
        }
        // The action variant needs all three values. For example, a URI without the event-type
        // parameter gives a null eventType, so the trip opens through showTripWithMode instead.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("w2oUS") && eventType != null) {
            viewState.showTripWithAction(eventType, bookingReference, resourceId, session.currentUserId(), resolveTravelerRole(trip))
        } else {
            viewState.showTripWithMode(trip, resolveTravelerRole(trip))
        }
    }

    private fun handleTripError(e: Throwable) {
        Logger.error(e, StringDecoder.decode("w2oUs"))
        viewState.showError()
    }

    /**
     * Despite its name, this shows the loading indicator; the non-cutover cache chain in
     * redirectToTrip calls it, and that chain calls dismissLoadingOnly to hide the indicator
     * again.
     */
    private fun showEmptyState() { viewState.showLoading() }
    private fun dismissLoadingOnly() { viewState.hideLoading() }

    /**
     * The checks run in order, so a user who travels on the trip counts as TRAVELER even when they
     * are also an arranger; OTHER covers users who are neither.
     */
    private fun resolveTravelerRole(trip: Trip): AccessMode = when {
        trip.containsTraveler(session.currentUserId()) -> AccessMode.TRAVELER
        session.currentUser().isArranger() -> AccessMode.ARRANGER
        else -> AccessMode.OTHER
    }

    /**
     * Like showEmptyState, this only shows the loading indicator; it is used by the details chain
     * in handleAndroidActionUrl.
     */
    private fun showNoResults() { viewState.showLoading() }

    /**
     * Returns whether the URL was consumed. Action results return whatever handleAndroidActionUrl
     * reports, and web results open the original string, not a parsed Uri.
     */
    fun routeUrl(url: String): Boolean =
        when (val result = deepLinkRouter.parse(url)) {
            is DeepLinkResult.Action -> handleAndroidActionUrl(result.uri)
            is DeepLinkResult.Web -> { viewState.openUrl(url); true }
            is DeepLinkResult.Error -> {
                // Ignored errors return false so the caller can handle the URL; any other error is
                // shown and counts as handled.
                if (result.error is RouteError.Ignored) {
                    false
                } else {
                    viewState.showDeepLinkResult(result); true
                }
            }
            is DeepLinkResult.Blocked, is DeepLinkResult.Unsupported -> {
                // Blocked and unsupported links both go to the view and are reported as handled;
                // any other result type returns false.
                viewState.showDeepLinkResult(result); true
            }
            else -> false
        }

    /**
     * Opens the trip [resourceId]. With cutover enabled, a delete action checks the trip
     * through GraphQL and any other action shows an error state; otherwise the cached
     * trips are loaded and the trip is shown for the given action.
     */
    fun redirectToTrip(
        resourceId: String, bookingReference: String, tripEventType: TripEventType?,
        actionType: String = StringDecoder.decode("w2oUA")
    ) {
        if (featureFlags.isCutoverEnabled()) {
            if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
                // The GraphQL request runs in presenterScope, so it ends with the presenter's
                // lifetime.
                presenterScope.launch {
                    viewState.showLoading()
                    try {
                        val response = apolloService.apolloClient().N(
                            TripSummaryQuery(
                                TripSummaryInput(
                                    childInfantMustBeIncluded = YE3.c(true),
                                    tripId = YE3.c(resourceId),
                                    filterStatus = "NON_CANCELLED"
                                )
                            )
                        ).r()
                        // A response with no tripSummary means the trip was not found, and the
                        // view handles it the same way as a failed request.
                        if (response.c?.tripSummary != null) {
                            viewState.showTripSummary(resourceId)
                        } else {
                            viewState.showNoTrip()
                        }
                    } catch (ex: Exception) {
                        Logger.debug(StringDecoder.decode("w2oI"), ex)
                        viewState.showNoTrip()
                    }
                    // Runs after both the found and not-found outcomes because the catch block
                    // falls through, so the indicator shown above is always hidden.
                    viewState.hideLoading()
                }
            } else {
                // Only delete actions are handled on the cutover path; every other action becomes
                // an error state that carries the trip id and booking reference.
                viewState.showActionError(ErrorState(tripId = resourceId, bookingReference = bookingReference))
            }
            // Returning here keeps the cache-based path below from also running when cutover is
            // enabled.
            return
        }

        // The cache chain passes the TripCache to handleTripResponse and any Throwable to
        // handleTripError.
        val disposable = tripSource.getTripCache(true)
            .c1(DA4.d())
            .H0(ri.c())
            .T { showEmptyState() }
            .P { dismissLoadingOnly() }
            .a1(
                { handleTripResponse(resourceId, actionType, bookingReference, tripEventType, it) },
                { handleTripError(it) }
            )
        // The subscription is stored with the presenter's disposables instead of being left
        // untracked.
        disposables.b(disposable)
    }

    /**
     * Dispatches an action URL by its host to the matching trip screen.
     *
     * @param uri the action URL with host and query parameters
     * @return `true` if the URI was handled, `false` otherwise
     */
    fun handleAndroidActionUrl(uri: Uri): Boolean {
        // A query parameter that is missing falls back to this same decoded value, both for the
        // booking reference and for the trip id.
        val fallback = StringDecoder.decode("w2oUN")
        val bookingReference = uri.getQueryParameter(StringDecoder.decode("w2oUI")) ?: fallback
        val eventTypeName = uri.getQueryParameter(StringDecoder.decode("w2oUm"))
        // Unrecognised or missing event-type names become null, which later rules out the action
        // variant in handleTripResponse.
        val eventType: TripEventType? = when (eventTypeName) {
            StringDecoder.decode("w2oUn") -> TripEventType.CAR
            StringDecoder.decode("w2oUG") -> TripEventType.HOTEL
            StringDecoder.decode("w2oUx") -> TripEventType.TRAIN
            StringDecoder.decode("w2oU6") -> TripEventType.FLIGHT
            else -> null
        }
        val tripId = uri.getQueryParameter(StringDecoder.decode("w2oUO")) ?: fallback
        // The host selects the branch, and the query parameters only supply data to it.
        val action = uri.host

        when (action) {
            StringDecoder.decode("w2oUT") -> { viewState.closeScreen(); return true }
            StringDecoder.decode("w2oUk") -> {
                val actionType = uri.getQueryParameter(StringDecoder.decode("w2oUb"))
                // A missing action parameter becomes the fallback value, not the default that
                // redirectToTrip declares.
                redirectToTrip(tripId, bookingReference, eventType, actionType ?: fallback)
                return true
            }
            StringDecoder.decode("w2oUd") -> {
                val tid = uri.getQueryParameter(StringDecoder.decode("w2oUY"))
                // The parameter read here only chooses the path; both branches still use the
                // tripId read earlier.
                if (tid != null && !tid.isBlank()) {
                    redirectToTrip(tripId, bookingReference, eventType)
                } else {
                    viewState.openTrip(bookingReference, tripId)
                }
                return true
            }
            StringDecoder.decode("w2oUt") -> {
                // With cutover on, details open at once; otherwise the cache is loaded first, and
                // on failure the details open with a constant trip id.
                if (featureFlags.isCutoverEnabled()) {
                    viewState.showTripDetails(eventType, bookingReference, tripId)
                } else {
                    val disposable = tripSource.getTripCache(true)
                        .c1(DA4.d())
                        .H0(ri.c())
                        .T { showNoResults() }
                        .P { dismissLoading() }
                        .a1(
                            { showTripDetails(eventType, bookingReference, tripId) },
                            { handleDetailsError(eventType, bookingReference, it) }
                        )
                    disposables.b(disposable)
                }
                return true
            }
            StringDecoder.decode("w2oU7") -> {
                viewState.openTrip(bookingReference, tripId)
                return true
            }
            StringDecoder.decode("w2oUV") -> {
                if (featureFlags.isCutoverEnabled()) {
                    viewState.showAction(eventType, bookingReference, tripId)
                } else {
                    // Without cutover, the cache is loaded on the repository's dispatcher before
                    // the action screen opens.
                    presenterScope.launch {
                        viewState.showLoading()
                        // The loaded value is discarded. The block only decides whether showAction
                        // receives the real tripId or, after a failure, a decoded constant.
                        try { withContext(repository.dispatcher()) { tripSource.getTripCache(true).e() } }
                        catch (ex: Exception) {
                            Logger.warn(ex, StringDecoder.decode("w2ow9"))
                            viewState.hideLoading()
                            // Returning from the launch keeps the success calls below from running
                            // after a failure.
                            viewState.showAction(eventType, bookingReference, StringDecoder.decode("w2owU")); return@launch
                        }
                        viewState.hideLoading()
                        viewState.showAction(eventType, bookingReference, tripId)
                    }
                }
                return true
            }
            else -> return false
        }
    }

    companion object {
        @JvmField
        val KEY_TRIP_ID: String = StringDecoder.decode("w2oU3")

        @JvmField
        val KEY_ACTION: String = StringDecoder.decode("w2oUl")

        @JvmField
        val KEY_BOOKING: String = StringDecoder.decode("w2oUH")

        @JvmField
        val KEY_TYPE: String = StringDecoder.decode("w2oUK")

        @JvmField
        val KEY_TOKEN: String = StringDecoder.decode("w2oUa")

        @JvmField
        val KEY_ORIGIN: String = StringDecoder.decode("w2oUD")

        @JvmField
        val KEY_ERROR: String = StringDecoder.decode("w2oUM")

        @JvmField
        val KEY_STATE: String = StringDecoder.decode("w2oUf")

        @JvmField
        val KEY_SOURCE: String = StringDecoder.decode("w2oUW")

        @JvmField
        val KEY_TAB: String = StringDecoder.decode("w2oUv")

        @JvmField
        val KEY_HOST: String = StringDecoder.decode("w2oUP")
    }
}
