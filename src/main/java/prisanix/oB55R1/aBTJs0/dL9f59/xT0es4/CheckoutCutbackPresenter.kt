/*
 * Turns incoming URLs into view commands for trip screens. handleDeepLink asks the injected router
 * to classify a URL. A plain URI result goes on to handleAndroidActionUrl, which reads the
 * booking, event type and trip id query parameters and then branches on the URI host. Many
 * branches either call redirectToTrip or reload trips before showing a screen. When the cutover
 * setting is on, they use a GraphQL summary query or open the screen directly. Otherwise they
 * reload trips through the RxJava repository, and progress is shown around each load.
 */
package prisanix.oB55R1.aBTJs0.dL9f59.xT0es4

import android.net.Uri

import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.DeepLinkRouter
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import moxy.InjectViewState
import moxy.presenterScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import util.strings.StringDecoder

import unnamed.BackgroundSchedulers
import unnamed.CheckoutCutbackView
import unnamed.GraphqlClient
import unnamed.GraphqlOptional
import unnamed.Injected
import unnamed.Logger
import unnamed.MainThreadSchedulers
import unnamed.PresenterComponent
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.TripRepository
import unnamed.TripStore
import unnamed.await

import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.GlobalAction
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.TripCollection
import app.trips.model.booking.Trip
import app.trips.model.booking.TripRole
import app.trips.model.booking.TripEventType
import com.travel.app.base.BasePresenter

/**
 * Presenter that routes cutback deep links and action URLs to the matching trip screens.
 */
@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {

    companion object {

        @JvmField
        val KEY_J: String = StringDecoder.decode("mK56")

        @JvmField
        val KEY_K: String = StringDecoder.decode("mK5O")

        @JvmField
        val KEY_L: String = StringDecoder.decode("mK5r")

        @JvmField
        val KEY_M: String = StringDecoder.decode("mK5X")

        @JvmField
        val KEY_N: String = StringDecoder.decode("mK5n")

        @JvmField
        val KEY_O: String = StringDecoder.decode("mK5T")

        @JvmField
        val KEY_P: String = StringDecoder.decode("mK5B")

        @JvmField
        val KEY_Q: String = StringDecoder.decode("mK5y")

        @JvmField
        val KEY_R: String = StringDecoder.decode("mK5M0")

        @JvmField
        val KEY_S: String = StringDecoder.decode("mK5MM")

        @JvmField
        val KEY_T: String = StringDecoder.decode("mK5Mm")
    }

    /**
     * The injected fields are lateinit, so reading one before the init block has injected it
     * throws UninitializedPropertyAccessException.
     */
    @Injected
    lateinit var userSession: SessionManager

    @Injected
    lateinit var tripRepository: TripRepository

    @Injected
    lateinit var deepLinkRouter: DeepLinkRouter

    @Injected
    lateinit var tripStore: TripStore

    @Injected
    lateinit var cutoverFlags: SettingsStore

    @Injected
    lateinit var graphqlClient: GraphqlClient

    /**
     * Injection runs during construction, so every injected field is set before any presenter
     * method can run.
     */
    init {
        (component() as PresenterComponent.Builder).inject(this)
    }

    /**
     * The traveler check comes first, so a user who is both a traveler on the trip and an arranger
     * gets TRAVELER.
     */
    private fun resolveRole(trip: Trip): TripRole =
        when {
            trip.containsTraveler(userSession.userId()) -> TripRole.TRAVELER
            userSession.user().isArranger() -> TripRole.ARRANGER
            else -> TripRole.OTHER
        }

    /**
     * Legacy-path handler that runs on the main thread once the reloaded trip collection arrives.
     * It turns the trip id lookup result and the action type into exactly one view command.
     */
    private fun handleTripLookup(
        tripId: String,
        actionType: String,
        bookingReference: String,
        tripEventType: TripEventType?,
        tripCollection: TripCollection,
    ) {
        val trip = tripCollection.getTripByTripId(tripId)
        // The match ignores case, so any casing of GlobalAction.DELETE.actionName takes this
        // branch. For a delete, a missing trip is reported as not found rather than as an error.
        if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
            if (trip == null) {
                viewState.showTripNotFound()
            } else {
                viewState.showTripDetails(trip, resolveRole(trip))
            }
        } else if (trip == null) {
            Logger.tree.log("${StringDecoder.decode("mK5Mf")}$tripId${StringDecoder.decode("mK5Ma")}")
            viewState.showError()
        } else if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("mK5Mx") && tripEventType != null) {
            // The action screen needs all three: a non-empty booking reference, one that differs
            // from the decoded placeholder, and a non-null event type. If any is missing, the
            // plain trip screen is shown.
            viewState.showTripWithAction(tripEventType, bookingReference, tripId, userSession.userId(), resolveRole(trip))
        } else {
            viewState.showTrip(trip, resolveRole(trip))
        }
    }

    /**
     * Returns true when the URL was handled. A route marked Unhandled, or any result type not
     * listed, returns false so the caller can deal with the URL itself.
     */
    fun handleDeepLink(url: String): Boolean = when (val result = deepLinkRouter.route(url)) {
        is ActivityInterceptor.DeepLinkUri -> {
            // The boolean from handleAndroidActionUrl becomes this method's result, so unknown
            // hosts also return false.
            handleAndroidActionUrl(result.uri)
        }
        is ActivityInterceptor.DeepLinkViewAction -> {
            viewState.openUrl(url)
            true
        }
        is ActivityInterceptor.DeepLinkRouteResult -> {
            if (result.route is DeepLinkRoute.Unhandled) false else {
                viewState.openDeepLink(result)
                true
            }
        }
        is ActivityInterceptor.DeepLinkNativeScreen,
        is ActivityInterceptor.DeepLinkExternal -> {
            viewState.openDeepLink(result)
            true
        }
        else -> false
    }

    /**
     * On the cutover path, a delete action verifies the trip through a summary query, and any
     * other action opens the summary screen at once. Otherwise trips are reloaded and
     * handleTripLookup decides the screen. actionType defaults to a decoded value, which is used
     * when a caller omits it.
     */
    fun redirectToTrip(
        tripId: String,
        bookingReference: String,
        tripEventType: TripEventType?,
        actionType: String = StringDecoder.decode("mK5Me"),
    ) {
        if (cutoverFlags.isCutoverEnabled()) {
            if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
                presenterScope.launch {
                    viewState.showProgress()
                    try {
                        val variables = TripSummaryInput(
                            includeDetails = GraphqlOptional.Present(true),
                            tripRef = GraphqlOptional.Present(tripId),
                            status = "NON_CANCELLED"
                        )

                        // await suspends until the query completes. A null data object and a null
                        // tripSummary both count as "not found".
                        val response = graphqlClient.apolloClient().query(TripSummaryQuery(variables)).await()
                        val hasTripData = response.data?.tripSummary != null
                        if (hasTripData) {
                            viewState.showTripSummaryById(tripId)
                        } else {
                            viewState.showTripNotFound()
                        }
                    } catch (e: Exception) {
                        // A failed query is logged and then shown as not found rather than as a
                        // generic error.
                        Logger.tree.logMessage(StringDecoder.decode("mK5K"), e)
                        viewState.showTripNotFound()
                    }
                    // This line sits after the try/catch, so progress is hidden after a success
                    // and after a caught failure.
                    viewState.hideProgress()
                }
            } else {
                // Only the trip id and booking reference are passed, and the two middle summary
                // parameters stay null.
                viewState.openTripSummary(TripSummaryParams(tripId, null, null, bookingReference))
            }
        } else {
            // The load runs on the IO scheduler and delivers on the main thread. doFinally hides
            // progress after success, error or disposal. The subscription goes into disposables so
            // it can be disposed together with the others.
            tripRepository
                .loadTrips(reload = true)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe(
                    { tripCollection -> handleTripLookup(tripId, actionType, bookingReference, tripEventType, tripCollection) },
                    { reportLoadError(it) },
                )
                .also { disposables.add(it) }
        }
    }

    /**
     * Shared error handler for the legacy redirect load: it logs the throwable, then shows the
     * generic error.
     */
    private fun reportLoadError(e: Throwable) {
        Logger.tree.logError(e, StringDecoder.decode("mK5M2"))
        viewState.showError()
    }

    /**
     * A missing booking or trip parameter falls back to the same decoded default string. Each
     * recognized host returns true even when the work it starts runs asynchronously.
     */
    fun handleAndroidActionUrl(uri: Uri): Boolean {
        val bookingId = uri.getQueryParameter(StringDecoder.decode("mK5M9")) ?: StringDecoder.decode("mK5MS")
        // A null or unrecognized parameter matches no branch, so eventType is null. That later
        // stops handleTripLookup from showing the action screen.
        val eventType = when (uri.getQueryParameter(StringDecoder.decode("mK5MD"))) {
            StringDecoder.decode("mK5MN") -> TripEventType.CAR
            StringDecoder.decode("mK5Ms") -> TripEventType.HOTEL
            StringDecoder.decode("mK5Mv") -> TripEventType.TRAIN
            StringDecoder.decode("mK5Mu") -> TripEventType.FLIGHT
            else -> null
        }
        val tripId = uri.getQueryParameter(StringDecoder.decode("mK5M4")) ?: StringDecoder.decode("mK5MS")

        return when (uri.host) {
            StringDecoder.decode("mK5Mp") -> {
                viewState.showDefault()
                true
            }
            StringDecoder.decode("mK5MP") -> {
                // Only this host reads an explicit action type. A missing one becomes the decoded
                // default, not redirectToTrip's own default.
                val actionType = uri.getQueryParameter(StringDecoder.decode("mK5ME")) ?: StringDecoder.decode("mK5MS")
                redirectToTrip(tripId, bookingId, eventType, actionType)
                true
            }
            StringDecoder.decode("mK5MQ") -> {
                val tripEventType = uri.getQueryParameter(StringDecoder.decode("mK5MJ"))
                // A separate parameter only decides whether to redirect. The redirect itself uses
                // the eventType parsed above and the default action type.
                if (!tripEventType.isNullOrBlank()) {
                    redirectToTrip(
                        tripId,
                        bookingId,
                        eventType
                    )
                } else {
                    viewState.searchTrip(bookingId, tripId)
                }
                true
            }
            StringDecoder.decode("mK5Mq") -> {
                // With cutover on, the result screen opens without a reload. On the legacy path, a
                // failed reload still opens it, but with a decoded fallback trip id.
                if (cutoverFlags.isCutoverEnabled()) {
                    viewState.showActionResult(eventType, bookingId, tripId)
                } else {
                    tripRepository
                        .loadTrips(reload = true)
                        .subscribeOn(BackgroundSchedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .doOnSubscribe { viewState.showProgress() }
                        .doFinally { viewState.hideProgress() }
                        .subscribe(
                            { viewState.showActionResult(eventType, bookingId, tripId) },
                            {
                                Logger.tree.logException(it, StringDecoder.decode("mK5MK"))
                                viewState.showActionResult(eventType, bookingId, StringDecoder.decode("mK5MW"))
                            },
                        )
                        .also { disposables.add(it) }
                }
                true
            }
            StringDecoder.decode("mK5MZ") -> {
                viewState.searchTrip(bookingId, tripId)
                true
            }
            StringDecoder.decode("mK5MR") -> {
                if (cutoverFlags.isCutoverEnabled()) {
                    viewState.showActionUrl(eventType, bookingId, tripId)
                } else {
                    // Coroutine version of the reload: it awaits the Rx load on the trip store's
                    // dispatcher. On failure it shows the action URL with a fallback id and
                    // returns early, so the success call below is skipped.
                    presenterScope.launch {
                        viewState.showProgress()

                        try {
                            withContext(tripStore.dispatcher()) { tripRepository.loadTrips(true).await() }
                        } catch (error: Exception) {
                            Logger.tree.logException(error, StringDecoder.decode("mK5Mt"))
                            viewState.hideProgress()
                            viewState.showActionUrl(eventType, bookingId, StringDecoder.decode("mK5MU"))
                            return@launch
                        }
                        // Reached only after a successful reload, so the real trip id is passed
                        // on.
                        viewState.hideProgress()
                        viewState.showActionUrl(eventType, bookingId, tripId)
                    }
                }
                true
            }
            else -> false
        }
    }
}
