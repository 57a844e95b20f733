/*
 * Drives the screen shown after a trip is cancelled. On first attach it shows the booking
 * reference and a confirmation model, then logs a screen-view event keyed to the trip's event
 * type. The model's two buttons hold lambdas that call showCancelOutcome and openTripSummary, so
 * those paths run only when tapped. Each path first makes a tracking call chosen by tripEventType,
 * then hands the view a destination. Dependencies arrive by field injection in init, so all
 * lateinit fields are set before any of this runs.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import app.trips.model.booking.Trip
import app.trips.model.booking.TripEventType
import app.trips.model.booking.TripRole
import app.core.trips.errors.MessageException
import app.core.trips.presenter.BasePresenter
import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.InjectViewState
import util.text.StringDecoder
import unnamed.ActionButton
import unnamed.Analytics
import unnamed.AnalyticsBundle
import unnamed.AppComponent
import unnamed.CancelConfirmationView
import unnamed.CancelOutcome
import unnamed.ConfirmationModel
import unnamed.EmailFormatter
import unnamed.Inject
import unnamed.Logger
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.Tracker
import unnamed.TripRepository
import unnamed.VisibleForTesting

@InjectViewState
class CancelConfirmationPresenter (
    private val tripEventType: TripEventType?,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<CancelConfirmationView>() {

    /**
     * Despite its name, this field holds the Tracker used for per-product page and action
     * tracking; screen output goes through viewState instead.
     */
    @Inject
    lateinit var view: Tracker

    @Inject
    lateinit var session: SessionManager

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var emailFormatter: EmailFormatter

    @Inject
    lateinit var featureToggles: SettingsStore

    init {
        (component() as AppComponent.PresenterComponent).inject(this)
    }

    /**
     * Content is pushed to the view before tracking, so it is already set even if a tracking call
     * throws.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmation()
        trackScreenView()
    }

    /**
     * A null event type skips both the analytics event and page tracking and is only logged as an
     * error; a type outside the four listed still gets the analytics event but no page call.
     */
    private fun trackScreenView() {
        if (tripEventType != null) {
            analytics.logEvent(StringDecoder.decode("mmdms"), AnalyticsBundle(StringDecoder.decode("mmdmv"), tripEventType.lineOfBusiness).bundle)
            when (tripEventType) {
                TripEventType.FLIGHT -> view.trackFlightPage(StringDecoder.decode("mmdmZ"))
                TripEventType.HOTEL -> view.trackHotelPage(StringDecoder.decode("mmdmR"))
                TripEventType.TRAIN -> view.trackTrainPage(StringDecoder.decode("mmdm4"))
                TripEventType.CAR -> view.trackCarPage(StringDecoder.decode("mmdmN"))
                else -> {}
            }
        } else {
            Logger.e(MessageException(StringDecoder.decode("mmdmq")))
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun showConfirmation() {
        // The reference is shown only when non-empty and not equal to one decoded sentinel string;
        // otherwise the error is logged and the rest of the confirmation is still built.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("mmdK0")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.e(MessageException(StringDecoder.decode("mmdKM")))
        }
        val email = emailFormatter.formatEmail(session.userId())
        // An empty formatted email selects the message without an address; the email string is
        // passed to the model in both cases.
        val messageId = if (email.isNotEmpty()) R.string.trip_will_send_confirmation else R.string.trip_confirmation_without_email
        // messageId is passed positionally between named arguments, which Kotlin accepts only
        // while it stays in ConfirmationModel's third parameter position.
        viewState.showConfirmationModel(
            ConfirmationModel(
                imageResId = iconRes,
                headerStringId = R.string.trip_cancel_confirmation_header,
                messageId,
                email = email,
                primaryAction = ActionButton(actionTextId = R.string.make_new_booking, action = { showCancelOutcome() }),
                secondaryAction = ActionButton(actionTextId = R.string.view_my_trips, action = { openTripSummary() })
            )
        )
    }

    /**
     * Null or unlisted event types fall back to the flight icon; for example, a null tripEventType
     * yields R.drawable.flight_icon.
     */
    val iconRes: Int
        get() {
            return when (tripEventType) {
                TripEventType.FLIGHT -> R.drawable.flight_icon
                TripEventType.HOTEL -> R.drawable.hotel_icon
                TripEventType.TRAIN -> R.drawable.rail_icon
                TripEventType.CAR -> R.drawable.car_icon
                else -> R.drawable.flight_icon
            }
        }

    @VisibleForTesting(otherwise = 2)
    fun showCancelOutcome() {
        // Null or unlisted types map to CancelOutcome.FLIGHT with no tracking call, so only the
        // four named types are tracked here.
        val outcome = when (tripEventType) {
            TripEventType.FLIGHT -> {
                view.trackFlightAction(StringDecoder.decode("mmdm8"), StringDecoder.decode("mmdmd"))
                CancelOutcome.FLIGHT
            }
            TripEventType.HOTEL -> {
                view.trackHotelAction(StringDecoder.decode("mmdmo"), StringDecoder.decode("mmdmY"))
                CancelOutcome.HOTEL
            }
            TripEventType.TRAIN -> {
                view.trackTrainAction(StringDecoder.decode("mmdmg"), StringDecoder.decode("mmdmk"))
                CancelOutcome.TRAIN
            }
            TripEventType.CAR -> {
                view.trackCarAction(StringDecoder.decode("mmdmt"), StringDecoder.decode("mmdmU"))
                CancelOutcome.CAR
            }
            else -> CancelOutcome.FLIGHT
        }
        viewState.startNewBooking(outcome)
    }

    @VisibleForTesting(otherwise = 2)
    fun openTripSummary() {
        when (tripEventType) {
            TripEventType.FLIGHT -> view.trackFlightAction(StringDecoder.decode("mmdm6"), StringDecoder.decode("mmdmO"))
            TripEventType.HOTEL -> view.trackHotelAction(StringDecoder.decode("mmdmj"), StringDecoder.decode("mmdmh"))
            TripEventType.TRAIN -> view.trackTrainAction(StringDecoder.decode("mmdmz"), StringDecoder.decode("mmdml"))
            TripEventType.CAR -> view.trackCarAction(StringDecoder.decode("mmdmG"), StringDecoder.decode("mmdmL"))
            else -> {}
        }

        // With trip refresh enabled, navigation uses only the ids and the local trip store is not
        // read.
        if (featureToggles.isTripRefreshEnabled()) {
            viewState.openTripSummary(TripSummaryParams(tripId, bookingReference = bookingReference))
        } else {
            val trip = tripRepository.tripStore().getTripByTripId(tripId)
            // Without the toggle, a trip missing from the local store falls back to the general
            // trips list instead of its details.
            if (trip != null) viewState.openTripDetails(trip, getUserRole(trip)) else viewState.openTrips()
        }
    }

    /**
     * The checks run in order, so a user who is both a traveler on the trip and an arranger gets
     * TRAVELER.
     */
    fun getUserRole(trip: Trip): TripRole {
        return when {
            trip.containsTraveler(session.userId()) -> TripRole.TRAVELER
            session.profile().isArranger -> TripRole.ARRANGER
            else -> TripRole.OTHER
        }
    }

}
