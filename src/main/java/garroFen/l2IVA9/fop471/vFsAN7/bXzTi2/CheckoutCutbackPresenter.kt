/*
 * Turns incoming links and trip actions into view commands. handleUrl resolves a URL through the
 * deep-link interceptor and passes action URLs to handleAndroidActionUrl, which reads query
 * parameters, maps an event-type value to a TripEventType and branches on the URI host.
 * Trip-related hosts lead to redirectToTrip. There, and in two host branches,
 * featureFlags.isTripRefreshEnabled() chooses between a newer path (a direct view call or a
 * GraphQL lookup in presenterScope) and an older one that reloads stored trips first. Rx work from
 * the older path is added to the inherited disposables.
 */
package garroFen.l2IVA9.fop471.vFsAN7.bXzTi2

import android.net.Uri
import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.DeepLinkResult
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import runtime.strings.StringDecoder
import travel.mobile.core.presenter.BasePresenter
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.GlobalAction
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.AccessMode
import travel.mobile.core.trips.domain.events.model.Trip
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEventType
import unnamed.DispatcherProvider
import unnamed.GraphQlClientProvider
import unnamed.Inject
import unnamed.InjectionComponent
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.OptionalValue
import unnamed.SessionManager
import unnamed.TripStore
import unnamed.UserSession
import unnamed.await

@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {

    /**
     * Gives the traveler ID and current user that roleOf and openTripEvent need.
     */
    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var deepLinkRouter: DeepLinkInterceptor

    @Inject
    lateinit var tripRepository: TripStore

    @Inject
    lateinit var ioDispatcher: DispatcherProvider

    /**
     * Only isTripRefreshEnabled() is read here; it chooses between the newer and older paths in
     * redirectToTrip and in two host branches of handleAndroidActionUrl.
     */
    @Inject
    lateinit var featureFlags: UserSession

    @Inject
    lateinit var apolloClient: GraphQlClientProvider

    /**
     * Fills every lateinit field during construction, so the methods can use them right away; if
     * component() is not a PresenterInjector, the cast throws.
     */
    init {
        (component() as InjectionComponent.PresenterInjector).inject(this)
    }

    /**
     * Callers that omit actionType get the default constant. The action is compared with
     * GlobalAction.DELETE's name ignoring case, so any casing of it counts as a delete.
     */
    fun redirectToTrip(
        tripId: String,
        bookingReference: String,
        tripEventType: TripEventType?,
        actionType: String = StringDecoder.decode("iirg")
    ) {
        // With trip refresh on, only deletes check the trip before opening anything; other actions
        // open the summary right away. The return keeps the older Rx path below from also running.
        if (featureFlags.isTripRefreshEnabled()) {
            if (actionType.equals(GlobalAction.DELETE.getActionName(), true)) {
                presenterScope.launch {
                    viewState.showLoading()
                    try {
                        // Asks for just this tripId with pending spend and non-cancelled trips; a
                        // response whose tripSummary is null is shown as trip not found.
                        val recentTrip = apolloClient.client().query(
                            TripSummaryQuery(
                                tripSummaryInput = TripSummaryInput(
                                    tripIds = OptionalValue.present(tripId),
                                    withPendingSpend = OptionalValue.present(true),
                                    includeCancelledTrip = "NON_CANCELLED"
                                )
                            )
                        ).execute()
                        if (recentTrip.data?.tripSummary != null) {
                            viewState.openDeleteTrip(tripId)
                        } else {
                            viewState.showTripNotFound()
                        }
                    } catch (e: Exception) {
                        // Any failure of the query also ends as trip not found rather than a
                        // general error.
                        Logger.debug(StringDecoder.decode("iirhn"), e)
                        viewState.showTripNotFound()
                    }
                    // Reached after both the success and catch branches, so the loader is always
                    // hidden once the coroutine gets here.
                    viewState.hideLoading()
                }
            } else {
                viewState.openTripSummary(
                    TripSummaryParams(
                        tripId = tripId,
                        itineraryNumber = bookingReference
                    )
                )
            }
            return
        }
        // Older path: loads trips on the IO scheduler and handles them on the main thread. The
        // loader shows on subscribe, and doFinally hides it after success, error or disposal.
        this.disposables.add(
            tripRepository.loadTrips(true)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ tripEventRepository ->
                    val trip = tripEventRepository.getTripByTripId(tripId)
                    // This path asks for delete confirmation with the trip and role, while the
                    // refresh path opens the delete screen directly.
                    if (actionType.equals(GlobalAction.DELETE.getActionName(), true)) {
                        if (trip == null) {
                            viewState.showTripNotFound()
                        } else {
                            viewState.confirmDeleteTrip(
                                trip,
                                trip.roleOf
                            )
                        }
                    } else {
                        // When the trip is not found, the code logs it and shows a general error;
                        // return@subscribe leaves only this lambda.
                        if (trip == null) {
                            Logger.log(StringDecoder.decode("iirhX") + tripId + StringDecoder.decode("iirhB"))
                            viewState.showError()

                            return@subscribe
                        }
                        // A single event opens only if all three hold: the booking reference is
                        // non-empty, it differs from the decoded placeholder constant, and the
                        // event type is known. For example, an empty reference or a null type
                        // opens the whole trip instead.
                        if (bookingReference.isNotEmpty() &&
                            bookingReference != StringDecoder.decode("iirhC") &&
                            tripEventType != null
                        ) {
                            viewState.openTripEvent(
                                tripEventType = tripEventType,
                                itineraryNumber = bookingReference,
                                tripBookingToken = tripId,
                                travelerUuid = userSession.getTravelerId(),
                                role = trip.roleOf
                            )
                        } else {
                            viewState.openTrip(
                                trip,
                                trip.roleOf
                            )
                        }
                    }
                }, { e ->
                    Logger.error(e, StringDecoder.decode("iirN"))
                    // A failed trip load shows the general error, whatever the action type.
                    viewState.showError()
                })
        )
    }

    /**
     * Returns whether the URL was handled. A missing itinerary or booking-token parameter falls
     * back to the same default constant. Only four event-type values map to a TripEventType; a
     * missing or unknown value gives null.
     */
    fun handleAndroidActionUrl(actionUrl: Uri): Boolean {
        val defaultValue = StringDecoder.decode("iirhq")
        val itineraryNumber = actionUrl.getQueryParameter(StringDecoder.decode("iirh1")) ?: defaultValue
        val eventType = actionUrl.getQueryParameter(StringDecoder.decode("iirh5"))
        val tripEventType = when (eventType) {
            StringDecoder.decode("iirhc") -> TripEventType.CAR
            StringDecoder.decode("iirhm") -> TripEventType.HOTEL
            StringDecoder.decode("iirhb") -> TripEventType.TRAIN
            StringDecoder.decode("iirhd") -> TripEventType.FLIGHT
            else -> null
        }
        val tripBookingToken =
            actionUrl.getQueryParameter(StringDecoder.decode("iirhO")) ?: defaultValue
        // Only the else branch returns false. Branches without their own return fall through to
        // the final true, so the result is decided before any async work ends.
        when (actionUrl.host) {
            StringDecoder.decode("iirhr") -> viewState.openTripList()
            StringDecoder.decode("iirhE") -> redirectToTrip(
                tripBookingToken,
                itineraryNumber,
                tripEventType,
                actionUrl.getQueryParameter(StringDecoder.decode("iirho")) ?: defaultValue
            )

            // A missing or blank status opens the booking screen. Any other status redirects to
            // the trip with the default action type.
            StringDecoder.decode("iirhk") -> {
                val status = actionUrl.getQueryParameter(StringDecoder.decode("iirhR"))
                if (status == null || status.isBlank()) {
                    viewState.openBooking(itineraryNumber, tripBookingToken)
                } else {
                    redirectToTrip(tripBookingToken, itineraryNumber, tripEventType)
                }
            }

            // With refresh off, trips are reloaded before the details screen opens. On failure the
            // screen still opens, but with a fixed decoded token in place of tripBookingToken.
            StringDecoder.decode("iirh2") -> {
                if (featureFlags.isTripRefreshEnabled()) {
                    viewState.openTripEventDetails(tripEventType, itineraryNumber, tripBookingToken)
                } else {
                    this.disposables.add(
                        tripRepository.loadTrips(true)
                            .subscribeOn(IoScheduler.io())
                            .observeOn(MainScheduler.mainThread())
                            .doOnSubscribe { viewState.showLoading() }
                            .doFinally { viewState.hideLoading() }
                            .subscribe({
                                viewState.openTripEventDetails(
                                    tripEventType,
                                    itineraryNumber,
                                    tripBookingToken
                                )
                            }, { e ->
                                Logger.warn(e, StringDecoder.decode("iir6"))
                                viewState.openTripEventDetails(tripEventType, itineraryNumber, StringDecoder.decode("iirM"))
                            })
                    )
                }
                return true
            }

            StringDecoder.decode("iirhS") -> {
                viewState.openBooking(itineraryNumber, tripBookingToken)
                return true
            }

            // This works like the details branch, but uses a coroutine. The Rx load is awaited on
            // ioDispatcher.io(), so hideLoading has to be called on both paths by hand.
            StringDecoder.decode("iirhF") -> {
                if (featureFlags.isTripRefreshEnabled()) {
                    viewState.openTripEventActions(tripEventType, itineraryNumber, tripBookingToken)
                } else {
                    presenterScope.launch {
                        viewState.showLoading()
                        try {
                            withContext(ioDispatcher.io()) {
                                tripRepository.loadTrips(true).await()
                            }
                        } catch (e: Exception) {
                            Logger.warn(e, StringDecoder.decode("iiri"))
                            viewState.hideLoading()
                            viewState.openTripEventActions(tripEventType, itineraryNumber, StringDecoder.decode("iirW"))
                            // Returning early stops the success-path open from running as well
                            // after the fallback open.
                            return@launch
                        }
                        viewState.hideLoading()
                        viewState.openTripEventActions(tripEventType, itineraryNumber, tripBookingToken)
                    }
                }
                return true
            }

            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Maps each resolution to a handled flag. Action URLs take handleAndroidActionUrl's result.
     * Web URLs open the original string, not a resolved form. Any result type not listed returns
     * false.
     */
    fun handleUrl(url: String): Boolean {
        return when (val it = deepLinkRouter.resolve(url)) {
            is DeepLinkResult.ActionUrl -> {
                handleAndroidActionUrl(it.uri)
            }

            is DeepLinkResult.WebUrl -> {
                viewState.openUrl(url)

                true
            }

            is DeepLinkResult.Route -> {
                // Ignored routes return false without any call to the view.
                if (it.route is DeepLinkRoute.Ignored) {
                    return false
                }
                viewState.handleDeepLink(it)

                true
            }

            is DeepLinkResult.Screen, is DeepLinkResult.External -> {
                viewState.handleDeepLink(it)

                true
            }

            else -> false
        }
    }

    // Role of the signed-in user for this trip.
    private val Trip.roleOf: AccessMode
        get() = if (this.containsTraveler(userSession.getTravelerId())) {
            // This check runs first, so a user who is on the trip and is also an arranger gets
            // TRAVELER. ARRANGER applies only to trips the user is not on.
            AccessMode.TRAVELER
        } else if (userSession.getUser().isArranger) {
            AccessMode.ARRANGER
        } else {
            AccessMode.OTHER
        }

    companion object {
        @JvmField
        val CUTBACK_KEY_ONE: String = StringDecoder.decode("iir3")

        @JvmField
        val CUTBACK_KEY_TWO: String = StringDecoder.decode("iirV")

        @JvmField
        val CUTBACK_KEY_THREE: String = StringDecoder.decode("iir8")

        @JvmField
        val CUTBACK_KEY_FOUR: String = StringDecoder.decode("iirw")

        @JvmField
        val CUTBACK_KEY_FIVE: String = StringDecoder.decode("iirY")

        @JvmField
        val CUTBACK_KEY_SIX: String = StringDecoder.decode("iirP")

        @JvmField
        val CUTBACK_KEY_SEVEN: String = StringDecoder.decode("iiru")

        @JvmField
        val CUTBACK_KEY_EIGHT: String = StringDecoder.decode("iira")

        @JvmField
        val CUTBACK_KEY_NINE: String = StringDecoder.decode("iir4")

        @JvmField
        val CUTBACK_KEY_TEN: String = StringDecoder.decode("iirD")

        @JvmField
        val CUTBACK_KEY_ELEVEN: String = StringDecoder.decode("iirH")
    }
}
