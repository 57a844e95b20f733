/*
 * Drives the confirmation screen shown after a trip cancellation. When the view first attaches, it
 * sends the booking reference and a ConfirmationViewModel to the view, then records screen
 * analytics. The model's two buttons hold lambdas that call back into navigateToNewBooking and
 * navigateToViewTrips, so later taps re-enter this presenter. All branching depends on the
 * nullable tripEventType given at construction, and FLIGHT is the fallback for both the icon and
 * the booking target.
 */
package ncg646.veBw33.uAsOt8.bFzSu8

import androidx.annotation.VisibleForTesting

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import common.text.StringDecoder

import app.travel.mobile.trips.model.response.card.Trip
import app.travel.mobile.trips.model.response.card.TripEventType
import app.travel.mobile.trips.model.response.card.AccessMode
import travel.mobile.app.errors.AppException
import travel.mobile.app.base.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import timber.log.Timber

import unnamed.ActionButton
import unnamed.AnalyticsTracker
import unnamed.BundleBuilder
import unnamed.CancelConfirmationView
import unnamed.CancelScreenState
import unnamed.ConfirmationViewModel
import unnamed.EmailFormatter
import unnamed.FeatureFlags
import unnamed.PresenterComponent
import unnamed.Session
import unnamed.Tracker
import unnamed.TripStore

/**
 * bookingReference and tripId are fixed at construction and serve both for display and for the
 * trip summary or cache lookup.
 */
@InjectViewState
class CancelConfirmationPresenter(private val tripEventType: TripEventType?, private val bookingReference: String, private val tripId: String) : BasePresenter<CancelConfirmationView>() {

    @Inject
    lateinit var navigator: Tracker
    @Inject
    lateinit var userSession: Session
    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    lateinit var tripRepository: TripStore
    @Inject
    lateinit var emailFormatter: EmailFormatter
    @Inject
    lateinit var configuration: FeatureFlags

    /**
     * Injection runs during construction, so every lateinit field is set before onFirstViewAttach
     * can use it.
     */
    init {
        (getComponent() as PresenterComponent.Builder).inject(this)
    }

    private fun trackScreenView() {
        // With no event type, nothing is tracked and an error is logged instead. Otherwise a
        // general event carrying the line of business is sent first, then a screen hit specific to
        // the type.
        tripEventType?.let {
            val contextBundle = BundleBuilder(StringDecoder.decode("ZLpR2"), it.lineOfBusiness).bundle
            tracker.trackEvent(StringDecoder.decode("ZLpRX"), contextBundle)
            // Types other than the four listed send only the general event.
            when (tripEventType) {
                TripEventType.FLIGHT -> {
                    navigator.trackFlightScreen(StringDecoder.decode("ZLpRW"))
                }

                TripEventType.HOTEL -> {
                    navigator.trackHotelScreen(StringDecoder.decode("ZLpR6"))
                }

                TripEventType.TRAIN -> {
                    navigator.trackTrainScreen(StringDecoder.decode("ZLpRg"))
                }

                TripEventType.CAR -> {
                    navigator.trackCarScreen(StringDecoder.decode("ZLpRI"))
                }

                else -> {}
            }
        } ?: Timber.e(AppException(StringDecoder.decode("ZLpRy")))
    }

    // Travelers of the trip come first, then arrangers, everyone else gets the restricted mode
    fun getAccessMode(trip: Trip): AccessMode {
        if (trip.containsTraveler(userSession.currentUser())) {
            return AccessMode.TRAVELER
        }
        if (userSession.profile().isArranger) {
            return AccessMode.ARRANGER
        }
        return AccessMode.OTHER
    }

    /**
     * A null or unlisted type falls back to the flight icon, matching the fallback in
     * navigateToNewBooking.
     */
    fun getHeaderIconRes(): Int {
        return when (tripEventType) {
            TripEventType.FLIGHT -> R.drawable.flight_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun navigateToNewBooking() {
        // A null or unlisted type opens the flight booking flow without sending any tracking
        // action.
        when (tripEventType) {
            TripEventType.FLIGHT -> {
                navigator.trackFlightAction(StringDecoder.decode("ZLpRq"), StringDecoder.decode("ZLpRo"))
                viewState.openNewBooking(CancelScreenState.FLIGHT)
            }
            TripEventType.HOTEL -> {
                navigator.trackHotelAction(StringDecoder.decode("ZLpRi"), StringDecoder.decode("ZLpRP"))
                viewState.openNewBooking(CancelScreenState.HOTEL)
            }
            TripEventType.TRAIN -> {
                navigator.trackTrainAction(StringDecoder.decode("ZLpRv"), StringDecoder.decode("ZLpRw"))
                viewState.openNewBooking(CancelScreenState.TRAIN)
            }
            TripEventType.CAR -> {
                navigator.trackCarAction(StringDecoder.decode("ZLpRH"), StringDecoder.decode("ZLpRc"))
                viewState.openNewBooking(CancelScreenState.CAR)
            }
            else -> {
                viewState.openNewBooking(CancelScreenState.FLIGHT)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun navigateToViewTrips() {
        // A null or unlisted type skips tracking but still navigates below.
        when (tripEventType) {
            TripEventType.FLIGHT -> {
                navigator.trackFlightAction(StringDecoder.decode("ZLpRK"), StringDecoder.decode("ZLpR8"))
            }
            TripEventType.HOTEL -> {
                navigator.trackHotelAction(StringDecoder.decode("ZLpRV"), StringDecoder.decode("ZLpRf"))
            }
            TripEventType.TRAIN -> {
                navigator.trackTrainAction(StringDecoder.decode("ZLpRr"), StringDecoder.decode("ZLpRe"))
            }
            TripEventType.CAR -> {
                navigator.trackCarAction(StringDecoder.decode("ZLpRN"), StringDecoder.decode("ZLpRm"))
            }
        }
        // With the flag on, the summary screen opens from the ids alone. Otherwise the cached trip
        // is looked up, and if it is not cached the user lands on the trip list.
        if (configuration.isTripSummaryEnabled()) {
            viewState.openTripSummary(TripSummaryParams(tripId = tripId, tripConfNumber = bookingReference))
        } else {
            // For example, a cached trip whose travelers include the current user opens with
            // AccessMode.TRAVELER.
            tripRepository.tripCache().getTripByTripId(tripId)?.let { trip ->
                viewState.openTripDetails(trip, getAccessMode(trip))
            } ?: viewState.openTripList()
        }
    }

    /**
     * Moxy calls this once for the first attached view, so the confirmation and the screen
     * tracking are not repeated when the view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmation()
        trackScreenView()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showConfirmation() {
        // An empty reference, or one equal to the decoded sentinel, is not displayed and is logged
        // as an error. The rest of the confirmation is still built.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("ZLpRn")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Timber.e(AppException(StringDecoder.decode("ZLpRT")))
        }

        val formattedEmail = emailFormatter.format(userSession.currentUser())
        // An empty formatter result selects the wording without an email. Any text selects the
        // message that names the address.
        val confirmationEmailMsgId = if (formattedEmail.isNotEmpty()) {
            R.string.trip_will_send_confirmation
        } else {
            R.string.trip_confirmation_without_email
        }

        // Button actions are lambdas, so navigation runs only when the view invokes them, and the
        // feature flag is read at tap time.
        val confirmationViewModel = ConfirmationViewModel(
                headerImage = getHeaderIconRes(),
                headerTitle = R.string.trip_cancel_confirmation_header,
                confirmationMessage = confirmationEmailMsgId,
                confirmationEmail = formattedEmail,
                top = ActionButton(label = R.string.make_new_booking, action = { navigateToNewBooking() }),
                bottom = ActionButton(label = R.string.view_my_trips, action = { navigateToViewTrips() }))

        viewState.showConfirmationDetails(confirmationViewModel)
    }
}
