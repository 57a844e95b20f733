/*
 * Turns URLs intercepted on the checkout cutback screen into commands on the Moxy view state.
 * interceptUrl classifies a URL through DeepLinkInterceptor and hands action URLs to
 * handleActionUrl. handleActionUrl reads the booking reference, product type and order id from the
 * query, then picks an action from the URI host: close the screen, call redirectToTrip, or show
 * order or trip item details. When authState's feature check is on, redirectToTrip and two of the
 * host branches use the GraphQL client or coroutines. Otherwise they reload trips through the
 * RxJava repository and keep the subscription in compositeDisposable. All dependencies are
 * injected in init, so they are set before any public method runs.
 */
package velreRa.p7gZk8.ztgC94.c0nWe3.skVx79

import android.net.Uri

import com.travel.app.base.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.GlobalAction
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip

import moxy.InjectViewState
import moxy.presenterScope

import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.InterceptResult
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import util.strings.StringDecoder

import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.CheckoutCutbackView
import unnamed.DispatcherProvider
import unnamed.GraphQlClientProvider
import unnamed.Inject
import unnamed.InputValue
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.TripRepository
import unnamed.UserSession
import unnamed.await

@InjectViewState
class CheckoutCutbackPresenter: BasePresenter<CheckoutCutbackView>() {

    companion object {
        @JvmField
        val KEY_J = StringDecoder.decode("q6RUH")
        @JvmField
        val KEY_K = StringDecoder.decode("q6RUJ")
        @JvmField
        val KEY_L = StringDecoder.decode("q6RUB")
        @JvmField
        val KEY_M = StringDecoder.decode("q6RUv")
        @JvmField
        val KEY_N = StringDecoder.decode("q6RUA")
        @JvmField
        val KEY_O = StringDecoder.decode("q6RUc")
        @JvmField
        val KEY_P = StringDecoder.decode("q6RU1")
        @JvmField
        val KEY_Q = StringDecoder.decode("q6RUn")
        @JvmField
        val KEY_R = StringDecoder.decode("q6RUZ")
        @JvmField
        val KEY_S = StringDecoder.decode("q6RUx")
        @JvmField
        val KEY_T = StringDecoder.decode("q6RUD")
    }

    /**
     * These lateinit fields are filled by inject in init, and reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var deepLinkInterceptor: DeepLinkInterceptor

    @Inject
    lateinit var ioDispatcherProvider: DispatcherProvider

    /**
     * isFeatureEnabled on this object chooses between the GraphQL or coroutine paths and the
     * RxJava repository paths in both redirectToTrip and handleActionUrl.
     */
    @Inject
    lateinit var authState: AppConfig

    @Inject
    lateinit var apolloClient: GraphQlClientProvider

    /**
     * If appComponent returns anything other than AppComponent.Impl, this cast throws
     * ClassCastException and the presenter is never built.
     */
    init {
        (appComponent() as AppComponent.Impl).inject(this)
    }

    /**
     * The checks run in order, so a user who is on the trip and is also an arranger gets TRAVELER,
     * not ARRANGER.
     */
    private fun resolveTravelerRole(trip: Trip): TravelerRole {
        return when {
            // 存在于trip中，即为出行者
            trip.containsTraveler(userSession.userId()) -> TravelerRole.TRAVELER
            userSession.user().isArranger() -> TravelerRole.ARRANGER
            else -> TravelerRole.OTHER
        }
    }

    fun redirectToTrip(orderId: String, bookingReference: String, tripEventType: ProductType?, actionType: String = StringDecoder.decode("q6RUI")) {
        if (authState.isFeatureEnabled()) {
            // The action name is compared ignoring case, so a delete action in any casing takes
            // the query path, and every other action opens the summary directly.
            if (actionType.equals(GlobalAction.DELETE.actionName, true)) {
                presenterScope.launch {
                    viewState.showLoading()
                    try {
                        // The query asks only for non-cancelled summaries, so a null tripSummary,
                        // whether from no match or from filtering, is shown as not found.
                        val queryResponse = apolloClient.client().query(
                            TripSummaryQuery(tripSummaryInput = TripSummaryInput(
                                shouldReturnLinks = InputValue.of(true),
                                orderId = InputValue.of(orderId),
                                tripSummaryViewType = "NON_CANCELLED"
                            ))
                        ).execute()
                        if (queryResponse.data?.tripSummary != null) {
                            viewState.showTripSummary(orderId)
                        } else {
                            viewState.showTripNotFound()
                        }
                    } catch (e: Exception) {
                        // Any exception, including a network failure, is logged at debug level and
                        // shown as not found rather than as an error.
                        Logger.tree.debug(StringDecoder.decode("q6RUX"), e)
                        viewState.showTripNotFound()
                    }
                    // hideLoading comes after the try/catch, so it runs after both the found and
                    // the not-found outcomes.
                    viewState.hideLoading()
                }
            } else {
                // A non-delete action with the feature on makes no network call and opens the
                // summary straight away.
                viewState.openTripSummary(TripSummaryParams(orderId, bookingReference = bookingReference))
            }

        } else {
            // loadTrips(true) runs on the IO scheduler and delivers on the main thread. doFinally
            // hides the loader after success, error or disposal.
            compositeDisposable.add(tripRepository.loadTrips(true)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnSubscribe {
                        viewState.showLoading()
                    }
                    .doFinally { viewState.hideLoading() }
                    .subscribe ( { trips ->
                        val trip: Trip? = trips.getTripByTripId(orderId)
                        // For a delete, a found trip is shown with the user's role and a missing
                        // trip is shown as not found.
                        if (actionType.equals(GlobalAction.DELETE.actionName, true)) {
                            if (trip != null) viewState.showDeletedTrip(trip, this.resolveTravelerRole(trip)) else viewState.showTripNotFound()
                        } else {
                            if (trip == null) {
                                // Outside a delete, a missing trip logs the order id and shows a
                                // generic error instead of not found.
                                Logger.tree.info(StringDecoder.decode("q6RUd") + orderId + StringDecoder.decode("q6RUb"))
                                viewState.showError()
                            } else {
                                // The whole trip is shown when no specific item can be addressed.
                                // For example, an empty bookingReference, or a tripEventType of
                                // null from an unknown type parameter, leads to showTrip.
                                if (bookingReference.isEmpty()
                                    || bookingReference == StringDecoder.decode("q6RUK") || tripEventType == null) {
                                    viewState.showTrip(trip, this.resolveTravelerRole(trip))
                                } else {
                                    viewState.showTripItem(tripEventType, bookingReference, orderId, userSession.userId(), this.resolveTravelerRole(trip))
                                }
                            }
                        }
                    }, { err ->
                        Logger.tree.error(err, StringDecoder.decode("q6RUw"))
                        // A failure to load trips shows the generic error whatever the action type
                        // is.
                        viewState.showError()
                    })
            )
        }
    }

    /**
     * Returns true when the presenter or view handled the URL, and false so the caller can process
     * it itself.
     */
    fun interceptUrl(url: String): Boolean {
        when (val interceptResult = deepLinkInterceptor.intercept(url)) {
            is InterceptResult.ActionUrl -> return handleActionUrl(interceptResult.uri)
            is InterceptResult.WebUrl -> {
                viewState.openUrl(url)
                return true
            }
            is InterceptResult.Route -> {
                // An ignored route returns false. Any other route falls through to the shared
                // return true below the when.
                if (interceptResult.route is DeepLinkRoute.Ignored) return false
                viewState.handleInterceptResult(interceptResult)
            }
            is InterceptResult.External -> {
                viewState.handleInterceptResult(interceptResult)
                return true
            }
            is InterceptResult.Other -> {
                viewState.handleInterceptResult(interceptResult)
                return true
            }
            else -> return false
        }
        // Only the Route branch reaches this line, because every other branch returns directly.
        return true
    }


    /**
     * Handles the action deep links of the checkout cutback page.
     */
    fun handleActionUrl(uri: Uri): Boolean {
        // The same fallback fills in a missing booking reference, order id or action type.
        val fallback = StringDecoder.decode("q6RUW")
        val bookingReference = uri.getQueryParameter(StringDecoder.decode("q6RUY"))?: fallback
        // A missing or unrecognised type parameter gives null, which redirectToTrip treats as
        // "show the whole trip".
        val tripEventType = when (uri.getQueryParameter(StringDecoder.decode("q6RUr"))) {
            StringDecoder.decode("q6RUN") -> ProductType.CAR
            StringDecoder.decode("q6RUO") -> ProductType.HOTEL
            StringDecoder.decode("q6RUu") -> ProductType.TRAIN
            StringDecoder.decode("q6RUh") -> ProductType.FLIGHT
            else -> null
        }
        val orderId = uri.getQueryParameter(StringDecoder.decode("q6RUf"))?: fallback
        // The URI host selects the action, and an unknown host returns false so the URL is not
        // consumed.
        return when (uri.host) {
            StringDecoder.decode("q6RUs") -> {
                viewState.closeScreen()
                true
            }
            StringDecoder.decode("q6RUe") -> {
                val actionType = uri.getQueryParameter(StringDecoder.decode("q6RU5"))?: fallback
                // The action type read from the URL is passed on, so this branch can trigger the
                // delete flow.
                redirectToTrip(orderId, bookingReference, tripEventType, actionType)
                true
            }
            StringDecoder.decode("q6RUV") -> {
                val status = uri.getQueryParameter(StringDecoder.decode("q6RUG"))
                // A non-blank status calls redirectToTrip with its default action type. A blank or
                // missing status shows the order details without loading anything.
                if (!status.isNullOrBlank()) {
                    redirectToTrip(orderId, bookingReference, tripEventType)
                } else {
                    viewState.showOrderDetails(bookingReference, orderId)
                }
                true
            }
            StringDecoder.decode("q6RUg") -> {
                if (authState.isFeatureEnabled()) {
                    viewState.showTripItemDetails(tripEventType, bookingReference, orderId)
                } else {
                    // Trips are force-reloaded before the item details are shown, but the loaded
                    // list itself is not used.
                    compositeDisposable.add(tripRepository.loadTrips(true)
                            .subscribeOn(IoScheduler.io())
                            .observeOn(MainScheduler.mainThread())
                            .doOnSubscribe {
                                viewState.showLoading()
                            }
                            .doFinally { viewState.hideLoading() }
                            .subscribe ( {
                                viewState.showTripItemDetails(tripEventType, bookingReference, orderId)
                            }, { err ->
                                Logger.tree.warn(err, StringDecoder.decode("q6RU8"))
                                // On a load failure the details are still shown, but with a
                                // separately decoded order id string in place of orderId.
                                viewState.showTripItemDetails(tripEventType, bookingReference, StringDecoder.decode("q6RU3"))
                            })
                    )
                }
                true
            }
            StringDecoder.decode("q6RU7") -> {
                viewState.showOrderDetails(bookingReference, orderId)
                true
            }
            StringDecoder.decode("q6RUa") -> {
                if (authState.isFeatureEnabled()) {
                    viewState.showTripItemSummary(tripEventType, bookingReference, orderId)
                } else {
                    // This is the coroutine form of the same reload. await bridges the RxJava
                    // source, and withContext moves the wait onto the injected IO dispatcher.
                    presenterScope.launch {
                        viewState.showLoading()
                        try {
                            withContext(ioDispatcherProvider.io()) {
                                tripRepository.loadTrips(true).await()
                            }
                        } catch (err: Exception) {
                            // The failure branch hides the loader itself and returns from launch,
                            // so the success lines below never run after an error.
                            Logger.tree.warn(err, StringDecoder.decode("q6RqU"))
                            viewState.hideLoading()
                            viewState.showTripItemSummary(tripEventType, bookingReference, StringDecoder.decode("q6Rqq"))
                            return@launch
                        }
                        viewState.hideLoading()
                        viewState.showTripItemSummary(tripEventType, bookingReference, orderId)
                    }
                }
                true
            }
            else -> false
        }
    }
}
