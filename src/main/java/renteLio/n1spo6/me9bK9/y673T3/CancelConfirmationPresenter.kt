/*
 * Drives the screen shown after a trip cancellation by filling a MVP view state with a booking
 * reference, an icon and an e-mail-aware message, then sending analytics. Dependencies are
 * injected in the constructor's init block, and onFirstViewAttach triggers both display and
 * tracking. The two confirmation buttons are bound to finishWithResult and showTripSummary, which
 * record a per-type event and then either open a search form or route to trip details. A nullable
 * TripEventType steers every branch, and null falls back to flight-style defaults or skips
 * tracking.
 */
package renteLio.n1spo6.me9bK9.y673T3

import androidx.annotation.VisibleForTesting
import app.client.feature.base.BasePresenter
import app.client.feature.error.ApiException
import app.client.feature.trip.data.api.model.AccessMode
import app.client.feature.trip.data.api.model.Trip
import app.client.feature.trip.data.api.model.TripEventType
import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import crypto.text.StringDecoder
import iqdFo0.InjectViewState
import javax.inject.Inject
import unnamed.ActionButtonData
import unnamed.AnalyticsManager
import unnamed.AnalyticsParams
import unnamed.AuthManager
import unnamed.ConfigManager
import unnamed.ConfirmationData
import unnamed.DaggerAppComponent
import unnamed.Logger
import unnamed.PaymentService
import unnamed.SearchMode
import unnamed.TripView
import unnamed.TripsManager
import unnamed.UserSession

@InjectViewState
class CancelConfirmationPresenter(
    private val tripEventType: TripEventType?,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<TripView>() {
    /**
     * Receives only the tracking calls, one method per trip type. Screen updates go through
     * viewState instead.
     */
    @Inject
    lateinit var view: AnalyticsManager

    @Inject
    lateinit var userContext: AuthManager

    @Inject
    lateinit var analytics: UserSession

    @Inject
    lateinit var tripRepository: TripsManager

    @Inject
    lateinit var emailFormatter: PaymentService

    @Inject
    lateinit var featureFlags: ConfigManager

    /**
     * Injection must run before any lifecycle callback, because every lateinit field is read in
     * onFirstViewAttach and later; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as DaggerAppComponent.AppComponentImpl).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The confirmation is rendered before screen-view analytics, so a tracking failure cannot
        // leave the screen empty.
        showCancelConfirmation()
        trackScreenView()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showCancelConfirmation() {
        // A reference that is empty or equals the decoded value is not shown and is logged as an
        // error. The rest of the confirmation is still displayed.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("PPmBw")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.e(ApiException(StringDecoder.decode("PPmBb")))
        }

        val emailAddress = emailFormatter.formatEmail(userContext.getUserId())
        // An empty formatted address selects the message that mentions no e-mail, and the empty
        // string is still passed along in ConfirmationData.
        val messageRes = if (emailAddress.isNotEmpty()) {
            R.string.trip_will_send_confirmation
        } else {
            R.string.trip_confirmation_without_email
        }

        // The buttons hold method references, so the tracking and navigation in those methods run
        // only when the user taps.
        viewState.showConfirmation(
            ConfirmationData(
                iconResId = tripIconRes,
                titleResId = R.string.trip_cancel_confirmation_header,
                messageResId = messageRes,
                emailAddress = emailAddress,
                primaryAction = ActionButtonData(
                    R.string.make_new_booking, action = ::finishWithResult
                ),
                secondaryAction = ActionButtonData(
                    R.string.view_my_trips, action = ::showTripSummary
                )
            )
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun finishWithResult() {
        // A null or unlisted event type opens the flight search with no tracking call, matching
        // the flight icon default in tripIconRes.
        val searchMode = when (tripEventType) {
            TripEventType.FLIGHT -> {
                view.trackRecordEvent(StringDecoder.decode("PPmB8"), StringDecoder.decode("PPmBe"))
                SearchMode.FLIGHT
            }

            TripEventType.HOTEL -> {
                view.trackSelect(StringDecoder.decode("PPmBT"), StringDecoder.decode("PPmBR"))
                SearchMode.HOTEL
            }

            TripEventType.TRAIN -> {
                view.trackVenue(StringDecoder.decode("PPmBk"), StringDecoder.decode("PPmBH"))
                SearchMode.TRAIN
            }

            TripEventType.CAR -> {
                view.trackWarning(StringDecoder.decode("PPmBO"), StringDecoder.decode("PPmBB"))
                SearchMode.CAR
            }

            else -> SearchMode.FLIGHT
        }
        viewState.showSearchForm(searchMode)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showTripSummary() {
        // Tracking happens before navigation in every branch, and a null type records nothing.
        when (tripEventType) {
            TripEventType.FLIGHT -> {
                view.trackRecordEvent(StringDecoder.decode("PPmB9"), StringDecoder.decode("PPmBx"))
            }

            TripEventType.HOTEL -> {
                view.trackSelect(StringDecoder.decode("PPmB2"), StringDecoder.decode("PPmBf"))
            }

            TripEventType.TRAIN -> {
                view.trackVenue(StringDecoder.decode("PPmBE"), StringDecoder.decode("PPmBd"))
            }

            TripEventType.CAR -> {
                view.trackWarning(StringDecoder.decode("PPmBn"), StringDecoder.decode("PPmBS"))
            }

            else -> {

            }
        }
        // When the flag is on, navigation uses only the IDs and returns early, skipping the
        // itinerary lookup below.
        if (featureFlags.isRecentSearchEnabled()) {
            val params = TripSummaryParams(tripId = tripId, bookingReference = bookingReference)
            viewState.showTripSummary(params)
            return
        }

        // The trip is looked up by tripId in the itinerary held by tripRepository. If no match is
        // found, only a loading state is shown from here.
        val trip = tripRepository.getItinerary().getTripByTripId(tripId)
        if (trip != null) {
            viewState.showTripAccess(trip, resolveTravelerRole(trip))
        } else {
            viewState.showLoading()
        }
    }

    fun resolveTravelerRole(trip: Trip): AccessMode {
        // Checks run in order, so a user who is both a listed traveler and an arranger gets
        // TRAVELER. Only a non-traveler arranger gets ARRANGER.
        return when {
            trip.containsTraveler(userContext.getUserId()) -> AccessMode.TRAVELER
            userContext.getUser().isArranger -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    /**
     * Sends the cancellation analytics for the trip's line of business;
     * logs an error when the event type is missing.
     */
    private fun trackScreenView() {
        if (tripEventType != null) {
            // A generic event carrying the line of business is sent first, followed by a
            // type-specific call through view.
            analytics.sendEvent(
                StringDecoder.decode("PPmOc"), AnalyticsParams(
                    StringDecoder.decode("PPmO5"), tripEventType.getLineOfBusiness()
                ).bundle
            )

            when (tripEventType) {
                TripEventType.FLIGHT -> view.sendRecordOnly(StringDecoder.decode("PPmOv"))
                TripEventType.HOTEL -> view.trackSelectOnly(StringDecoder.decode("PPmO7"))
                TripEventType.TRAIN -> view.trackFallback(StringDecoder.decode("PPmOj"))
                TripEventType.CAR -> view.trackWarningSimple(StringDecoder.decode("PPmOt"))
                else -> {

                }
            }
        } else {
            // The same error path as a missing booking reference, so a null type leaves a log
            // entry but no analytics.
            Logger.e(ApiException(StringDecoder.decode("PPmOC")))
        }
    }

    /**
     * Computed on each read from tripEventType. Null or FLIGHT both yield flight_icon.
     */
    val tripIconRes: Int
        get() = when (tripEventType) {
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }
}
