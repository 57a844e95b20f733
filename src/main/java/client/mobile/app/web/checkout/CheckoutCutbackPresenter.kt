/*
 * Turns URLs loaded during checkout into screen changes on CheckoutCutbackView. handleDeepLink
 * runs each URL through DeepLinkInterceptor and then opens it, passes the event to the view, or
 * sends action URIs to handleActionUri. handleActionUri reads the booking reference, event type
 * and trip id from the query and chooses a path from the URI host. When
 * ApiConfig.isTripSummaryEnabled is on, trip hosts go straight to summary screens. Otherwise the
 * trips are reloaded with ApiSource.fetchTrips(true) while a loader shows, and onTripResolved
 * picks the trip screen. Injection runs in init, so every injected field is set before any handler
 * is called.
 */
package client.mobile.app.web.checkout

import android.net.Uri
import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.InterceptorEvent
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.travel.app.base.BasePresenter
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.GlobalAction
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.TripEventRepository
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.ApiConfig
import unnamed.ApiSource
import unnamed.ApolloProvider
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.CheckoutCutbackView
import unnamed.CoroutineDispatchers
import unnamed.InputOptional
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainThreadSchedulers
import unnamed.SearchEvent
import unnamed.await
import util.strings.StringDecoder

/**
 * Moxy builds the view state for this presenter, so every viewState call below is a command sent
 * through that state rather than a direct call on a view.
 */
@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {

    /**
     * Supplies the user id and the arranger flag that resolveTravelerRole and showTripAction use.
     */
    @Inject
    lateinit var userSession: AuthStore

    @Inject
    lateinit var apiSource: ApiSource

    @Inject
    lateinit var deepLinkInterceptor: DeepLinkInterceptor

    /**
     * Only its io() dispatcher is used, for the coroutine refresh before the trip action screen.
     */
    @Inject
    lateinit var dataRepository: CoroutineDispatchers

    /**
     * isTripSummaryEnabled decides, on each trip path, between opening a screen at once and
     * reloading the trips first.
     */
    @Inject
    lateinit var featureFlags: ApiConfig

    /**
     * Used only for the Apollo lookup on delete actions while the trip summary flag is on.
     */
    @Inject
    lateinit var apolloProvider: ApolloProvider

    /**
     * The provider must be an AppComponent.Builder; any other type makes this cast throw while the
     * presenter is being built.
     */
    init {
        (aSubcomponentProvider as AppComponent.Builder).inject(this)
    }

    /**
     * Resolves the current user's role relative to the given trip.
     *
     * - If the trip contains the user's traveler ID, they are TRAVELER
     * - Else if they are an arranger, they are ARRANGER
     * - Otherwise OTHER
     */
    private fun resolveTravelerRole(trip: Trip): AccessMode {
        // The first matching branch wins, so a user who is on the trip and is also an arranger
        // gets TRAVELER.
        return when {
            trip.containsTraveler(userSession.getUserId()) -> AccessMode.TRAVELER
            userSession.getUser().isArranger -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    /**
     * Returns true when this presenter or its view takes the URL, and false when the interceptor
     * gives an ignored route or an event type not listed here.
     */
    fun handleDeepLink(url: String): Boolean {
        when (val event = deepLinkInterceptor.intercept(url)) {
            is InterceptorEvent.ActionUri -> {
                // The result depends on the host, so an action URI with an unknown host still
                // returns false.
                return handleActionUri(event.uri)
            }
            is InterceptorEvent.OpenUrl -> {
                // The original url string is opened, not a form rebuilt from the event.
                viewState.openUrl(url)
                return true
            }
            is InterceptorEvent.Route -> {
                // This route is not consumed here
                if (event.route is DeepLinkRoute.Ignored) return false
                // Any route that is not Ignored is passed to the view unchanged.
                viewState.handleInterceptorEvent(event)
                return true
            }
            is InterceptorEvent.Forward, is InterceptorEvent.Passthrough -> {
                viewState.handleInterceptorEvent(event)
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles an action URI by its host; returns false when the host is not known.
     */
    fun handleActionUri(uri: Uri): Boolean {
        // Missing query parameters fall back to DEFAULT_VALUE, so later calls always get non-null
        // strings.
        val bookingRef = uri.getQueryParameter(KEY_BOOKING_REFERENCE) ?: DEFAULT_VALUE
        // A missing or unknown event type becomes null, and on the reload path onTripResolved then
        // shows the overview instead of the action screen.
        val tripEventType: TripEventType? = when (uri.getQueryParameter(KEY_TRIP_EVENT_TYPE)) {
            VALUE_TRIP_EVENT_FLIGHT -> TripEventType.FLIGHT
            VALUE_TRIP_EVENT_HOTEL -> TripEventType.HOTEL
            VALUE_TRIP_EVENT_CAR -> TripEventType.CAR
            VALUE_TRIP_EVENT_TRAIN -> TripEventType.TRAIN
            else -> null
        }
        val tripId = uri.getQueryParameter(KEY_TRIP_ID) ?: DEFAULT_VALUE

        // Each known host returns true once its work has started, even if a later fetch fails,
        // because that work finishes asynchronously.
        when (uri.host) {
            ACTION_SHOW_REVIEW -> (viewState as CheckoutCutbackView).showReviewScreen(bookingRef, tripId)
            ACTION_HOME -> (viewState as CheckoutCutbackView).showHome()
            ACTION_TRIP_WITH_ACTION -> redirectToTrip(
                tripId,
                bookingRef,
                tripEventType,
                uri.getQueryParameter(KEY_ACTION_TYPE) ?: DEFAULT_VALUE,
            )
            // A missing or blank redirect flag shows the review screen. Any other value opens the
            // trip with the default action type.
            ACTION_REDIRECT_TRIP -> {
                val redirectFlag =
                    uri.getQueryParameter(KEY_REDIRECT_FLAG)

                if (redirectFlag.isNullOrBlank()) {
                    (viewState as CheckoutCutbackView).showReviewScreen(bookingRef, tripId)
                } else {
                    redirectToTrip(tripId, bookingRef, tripEventType)
                }
            }
            ACTION_REFRESH_TRIP -> {
                if (featureFlags.isTripSummaryEnabled()) {
                    (viewState as CheckoutCutbackView).showTripSummary(tripEventType, bookingRef, tripId)
                } else {
                    // The fetch runs on the IO scheduler and its result arrives on the main
                    // thread. The loader shows on subscribe, and doFinally hides it after success,
                    // error or dispose.
                    val subscription = apiSource.fetchTrips(true)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .doOnSubscribe { showLoading(it) }
                        .doFinally { (viewState as CheckoutCutbackView).hideLoading() }
                        .subscribe({
                            (viewState as CheckoutCutbackView).showTripSummary(tripEventType, bookingRef, tripId)
                        }, {
                            // On failure the summary is still shown, but with a fixed trip id in
                            // place of the one parsed from the URI.
                            Logger.warn(it, StringDecoder.decode("EEE5"))
                            (viewState as CheckoutCutbackView).showTripSummary(
                                tripEventType,
                                bookingRef,
                                StringDecoder.decode("EEE0")
                            )
                        })
                    // Kept in the presenter's disposables together with its other Rx
                    // subscriptions.
                    disposables.add(subscription)
                }
            }
            ACTION_REFRESH_TRIP_ACTION_SCREEN -> {
                if (featureFlags.isTripSummaryEnabled()) {
                    (viewState as CheckoutCutbackView).showTripActionScreen(tripEventType, bookingRef, tripId)
                } else {
                    // The coroutine form of the refresh above. The fetched value is thrown away,
                    // and only whether it completed matters.
                    presenterScope.launch {
                        (viewState as CheckoutCutbackView).showLoading()
                        try {
                            val dispatcher = dataRepository.io()
                            // The fetch and await run on the IO dispatcher, and the view calls
                            // after it run back on presenterScope's dispatcher.
                            withContext(dispatcher) {
                                val source =
                                    apiSource.fetchTrips(true)
                                source.await()
                            }
                        } catch (e: Exception) {
                            // The error path hides the loader itself and leaves early with a fixed
                            // trip id, so the success calls below never run twice.
                            Logger.warn(e, StringDecoder.decode("EE2"))
                            (viewState as CheckoutCutbackView).hideLoading()
                            (viewState as CheckoutCutbackView).showTripActionScreen(
                                tripEventType,
                                bookingRef,
                                StringDecoder.decode("EEy")
                            )
                            return@launch
                        }
                        (viewState as CheckoutCutbackView).hideLoading()
                        (viewState as CheckoutCutbackView).showTripActionScreen(tripEventType, bookingRef, tripId)
                    }
                }
            }
            else -> return false
        }

        return true
    }

    /**
     * The event from doOnSubscribe is ignored; only the loader is shown.
     */
    private fun showLoading(it: SearchEvent) {
        (viewState as CheckoutCutbackView).showLoading()
    }

    /**
     * Does the same as showLoading; the redirectToTrip subscription uses it.
     */
    private fun showProgressForCallback(it: SearchEvent) {
        (viewState as CheckoutCutbackView).showLoading()
    }

    /**
     * Opens the trip with the given id.
     *
     * When [ApiConfig.isTripSummaryEnabled] is on, delete actions look the trip up via Apollo
     * and all other actions open the trip summary screen. Otherwise the trips are reloaded
     * and the trip is resolved via [TripEventRepository.getTripByTripId].
     */
    fun redirectToTrip(
        tripId: String,
        bookingReference: String,
        tripEventType: TripEventType?,
        actionType: String = StringDecoder.decode("EEEL"),
    ) {
        if (featureFlags.isTripSummaryEnabled()) {
            // The comparison ignores case, so an action name that differs from
            // GlobalAction.DELETE.actionName only in case still counts as a delete.
            if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
                // Fetch the trip summary via Apollo and show it when present; on a
                // missing response or an exception show the trip-not-found state.
                presenterScope.launch {
                    viewState.showLoading()
                    try {
                        val apollo = apolloProvider.getApolloClient()
                        // The query always asks for non-cancelled bookings with autoBook set,
                        // whatever the deep link held.
                        val response = apollo.query(
                            query = TripSummaryQuery(
                                input = TripSummaryInput(
                                    tripId = InputOptional.Present(tripId),
                                    bookingReferenceStatus = "NON_CANCELLED",
                                    autoBook = InputOptional.Present(true),
                                )
                            ),
                        ).execute()

                        // Only whether a summary exists is checked. The view gets the tripId and
                        // not the returned data.
                        if (response.data?.tripSummary != null) {
                            viewState.showTripSummaryById(tripId)
                        } else {
                            viewState.showTripNotFound()
                        }
                    } catch (exception: Exception) {
                        Logger.debug(StringDecoder.decode("EEG"), exception)
                        viewState.showTripNotFound()
                    }
                    // Runs after both the found and not-found outcomes, so the loader is hidden
                    // once per lookup.
                    viewState.hideLoading()
                }
                return
            }
            // Non-delete actions open the summary with no network call here.
            viewState.showTripSummaryScreen(
                TripSummaryParams(
                    tripId = tripId,
                    bookingReference = bookingReference,
                ),
            )
            return
        }
        // The value emitted here is a TripEventRepository, which onTripResolved searches. Errors
        // go to showLoadError.
        val subscription = apiSource.fetchTrips(true)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnSubscribe { showProgressForCallback(it) }
            .doFinally { (viewState as CheckoutCutbackView).hideLoading() }
            .subscribe({
                onTripResolved(
                    tripId = tripId,
                    actionType = actionType,
                    bookingReference = bookingReference,
                    tripEventType = tripEventType,
                    repository = it,
                )
            }, { showLoadError(it) })
        disposables.add(subscription)
    }

    private fun onTripResolved(
        tripId: String,
        actionType: String,
        bookingReference: String,
        tripEventType: TripEventType?,
        repository: TripEventRepository,
    ) {
        // The trip is looked up once, and a null result chooses the branch below for both kinds of
        // action.
        val trip = repository.getTripByTripId(tripId)
        // A delete action with a missing trip shows the not-found state instead of the generic
        // error.
        if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
            if (trip == null) {
                (viewState as CheckoutCutbackView).showTripNotFound()
            } else {
                (viewState as CheckoutCutbackView).showTripDetails(trip, resolveTravelerRole(trip))
            }
            return
        }
        // For any other action a missing trip is logged with its id and ends in the generic error.
        if (trip == null) {
            Logger.info(
                StringDecoder.decode("EEEZ") +
                    tripId +
                    StringDecoder.decode("EEEh")
            )
            (viewState as CheckoutCutbackView).showError()
            return
        }
        // The action screen needs a non-empty booking reference that differs from the decoded
        // sentinel, plus a known event type. A reference with an unknown type gets the overview
        // instead.
        if (bookingReference.isNotEmpty() &&
            bookingReference != StringDecoder.decode("EEEX") &&
            tripEventType != null
        ) {
            (viewState as CheckoutCutbackView).showTripAction(
                tripEventType,
                bookingReference,
                tripId,
                userId = userSession.getUserId(),
                userRole = resolveTravelerRole(trip),
            )
        } else {
            (viewState as CheckoutCutbackView).showTripOverview(trip, resolveTravelerRole(trip))
        }
    }

    private fun showLoadError(it: Throwable) {
        // Logged at error level, unlike the warn and debug logs on the other failure paths.
        Logger.error(it, StringDecoder.decode("EEER"))
        (viewState as CheckoutCutbackView).showError()
    }

    /**
     * Every key, value and host is decoded once, when the companion is first used, and
     * handleActionUri compares query values against them exactly.
     */
    companion object {
        // URI keys
        private val KEY_TRIP_ID = StringDecoder.decode("EEEF")
        private val KEY_TRIP_EVENT_TYPE = StringDecoder.decode("EEEn")
        private val KEY_BOOKING_REFERENCE = StringDecoder.decode("EEEw")
        private val KEY_REDIRECT_FLAG = StringDecoder.decode("EEEs")
        private val KEY_ACTION_TYPE = StringDecoder.decode("EEES")

        // URI values
        private val DEFAULT_VALUE = StringDecoder.decode("EEEp")
        private val VALUE_TRIP_EVENT_FLIGHT = StringDecoder.decode("EEE2")
        private val VALUE_TRIP_EVENT_HOTEL = StringDecoder.decode("EEEJ")
        private val VALUE_TRIP_EVENT_CAR = StringDecoder.decode("EEEP")
        private val VALUE_TRIP_EVENT_TRAIN = StringDecoder.decode("EEEy")

        // URI hosts / action identifiers
        private val ACTION_HOME = StringDecoder.decode("EEE7")
        private val ACTION_TRIP_WITH_ACTION = StringDecoder.decode("EEEe")
        private val ACTION_REDIRECT_TRIP = StringDecoder.decode("EEEl")
        private val ACTION_REFRESH_TRIP = StringDecoder.decode("EEEo")
        private val ACTION_SHOW_REVIEW = StringDecoder.decode("EEEN")
        private val ACTION_REFRESH_TRIP_ACTION_SCREEN = StringDecoder.decode("EEEi")

        @JvmField
        val CUTBACK_TAG_J = StringDecoder.decode("EEC")

        @JvmField
        val CUTBACK_TAG_K = StringDecoder.decode("EEz")

        @JvmField
        val CUTBACK_TAG_L = StringDecoder.decode("EEE3")

        @JvmField
        val CUTBACK_TAG_M = StringDecoder.decode("EEEE")

        @JvmField
        val CUTBACK_TAG_N = StringDecoder.decode("EEEr")

        @JvmField
        val CUTBACK_TAG_O = StringDecoder.decode("EEED")

        @JvmField
        val CUTBACK_TAG_P = StringDecoder.decode("EEE1")

        @JvmField
        val CUTBACK_TAG_Q = StringDecoder.decode("EEEW")

        @JvmField
        val CUTBACK_TAG_R = StringDecoder.decode("EEEU")

        @JvmField
        val CUTBACK_TAG_S = StringDecoder.decode("EEEO")

        @JvmField
        val CUTBACK_TAG_T = StringDecoder.decode("EEEV")
    }
}
