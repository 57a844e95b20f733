/*
 * Presenter that turns URLs into commands for a checkout view. handleUrl asks deepLinkRouter to
 * classify the URL and passes action URIs to handleActionUri, which reads a booking reference,
 * product type and trip id from query parameters and branches on the URI host. Several branches
 * depend on configProvider.isRecentSearchEnabled(): when true they either go straight to the view
 * or, for deletes, run a trip-summary GraphQL query in presenterScope; when false they reload the
 * itinerary from tripStore through an Rx chain. The injected fields are filled in init, so every
 * public method can rely on them.
 */
package app.checkout.cutback

import android.net.Uri
import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.type.TripSummaryInput
import com.dravavo.app.common.interceptor.AppUrlHandler
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.UrlResolution
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.travel.app.base.BasePresenter
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.GlobalAction
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.Itinerary
import com.travel.app.data.trips.model.entity.AccessMode
import com.travel.app.data.trips.model.entity.ProductType
import com.travel.app.data.trips.model.entity.Trip
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope
import unnamed.AuthManager
import unnamed.CheckoutCutbackView
import unnamed.ConfigManager
import unnamed.DialogFactory
import unnamed.Di
import unnamed.DispatcherProvider
import unnamed.F64
import unnamed.JE2
import unnamed.N06
import unnamed.TripsManager
import unnamed.X65
import util.crypto.StringDecoder

/**
 * Commands in this class go through Moxy's viewState rather than through a direct view reference.
 */
@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {

    companion object {
        @JvmField
        val PARAM_TRIP_ID: String = StringDecoder.decode("PYe6")
        @JvmField
        val PARAM_BOOKING_REFERENCE: String = StringDecoder.decode("PYer")
        @JvmField
        val PARAM_ACTION: String = StringDecoder.decode("PYeD")
        @JvmField
        val PARAM_TRIP_EVENT: String = StringDecoder.decode("PYeL")
        @JvmField
        val PARAM_SOURCE: String = StringDecoder.decode("PYeW")
        @JvmField
        val PARAM_TYPE: String = StringDecoder.decode("PYeQ")
        @JvmField
        val PARAM_PATH: String = StringDecoder.decode("PYez")
        @JvmField
        val PARAM_HOST: String = StringDecoder.decode("PYeq")
        @JvmField
        val PARAM_SCHEME: String = StringDecoder.decode("PYea")
        @JvmField
        val PARAM_QUERY: String = StringDecoder.decode("PYem")
        @JvmField
        val PARAM_FLAG: String = StringDecoder.decode("PYei")
    }

    /**
     * These lateinit fields are filled by the injector call in init; reading one before that would
     * throw UninitializedPropertyAccessException.
     */
    @JE2
    lateinit var userSession: AuthManager

    @JE2
    lateinit var tripStore: TripsManager

    @JE2
    lateinit var deepLinkRouter: AppUrlHandler

    @JE2
    lateinit var tripDetailRepository: DispatcherProvider

    @JE2
    lateinit var configProvider: ConfigManager

    @JE2
    lateinit var setApolloClient: DialogFactory

    init {
        // This runs during construction, so the injected fields are set before handleUrl or
        // handleActionUri can be called.
        injector().injectCheckoutCutbackMembers(this)
    }

    /**
     * Returns true when this presenter handled the URL, and false to leave it to the caller.
     */
    fun handleUrl(url: String): Boolean {
        val action = deepLinkRouter.resolve(url)

        when (action) {
            is UrlResolution.Action -> {
                return handleActionUri(action.uri)
            }

            is UrlResolution.Web -> {
                // The original url string is opened, not a value taken from the resolution.
                viewState.openWebUrl(url)
                return true
            }

            is UrlResolution.Route -> {
                // A BookingUriRoute is not navigated here; returning false hands that URL back to
                // the caller.
                when (action.route) {
                    is DeepLinkRoute.BookingUriRoute -> {
                        return false
                    }

                    else -> {
                        viewState.navigate(action)
                        return true
                    }
                }
            }

            is UrlResolution.Native -> {
                viewState.navigate(action)
                return true
            }

            is UrlResolution.Unhandled -> {
                viewState.navigate(action)
                return true
            }
        }
        return false
    }

    /**
     * actionType defaults to a fixed decoded value, so callers that pass no action take the
     * non-delete branches.
     */
    fun redirectToTrip(
        tripId: String,
        bookingReference: String,
        tripEventType: ProductType?,
        actionType: String = StringDecoder.decode("PYe4")
    ) {
        if (configProvider.isRecentSearchEnabled()) {
            // The comparison with GlobalAction.DELETE.actionName ignores case. A non-delete action
            // with the flag on opens the summary without any network call.
            if (actionType.equals(GlobalAction.DELETE.actionName, true)) {
                presenterScope.launch {
                    viewState.showLoading()
                    try {
                        // A non-null tripSummary in the response counts as the trip being found.
                        // The input always asks for flight ancillaries and a NON_CANCELLED
                        // deletion status for this tripId.
                        val data = setApolloClient.apolloClient()
                            .O(
                                TripSummaryQuery(
                                    TripSummaryInput(
                                        flightAncillaries = F64.c(true),
                                        travelId = F64.c(tripId),
                                        tripDeletionStatus = "NON_CANCELLED"
                                    )
                                )
                            )
                            .r().c?.tripSummary
                        if (data != null) {
                            viewState.showTripById(tripId)
                        } else {
                            viewState.showTripNotFound()
                        }
                    } catch (e: Exception) {
                        // Any Exception, including a failed request, is logged and shown as a
                        // missing trip; because the catch does not return, hideLoading below runs
                        // on both paths.
                        N06.a.d(StringDecoder.decode("PYeV1"), e)
                        viewState.showTripNotFound()
                    }
                    viewState.hideLoading()
                }
            } else
                viewState.showTripSummary(TripSummaryParams(tripId, bookingReference = bookingReference))
        } else {
            // With the flag off, the itinerary is reloaded instead. The two lambdas given to a1
            // receive an Itinerary or a Throwable and pass them to handleTripResult or
            // onRefreshError.
            val subscription = tripStore
                .loadItinerary(true)
                .c1(X65.d())
                .H0(Di.c())
                .T { showProgressOnSubscribe(it) }
                .P { hideLoadingOnComplete() }
                .a1(
                    { handleTripResult(tripId, actionType, bookingReference, tripEventType, it) },
                    { onRefreshError(it) }
                )

            // The subscription is kept in disposables together with the presenter's other
            // subscriptions.
            disposables.b(subscription)
        }
    }

    /**
     * The order of checks matters. A user who is both a traveler on the trip and an arranger gets
     * TRAVELER, because containsTraveler is tested first.
     */
    private fun resolveTripRole(trip: Trip): AccessMode {
        return when {
            trip.containsTraveler(userSession.currentUserId()) -> AccessMode.TRAVELER
            userSession.currentUser().isArranger() -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    private fun hideLoadingIndicator() {
        viewState.hideLoading()
    }

    private fun showTripOnSuccess(
        tripEventType: ProductType?,
        bookingReference: String,
        tripId: String,
        itinerary: Itinerary
    ) {
        // The loaded itinerary is not read; only the request's own values reach the view.
        viewState.showProductBooking(tripEventType, bookingReference, tripId)
    }

    private fun onTripLoadError(tripEventType: ProductType?, bookingReference: String, e: Throwable) {
        N06.a.f(e, StringDecoder.decode("PYeZ"))
        // Even after a failed reload the product booking still opens, with a fixed decoded value
        // passed in place of tripId.
        viewState.showProductBooking(tripEventType, bookingReference, StringDecoder.decode("PYeK"))
    }

    private fun handleTripResult(
        tripId: String,
        actionType: String,
        bookingReference: String,
        tripEventType: ProductType?,
        itinerary: Itinerary
    ) {
        // A tripId that is absent from the itinerary gives null, and each action branch handles
        // that case separately.
        val trip = itinerary.getTripByTripId(tripId)
        if (actionType.equals(GlobalAction.DELETE.actionName, true)) {
            // For deletes, a missing trip shows not-found, and a found trip shows the deletion
            // view with the user's role.
            if (trip == null) viewState.showTripNotFound()
            else viewState.showTripDeletion(trip, resolveTripRole(trip))
        } else {
            if (trip == null) {
                // A missing trip for a non-delete action is logged with its tripId and reported as
                // a general error.
                N06.a.a(StringDecoder.decode("PYes") + tripId + StringDecoder.decode("PYeo"))
                viewState.showError()
            } else if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("PYe5") && tripEventType != null) {
                viewState.showBookingDetails(tripEventType, bookingReference, tripId, userSession.currentUserId(), resolveTripRole(trip))
            } else {
                viewState.showTrip(trip, resolveTripRole(trip))
            }
        }
    }

    /**
     * A failed itinerary reload in redirectToTrip is logged and shown as a general error, never as
     * trip not found.
     */
    private fun onRefreshError(e: Throwable) {
        N06.a.c(e, StringDecoder.decode("PYec"))
        viewState.showError()
    }

    /**
     * The Disposable from the chain is ignored; only the loading indicator is shown.
     */
    private fun showProgressOnSubscribe(disposable: Disposable) {
        viewState.showLoading()
    }

    private fun hideLoadingOnComplete() {
        viewState.hideLoading()
    }

    /**
     * This behaves like showProgressOnSubscribe but is used by the itinerary reload in
     * handleActionUri.
     */
    private fun showProgressOnStart(disposable: Disposable) {
        viewState.showLoading()
    }

    /**
     * Handles an action URI resolved by [deepLinkRouter].
     *
     * @return true, if the URI was processed, otherwise - false
     */
    fun handleActionUri(uri: Uri): Boolean {
        // A missing query parameter falls back to a decoded default; tripId and action below use
        // the same fallback.
        val bookingReference = uri.getQueryParameter(StringDecoder.decode("PYeVk")) ?: StringDecoder.decode("PYeVH")

        // The product type comes as a query parameter value; unknown values give no type
        val tripEventType = when (uri.getQueryParameter(StringDecoder.decode("PYeVT"))) {
            StringDecoder.decode("PYeVn") -> ProductType.CAR
            StringDecoder.decode("PYeVe") -> ProductType.HOTEL
            StringDecoder.decode("PYeV8") -> ProductType.TRAIN
            StringDecoder.decode("PYeVR") -> ProductType.FLIGHT
            else -> null
        }

        val tripId = uri.getQueryParameter(StringDecoder.decode("PYeVS")) ?: StringDecoder.decode("PYeVH")

        // Each matched host returns true. A null host or an unknown one matches no branch and
        // reaches the final false.
        when (uri.host) {
            StringDecoder.decode("PYeVI") -> {
                viewState.close()
                return true
            }
            StringDecoder.decode("PYeVx") -> {
                // The action comes from the URI, so a delete action in the link reaches the
                // deletion paths of redirectToTrip.
                val action = uri.getQueryParameter(StringDecoder.decode("PYeVu")) ?: StringDecoder.decode("PYeVH")
                redirectToTrip(tripId, bookingReference, tripEventType, action)
                return true
            }
            StringDecoder.decode("PYeVf") -> {
                val amendSource = uri.getQueryParameter(StringDecoder.decode("PYeV9"))
                // A non-blank amend source goes through redirectToTrip with its default action. A
                // missing or blank one opens the booking directly.
                if (!amendSource.isNullOrBlank()) {
                    redirectToTrip(tripId, bookingReference, tripEventType)
                } else
                    viewState.showBooking(bookingReference, tripId)
                return true
            }
            StringDecoder.decode("PYeV2") -> {
                // With the flag off, the itinerary is reloaded first, and showProductBooking runs
                // whether the reload succeeds or fails.
                if (configProvider.isRecentSearchEnabled()) {
                    viewState.showProductBooking(tripEventType, bookingReference, tripId)
                } else {
                    val subscription = tripStore
                        .loadItinerary(true)
                        .c1(X65.d())
                        .H0(Di.c())
                        .T { showProgressOnStart(it) }
                        .P { hideLoadingIndicator() }
                        .a1(
                            { showTripOnSuccess(tripEventType, bookingReference, tripId, it) },
                            { onTripLoadError(tripEventType, bookingReference, it) },
                    )

                    disposables.b(subscription)
                }
                return true
            }
            StringDecoder.decode("PYeVd") -> {
                viewState.showBooking(bookingReference, tripId)
                return true
            }
            StringDecoder.decode("PYeVE") -> {
                // The flag-off path below does the same reload as a coroutine and awaits it on the
                // background dispatcher instead of subscribing.
                if (configProvider.isRecentSearchEnabled())
                    viewState.showUpdatedProductBooking(tripEventType, bookingReference, tripId)
                else
                    presenterScope.launch {
                        viewState.showLoading()
                        try {
                            withContext(tripDetailRepository.backgroundDispatcher()) {
                                // The loaded itinerary is discarded; only whether the reload
                                // finished without an exception matters here.
                                tripStore.loadItinerary(true).await()
                            }
                        } catch (e: Exception) {
                            N06.a.f(e, StringDecoder.decode("PYep"))
                            viewState.hideLoading()
                            // A failed reload still opens the updated booking, with a fixed
                            // decoded value in place of tripId.
                            viewState.showUpdatedProductBooking(tripEventType, bookingReference, StringDecoder.decode("PYe0"))
                            // Returning from the launch stops the success path below from running
                            // a second time.
                            return@launch
                        }
                        viewState.hideLoading()
                        viewState.showUpdatedProductBooking(tripEventType, bookingReference, tripId)
                    }
                return true
            }
        }

        // Reached only when the host matched none of the branches above.
        return false
    }
}
