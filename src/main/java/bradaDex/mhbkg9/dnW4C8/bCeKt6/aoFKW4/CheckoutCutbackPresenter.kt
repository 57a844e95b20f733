/*
 * Turns incoming deep links and action URLs into navigation on a Moxy view. handleDeepLink asks
 * the deep-link interceptor to classify a URL, sends action URLs on to handleAndroidActionUrl, and
 * opens web links and routes directly. handleAndroidActionUrl reads the booking reference, event
 * type, trip id and other query values, then picks a branch by the URI host. Many branches depend
 * on the trip-refresh flag: when it is on, a screen opens at once or a GraphQL trip summary is
 * queried in a coroutine, and when it is off, trips are fetched from the repository first. The
 * boolean results tell the caller whether the link was handled.
 */
package bradaDex.mhbkg9.dnW4C8.bCeKt6.aoFKW4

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

import unnamed.DispatcherProvider
import unnamed.GraphQlClientProvider
import unnamed.Injector
import unnamed.SI3
import unnamed.TransitTracker
import unnamed.TripsRepository
import unnamed.UserSession
import unnamed.Yu2
import unnamed.d
import unnamed.fu1
import unnamed.re
import unnamed.xb3

import util.text.StringDecoder.decode

import com.travel.app.base.BasePresenter
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.GlobalAction
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.AccessMode
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.EventType
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.Trip

@InjectViewState
class CheckoutCutbackPresenter : BasePresenter<CheckoutCutbackView>() {
    companion object {
        @JvmField
        val QUERY_BOOKING_REFERENCE = decode("vvOg")
        @JvmField
        val QUERY_EVENT_TYPE = decode("vvOY")
        @JvmField
        val QUERY_TRIP_ID = decode("vvO9")
        @JvmField
        val QUERY_ACTION_TYPE = decode("vvOw")
        @JvmField
        val QUERY_STATUS = decode("vvOL")
        @JvmField
        val HOST_OPEN_URL = decode("vvOBi")
        @JvmField
        val HOST_REDIRECT_TO_TRIP = decode("vvOBB")
        @JvmField
        val HOST_TRIP_STATUS = decode("vvOBv")
        @JvmField
        val HOST_EVENT_ACTION = decode("vvOBK")
        @JvmField
        val HOST_BOOKING = decode("vvOBp")
        @JvmField
        val HOST_EVENT_DETAILS = decode("vvOBd")
    }

    /**
     * This and the other lateinit fields below must be assigned before use, or reading them throws
     * UninitializedPropertyAccessException. Within this class, the only code that can supply them
     * is the inject call in init.
     */
    @fu1
    lateinit var userSession: UserSession

    @fu1
    lateinit var tripSummarySource: TripsRepository

    @fu1
    lateinit var deepLinkRouter: DeepLinkInterceptor

    @fu1
    lateinit var dispatcher: DispatcherProvider

    @fu1
    lateinit var featureFlags: TransitTracker

    @fu1
    lateinit var apolloClient: GraphQlClientProvider

    /**
     * Runs on construction, so injection happens before any handler method can read the lateinit
     * fields.
     */
    init {
        (component() as Injector.Component).inject(this)
    }

    /**
     * Checks run in order, so being a traveler on the trip wins over being an arranger. An
     * arranger who also travels on the trip gets TRAVELER, and anyone who is neither gets OTHER.
     */
    private fun resolveTripRole(trip: Trip): AccessMode {
        return when {
            trip.containsTraveler(userSession.travelerId()) -> AccessMode.TRAVELER
            userSession.currentUser().isArranger -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    /**
     * Returns true when the URI host matches one of the known branches and false otherwise. A
     * missing booking reference or trip id falls back to the same default string.
     */
    fun handleAndroidActionUrl(uri: Uri): Boolean {
        val defaultValue = decode("vvOBF")
        val bookingReference = uri.getQueryParameter(decode("vvOBo")) ?: defaultValue
        // Only four values map to an EventType. An unknown or absent value becomes null, so every
        // callee below must accept a null event type.
        val tripEventType = when (uri.getQueryParameter(decode("vvOB0"))) {
            decode("vvOBr") -> EventType.CAR
            decode("vvOBm") -> EventType.HOTEL
            decode("vvOBn") -> EventType.TRAIN
            decode("vvOBT") -> EventType.FLIGHT
            else -> null
        }
        val tripId = uri.getQueryParameter(decode("vvOBV")) ?: defaultValue
        return when (uri.host) {
            decode("vvOBz") -> {
                // Passes on the action-type parameter, so a delete action can reach the deletion
                // flow in redirectToTrip.
                redirectToTrip(
                    tripId,
                    bookingReference,
                    tripEventType,
                    uri.getQueryParameter(decode("vvOBE")) ?: defaultValue
                )
                true
            }
            decode("vvOBf") -> {
                val status = uri.getQueryParameter(decode("vvOBI"))
                // A blank or missing status opens the booking directly. Any non-blank status goes
                // through redirectToTrip with its default action type.
                when (status.isNullOrBlank()) {
                    true -> viewState.openBooking(bookingReference, tripId)
                    else -> redirectToTrip(tripId, bookingReference, tripEventType)
                }
                true
            }
            decode("vvOBq") -> {
                viewState.openUrl()
                true
            }
            decode("vvOBu") -> {
                viewState.openBooking(bookingReference, tripId)
                true
            }
            decode("vvOB4") -> {
                // With trip refresh on, the action screen opens immediately; otherwise trips are
                // refreshed first. The early return makes the if-expression's value the result of
                // the whole method.
                return if (featureFlags.isTripRefreshEnabled()) {
                    viewState.openTripEventAction(tripEventType, bookingReference, tripId)
                    true
                } else {
                    disposables.b(
                        tripSummarySource.fetchTrips(isChange = true)
                            .c1(xb3.d())
                            .H0(re.c())
                            .T({ viewState.showLoading() })
                            .P({ viewState.hideLoading() })
                            .a1({
                                viewState.openTripEventAction(
                                    tripEventType,
                                    bookingReference,
                                    tripId
                                )
                            }, {
                                // A failed refresh is logged, and the action screen still opens,
                                // but with a different value in place of the trip id.
                                SI3.a.f(it, decode("vvOn"))
                                viewState.openTripEventAction(tripEventType, bookingReference, decode("vvOm"))
                            })
                    )
                    true
                }
            }
            decode("vvOB7") -> {
                return if (featureFlags.isTripRefreshEnabled()) {
                    viewState.openTripEventDetails(tripEventType, bookingReference, tripId)
                    true
                } else {
                    // Same flow as the branch above, written as a coroutine. The fetch runs inside
                    // withContext on the IO dispatcher, and the method returns true as soon as the
                    // coroutine is launched, without waiting for it.
                    presenterScope.launch {
                        viewState.showLoading()
                        try {
                            withContext(dispatcher.io()) {
                                tripSummarySource.fetchTrips(isChange = true).d()
                            }
                        } catch (e: Exception) {
                            SI3.a.f(e, decode("vvOH"))
                            viewState.hideLoading()
                            viewState.openTripEventDetails(tripEventType, bookingReference, decode("vvOG"))
                            return@launch
                        }
                        viewState.hideLoading()
                        viewState.openTripEventDetails(tripEventType, bookingReference, tripId)
                    }
                    true
                }
            }
            else -> false
        }
    }

    /**
     * Returns false for an unsupported route or an unmatched result type. For action URLs it
     * returns whatever handleAndroidActionUrl returns, and true for everything else it opens.
     */
    fun handleDeepLink(url: String): Boolean {
        val result = deepLinkRouter.intercept(url)

        when (result) {
            is DeepLinkResult.ActionUrl -> {
                return handleAndroidActionUrl(result.uri)
            }
            is DeepLinkResult.WebUrl -> {
                viewState.openUrl(url)
            }
            is DeepLinkResult.Route -> {
                // Unsupported routes are rejected before the view sees them.
                if (result.route is DeepLinkRoute.Unsupported) return false
                viewState.openRoute(result)
            }
            is DeepLinkResult.InApp, is DeepLinkResult.Redirect -> viewState.openRoute(result)
            else -> return false
        }

        return true
    }

    /**
     * Sends the view to a trip, or to its deletion flow when actionType matches the DELETE action
     * name, ignoring case.
     */
    fun redirectToTrip(
        tripID: String,
        bookingReference: String,
        tripEventType: EventType?,
        actionType: String = decode("vvOBJ")
    ) {
        // With trip refresh on, deletion is checked with a GraphQL trip-summary query. Other
        // actions open the summary screen from the ids alone, without loading the trip.
        if (featureFlags.isTripRefreshEnabled()) {
            if (actionType.equals(other = GlobalAction.DELETE.actionName, ignoreCase = true)) {
                presenterScope.launch {
                    viewState.showLoading()
                    try {
                        // Queries the summary for this trip id with flights ignored and status
                        // NON_CANCELLED. A null data or tripSummary is treated as no such trip, so
                        // the deletion error is shown.
                        val data = apolloClient.client().G(
                            query = TripSummaryQuery(
                                tripSummaryInput = TripSummaryInput(
                                    tripId = Yu2.c(value = tripID),
                                    isFlightIgnored = Yu2.c(value = true),
                                    tripStatus = "NON_CANCELLED"
                                )
                            )
                        ).t().c

                        if (data?.tripSummary != null) {
                            viewState.openTripDeletion(tripID)
                        } else {
                            viewState.showTripDeletionError()
                        }
                    } catch (exception: Exception) {
                        SI3.a.d(decode("vvOl"), exception)
                        viewState.showTripDeletionError()
                    }
                    // Runs after both the success path and the caught-error path, so the loader is
                    // hidden either way.
                    viewState.hideLoading()
                }
            } else {
                viewState.openTripSummary(
                    params = TripSummaryParams(
                        tripId = tripID,
                        bookingReference = bookingReference
                    )
                )
            }
        } else {
            // Without trip refresh, the trip list is fetched and the trip found by id decides
            // which screen opens.
            disposables.b(
                tripSummarySource.fetchTrips(isChange = true)
                    .c1(xb3.d())
                    .H0(re.c())
                    .T({ viewState.showLoading() })
                    .P({ viewState.hideLoading() })
                    .a1({ response ->
                        val trip = response.getTripByTripId(tripID)
                        // For a delete, a missing trip shows the deletion error, and a found trip
                        // opens deletion with the resolved access mode.
                        if (actionType.equals(other = GlobalAction.DELETE.actionName, ignoreCase = true)) {
                            when (trip) {
                                null -> viewState.showTripDeletionError()
                                else -> viewState.showTripDeletion(trip = trip, accessMode = resolveTripRole(trip))
                            }
                        } else {
                            // Checks run in order: a missing trip is an error, then a usable
                            // booking reference plus a known event type opens that event, and
                            // anything else opens the trip summary. Example: a valid reference
                            // with a null tripEventType falls through to the summary.
                            when {
                                trip == null -> {
                                    SI3.a.a(decode("vvOC") + tripID + decode("vvOs"))

                                    viewState.showError()
                                }
                                // redirect to specific event if event type exists
                                bookingReference.isNotEmpty() && bookingReference != decode("vvOP") && tripEventType != null -> {
                                    viewState.openTripEvent(
                                        eventType = tripEventType,
                                        bookingReference = bookingReference,
                                        tripId = tripID,
                                        travelerID = userSession.travelerId(),
                                        accessMode = resolveTripRole(trip)
                                    )
                                }
                                // redirect to Trip Summary if event type hasn't been sent
                                else -> viewState.showTripSummary(
                                    trip = trip,
                                    accessMode = resolveTripRole(trip)
                                )
                            }
                        }
                    }, {
                        // A fetch failure is logged and shown as a generic error. Unlike the
                        // action branches above, no screen is opened.
                        SI3.a.c(it, decode("vvOZ"))

                        viewState.showError()
                    })
            )
        }
    }
}
