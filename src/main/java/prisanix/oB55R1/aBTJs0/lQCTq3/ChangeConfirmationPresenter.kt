/*
 * Builds the content of the change confirmation screen and decides where the user goes next from
 * it. The activity creates it with the trip event type, booking reference and trip id, and its
 * other dependencies are injected in init. On the first view attach, loadConfirmationScreen sends
 * the title and ConfirmationScreenAttributes to the view state. The attributes' two actions call
 * back into showTripDetails and confirmChange. All three of these methods also report to the
 * Tracker, using names built from the event type.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import corporate.travel.app.errors.MessageException
import corporate.travel.app.presenter.BasePresenter
import app.trips.model.booking.Trip
import app.trips.model.booking.TripEventType
import app.trips.model.booking.TripRole
import javax.inject.Inject
import moxy.InjectViewState
import protection.strings.StringDecoder
import unnamed.ChangeConfirmationView
import unnamed.Components
import unnamed.ConfirmationAction
import unnamed.ConfirmationScreenAttributes
import unnamed.EmailFormatter
import unnamed.Logger
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.TripRepository

@InjectViewState
class ChangeConfirmationPresenter(
    private val tripEventType: TripEventType,
    private val bookingReference: String,
    private val tripId: String,
) : BasePresenter<ChangeConfirmationView>() {

    @Inject
    lateinit var tripContext: SessionManager

    @Inject
    lateinit var tripsProvider: TripRepository

    @Inject
    lateinit var emailFormatter: EmailFormatter

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var featureFlags: SettingsStore

    /**
     * Injection has to run before any method touches the lateinit fields, otherwise they throw
     * UninitializedPropertyAccessException.
     */
    init {
        (componentBuilder() as Components.PresenterComponent).inject(this)
    }

    /**
     * Picks the header icon: FLIGHT, HOTEL, TRAIN and CAR have their own icons, and any other type
     * reuses the flight icon.
     */
    private val tripIconResId: Int
        get() = when (tripEventType) {
            TripEventType.FLIGHT -> R.drawable.flight_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }

    /**
     * CAR has no case here, so it falls into OTHER even though it has its own icon above.
     */
    val analyticsCategory: TrackingKeys
        get() = when (tripEventType) {
            TripEventType.FLIGHT -> TrackingKeys.FLIGHT
            TripEventType.HOTEL -> TrackingKeys.HOTEL
            TripEventType.TRAIN -> TrackingKeys.TRAIN
            else -> TrackingKeys.OTHER
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only for the first attached view; Moxy's view state replays the commands to views
        // that attach later, so the screen is built once.
        loadConfirmationScreen()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun loadConfirmationScreen() {
        when {
            // The title is set only for a non-empty reference that is not equal to the decoded
            // string. Otherwise an error is logged, the title is left unchanged, and the rest of
            // the screen is still built.
            bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("mmdKD") -> {
                viewState.showBookingReference(bookingReference)
            }
            else -> {
                val exception = MessageException(StringDecoder.decode("mmdKu"))
                Logger.e(exception)
            }
        }

        val email = emailFormatter.emailForUser(tripContext.currentUserId)
        // An empty email picks the body text that mentions no email; the email itself is still
        // passed into the attributes.
        val bodyResId = when {
            email.isNotEmpty() -> R.string.trip_will_send_confirmation
            else -> R.string.trip_confirmation_without_email
        }

        // The first action opens trip details; the second, with the add icon, runs confirmChange.
        val confirmationScreenAttributes = ConfirmationScreenAttributes(
            tripIconResId,
            R.string.trip_change_confirmation_header,
            bodyResId,
            email,
            ConfirmationAction(
                R.string.view_trip_details,
            ) { showTripDetails() },
            ConfirmationAction(
                R.string.add_to_trip,
                R.drawable.icon__add,
            ) { confirmChange() }
        )
        viewState.showConfirmation(confirmationScreenAttributes)

        analytics.trackScreen(
            analytics.buildTrackingName(tripEventType, StringDecoder.decode("mmdKv"))
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showTripDetails() {
        // With the flag on, the refresh summary is opened from the id and reference alone; with it
        // off, the trip must be found in the local store.
        val featureResult = featureFlags.isTripRefreshEnabled()

        if (featureResult) {
            val tripSummaryParams = TripSummaryParams(
                tripUuid = tripId,
                transactionLocator = bookingReference,
            )
            viewState.openTripRefreshSummary(tripSummaryParams)
        } else {
            val trip = tripsProvider.tripStore().getTripByTripId(tripId)
            if (trip != null) {
                viewState.openTripSummary(trip, resolveAccessMode(trip))
            } else {
                // A trip id missing from the store closes the screen instead of opening a summary.
                viewState.closeScreen()
            }
        }

        // Tracked after whichever branch ran, including the close.
        analytics.trackAction(
            analytics.buildTrackingName(tripEventType, StringDecoder.decode("mmdKI")),
            analytics.buildTrackingName(tripEventType, StringDecoder.decode("mmdKF"))
        )
    }

    /**
     * The checks run in order, so a user who is both a traveler on the trip and an arranger gets
     * TRAVELER.
     */
    private fun resolveAccessMode(trip: Trip): TripRole = when {
        trip.containsTraveler(tripContext.currentUserId) -> TripRole.TRAVELER
        tripContext.currentUser.isArranger() -> TripRole.ARRANGER
        else -> TripRole.OTHER
    }

    @VisibleForTesting
    fun confirmChange() {
        val event = analytics.buildTrackingName(tripEventType, StringDecoder.decode("mmdKC"))
        val label = analytics.buildTrackingName(tripEventType, StringDecoder.decode("mmdKb"))
        analytics.trackEvent(analyticsCategory, event, label)

        // Only HOTEL leads to the hotel search; every other type, CAR included, opens the trip
        // search.
        when (tripEventType) {
            TripEventType.HOTEL -> viewState.openHotelSearch()
            else -> viewState.openTripSearch()
        }
    }
}
