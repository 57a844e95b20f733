/*
 * Turns trip deep links and trip redirect requests into commands for the bound view.
 * handleDeepLinkUrl resolves a URI string through the deep link interceptor and hands action
 * routes to handleActionUri. handleActionUri reads query parameters and picks a screen by the URI
 * host, often by calling redirectToTrip. The isCutoverEnabled flag chooses the path: either an
 * immediate view call or an Apollo trip summary query, or first waiting on the work scheduler's
 * flowable. The collaborators are injected in init and must be filled before any method runs. Rx
 * work is kept in disposables, and coroutine work runs in presenterScope.
 */
package com.client.app.ui.cutover

import android.net.Uri
import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.travel.app.base.BasePresenter
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.GlobalAction
import app.trips.model.AccessMode
import app.trips.model.Trip
import app.trips.model.TripEventType
import fTL9s5.d7lks6.nuiA47
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AppComponent
import unnamed.BookingRepository
import unnamed.CheckoutCutbackView
import unnamed.IR4
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.TripSummaryClient
import unnamed.UserSession
import unnamed.WorkScheduler
import unnamed.XU3
import unnamed.Yw2
import unnamed.ui

@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {
    companion object {
        @JvmField val LOOKUP_KEY_1: String = nuiA47.n9hEz7("xxU")
        @JvmField val LOOKUP_KEY_2: String = nuiA47.n9hEz7("xxN")
        @JvmField val LOOKUP_KEY_3: String = nuiA47.n9hEz7("xxxi")
        @JvmField val LOOKUP_KEY_4: String = nuiA47.n9hEz7("xxxx")
        @JvmField val LOOKUP_KEY_5: String = nuiA47.n9hEz7("xxxW")
        @JvmField val LOOKUP_KEY_6: String = nuiA47.n9hEz7("xxxo")
        @JvmField val LOOKUP_KEY_7: String = nuiA47.n9hEz7("xxxt")
        @JvmField val LOOKUP_KEY_8: String = nuiA47.n9hEz7("xxx3")
        @JvmField val LOOKUP_KEY_9: String = nuiA47.n9hEz7("xxxg")
        @JvmField val LOOKUP_KEY_10: String = nuiA47.n9hEz7("xxxy")
        @JvmField val LOOKUP_KEY_11: String = nuiA47.n9hEz7("xxxH")
    }

    /**
     * These lateinit fields are filled only by the inject call in init, so reading one before
     * injection throws UninitializedPropertyAccessException.
     */
    @Yw2 lateinit var userSession: UserSession
    @Yw2 lateinit var workScheduler: WorkScheduler
    @Yw2 lateinit var deepLinkInterceptor: DeepLinkInterceptor
    @Yw2 lateinit var bookingRepository: BookingRepository
    @Yw2 lateinit var featureFlags: PreferenceStore
    @Yw2 lateinit var tripSummaryClient: TripSummaryClient

    /**
     * Injection runs at construction. The cast throws ClassCastException if appComponent() returns
     * anything other than AppComponentBuilder.
     */
    init {
        appComponent()
            .let { it as AppComponent.AppComponentBuilder }
            .inject(this)
    }

    /**
     * The traveler check runs first, so a user who is both a traveler on the trip and an arranger
     * gets TRAVELER.
     */
    private fun accessModeFor(trip: Trip) = when {
        trip.containsTraveler(userSession.userId()) -> AccessMode.TRAVELER
        userSession.currentUser().isArranger -> AccessMode.ARRANGER
        else -> AccessMode.OTHER
    }

    /**
     * @param actionType Action requested for the trip; a delete action leads to the deletion flow.
     */
    fun redirectToTrip(
        tripId: String, bookingReference: String,
        tripEventType: TripEventType?,
        actionType: String = nuiA47.n9hEz7("xxxz")
    ) {
        // With the flag on, the method returns early at the end of this block, so the Rx path
        // below runs only when the flag is off.
        if (featureFlags.isCutoverEnabled()) {
            // The action name is compared ignoring case, so "delete" and "DELETE" both count as a
            // delete request.
            if (actionType.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
                presenterScope.launch {
                    viewState.showLoading()
                    try {
                        // Only non-cancelled trips are queried, and trip actions are included.
                        val input = TripSummaryInput(
                            includeTripActions = XU3.c(true),
                            tripId = XU3.c(tripId),
                            status = "NON_CANCELLED"
                        )
                        
                        val response = tripSummaryClient.apolloClient()
                            .query(TripSummaryQuery(input))
                            .execute()
                            
                        // A response with null data or a null tripSummary counts as not found, the
                        // same outcome as a thrown exception below.
                        if (response.data?.tripSummary != null) {
                            viewState.showTripSummary(tripId)
                        } else {
                            viewState.showTripNotFound()
                        }
                    } catch (e: Exception) {
                        Logger.d(nuiA47.n9hEz7("xx1"), e)
                        viewState.showTripNotFound()
                    }
                    // hideLoading runs after the try/catch, so loading is cleared after both
                    // success and a caught exception.
                    viewState.hideLoading()
                }
            } else {
                // Non-delete requests fetch nothing here; the view gets the id and reference and
                // loads the summary itself.
                val tripSummaryParams = TripSummaryParams(
                    tripId = tripId,
                    bookingReference = bookingReference
                )
                viewState.showTripSummaryParams(tripSummaryParams)
            }
            return
        }

        // The success handler runs for every item the flowable emits, so the view can be updated
        // more than once. doOnSubscribe and doFinally keep showLoading and hideLoading paired
        // around the subscription.
        disposables.add(
            workScheduler.flowable(trackUpdate = true)
                .subscribeOn(IR4.d())
                .observeOn(ui.c())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ tES ->
                    val trip = tES.getTripByTripId(tripId)
                    val tripEventBookingAction = actionType
                    // Decision table: delete with a trip leads to showDeleteTrip, and delete
                    // without a trip to showTripNotFound. Any other action without a trip logs and
                    // shows a load error. Any other action with a trip leads to action choices or
                    // trip details.
                    when(tripEventBookingAction.equals(GlobalAction.DELETE.actionName, ignoreCase = true)) {
                        true -> when(trip) {
                            null -> viewState.showTripNotFound()
                            else -> viewState.showDeleteTrip(trip, accessModeFor(trip))
                        }
                        else -> when(trip) {
                            null -> {
                                Logger.i("${nuiA47.n9hEz7("xxxL")}$tripId${nuiA47.n9hEz7("xxxr")}")
                                viewState.showLoadError()
                            }
                            else -> when {
                                // Action choices need all three conditions: a non-empty reference,
                                // one that differs from the excluded constant, and a known event
                                // type. For example, a null tripEventType always falls through to
                                // showTripDetails.
                                bookingReference.isNotEmpty() && bookingReference != nuiA47.n9hEz7("xxxb") && tripEventType != null -> {
                                    viewState.showTripActionChoices(tripEventType, bookingReference, tripId, userSession.userId(), accessModeFor(trip))
                                }
                                else -> viewState.showTripDetails(trip, accessModeFor(trip))
                            }
                        }
                    }
                }, { error ->
                    Logger.w(error, nuiA47.n9hEz7("xxx9"))
                    // A stream error shows the same load error as a missing trip in the non-delete
                    // branch.
                    viewState.showLoadError()
                }))
    }

    /** Attempts to handle the given deep link URI using the interceptor. Notifies the view of what
     * appropriate action to take. If an action was determined and taken, returns true. Otherwise,
     * returns false. */
    fun handleDeepLinkUrl(uriString: String): Boolean {
        // True means the view was told to act. False leaves the link to the caller, including for
        // any route type not listed.
        return when (val route = deepLinkInterceptor.resolve(uriString)) {
            is Route.ScreenRoute,
            is Route.ExternalRoute -> {
                viewState.showRoute(route)
                true
            }
            is Route.WebRoute -> {
                // The web route passes the original string rather than the resolved route.
                viewState.showWebUrl(uriString)
                true
            }
            is Route.ActionRoute -> handleActionUri(route.uri)
            is Route.IntentRoute ->
                if (route.deepLinkRoute is DeepLinkRoute.Unhandled) {
                    // An intent route whose deep link is Unhandled is reported as not handled and
                    // produces no view call.
                    false
                } else {
                    viewState.showRoute(route)
                    true
                }
            else -> false
        }
    }

    /**
     * Handles an action deep link according to its host.
     * Returns true if the link was handled, false otherwise.
     */
    fun handleActionUri(uri: Uri): Boolean {
        // This fallback replaces any missing booking reference, trip id or booking action
        // parameter.
        val fallback = nuiA47.n9hEz7("xxxI")
        val bookingReference = uri.getQueryParameter(nuiA47.n9hEz7("xxxm")) ?: fallback
        val eventType = uri.getQueryParameter(nuiA47.n9hEz7("xxx4"))
        // An absent or unrecognised event type becomes null. In redirectToTrip, null blocks the
        // action-choices branch.
        val tripEventType = when (eventType) {
            nuiA47.n9hEz7("xxxk") -> TripEventType.CAR
            nuiA47.n9hEz7("xxxM") -> TripEventType.HOTEL
            nuiA47.n9hEz7("xxxl") -> TripEventType.TRAIN
            nuiA47.n9hEz7("xxxf") -> TripEventType.FLIGHT
            else -> null
        }
        val tripId = uri.getQueryParameter(nuiA47.n9hEz7("xxxc")) ?: fallback

        // A URI without a host returns false before any view call.
        return when (uri.host ?: return false) {
            nuiA47.n9hEz7("xxxP") -> {
                viewState.showHome()
                true
            }
            nuiA47.n9hEz7("xxxF") -> {
                // The booking action becomes redirectToTrip's actionType, which is how a link can
                // reach the delete flows.
                val bookingAction = uri.getQueryParameter(nuiA47.n9hEz7("xxxw")) ?: fallback
                redirectToTrip(tripId, bookingReference, tripEventType, bookingAction)
                true
            }
            nuiA47.n9hEz7("xxxA") -> {
                // Only whether this parameter is present and non-blank matters. Its value is not
                // passed on, so redirectToTrip runs with its default actionType.
                val action = uri.getQueryParameter(nuiA47.n9hEz7("xxx8"))
                if (!action.isNullOrBlank()) {
                    redirectToTrip(tripId, bookingReference, tripEventType)
                } else {
                    viewState.showTripLookup(bookingReference, tripId)
                }
                true
            }
            nuiA47.n9hEz7("xxxQ") -> {
                // With the flag on, the choices show at once. With the flag off, they show after
                // each emission of the work scheduler's flowable.
                if (featureFlags.isCutoverEnabled()) {
                    viewState.showTripEventChoices(tripEventType, bookingReference, tripId)
                } else {
                    // Wait for the trip data before showing the choices.
                    disposables.add(
                        workScheduler
                            .flowable(trackUpdate = true)
                            .subscribeOn(IR4.d())
                            .observeOn(ui.c())
                            .doOnSubscribe { viewState.showLoading() }
                            .doFinally { viewState.hideLoading() }
                            .subscribe(
                                {
                                    viewState.showTripEventChoices(tripEventType, bookingReference, tripId)
                                },
                                { t ->
                                    Logger.e(t, nuiA47.n9hEz7("xxxG"))
                                    // On error the choices are still shown, but with a constant in
                                    // place of the parsed trip id.
                                    viewState.showTripEventChoices(tripEventType, bookingReference, nuiA47.n9hEz7("xxxp"))
                                }
                            )
                    )
                }
                true
            }
            nuiA47.n9hEz7("xxx2") -> {
                viewState.showTripLookup(bookingReference, tripId)
                true
            }
            nuiA47.n9hEz7("xxxJ") -> {
                if (featureFlags.isCutoverEnabled()) {
                    viewState.showTripAction(tripEventType, bookingReference, tripId)
                } else {
                    // Wait for the trip data before showing the action.
                    presenterScope.launch {
                        viewState.showLoading()
                        try {
                            // Suspends until the flowable's result arrives, on the booking
                            // repository's dispatcher. Any exception lands in the catch below.
                            withContext(bookingRepository.dispatcher()) { workScheduler.flowable(trackUpdate = true).await() }
                        } catch (ex: Exception) {
                            // On failure, loading is cleared and the action shown with a
                            // substituted trip id. return@launch then skips the success calls
                            // below.
                            Logger.e(ex, nuiA47.n9hEz7("xxk"))
                            viewState.hideLoading()
                            viewState.showTripAction(tripEventType, bookingReference, nuiA47.n9hEz7("xxc"))
                            return@launch
                        }
                        viewState.hideLoading()
                        // Reached only when the wait succeeded, so the parsed trip id is used.
                        viewState.showTripAction(tripEventType, bookingReference, tripId)
                    }
                }
                true
            }
            else -> {
                // Any host not matched above is reported as not handled.
                false
            }
        }
    }

}
