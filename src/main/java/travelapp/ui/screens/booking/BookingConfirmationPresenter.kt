/*
 * Drives the booking confirmation screen for one booked trip event, identified by its type,
 * booking reference and trip id. When the view first attaches, the presenter sends the
 * confirmation content to the view, may store an event number against the booking, loads the
 * itinerary to record a booked event, may schedule an automatic close, and records a screen view.
 * Button and prompt callbacks from the view then navigate, open review or share flows and record
 * analytics. Most branches key off eventType, which picks strings, icons, categories and tracking
 * calls.
 */
package travelapp.ui.screens.booking

import com.dravavo.app.R
import iqdFo0.InjectViewState
import travelapp.mobile.app.base.BasePresenter
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.Itinerary
import travelapp.mobile.app.data.trip.model.event.TripEventType
import travelapp.mobile.app.errors.ApiException
import unnamed.ActionButtonData
import unnamed.AnalyticsManager
import unnamed.BookingConfirmationView
import unnamed.ConfigManager
import unnamed.ConfirmationData
import unnamed.DaggerAppComponent
import unnamed.Di
import unnamed.EventCategory
import unnamed.EventParams
import unnamed.ItineraryRepository
import unnamed.J05
import unnamed.JE2
import unnamed.KF6
import unnamed.N06
import unnamed.NetworkMonitor
import unnamed.PaymentService
import unnamed.ReviewPromptManager
import unnamed.TripsManager
import unnamed.UserSession
import unnamed.X65
import unnamed.km0
import util.crypto.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * An empty bookingReference changes several paths: the reference is not shown, details navigation
 * falls back to the trips list, and no event number is saved.
 */
@InjectViewState
class BookingConfirmationPresenter(
    val eventType: TripEventType,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<BookingConfirmationView>() {

    @JE2
    lateinit var tracker: AnalyticsManager

    @JE2
    lateinit var bookingInfo: ItineraryRepository

    @JE2
    lateinit var analytics: UserSession

    @JE2
    lateinit var tripRepository: TripsManager

    @JE2
    lateinit var reviewPrompt: ReviewPromptManager

    @JE2
    lateinit var emailFormatter: PaymentService

    @JE2
    lateinit var featureFlags: ConfigManager

    @JE2
    lateinit var networkState: NetworkMonitor

    /**
     * Runs after the constructor properties are set; every lateinit field below depends on this
     * call, and reading one before it completes throws UninitializedPropertyAccessException.
     */
    init {
        (getComponent() as DaggerAppComponent.PresenterInjectorImpl).injectBookingConfirmationMembers(this)
    }

    // === Prompt callbacks ===

    fun onSatisfactionAnswered(positive: Boolean) {
        // A positive answer leads to the review prompt and a negative one to the share prompt;
        // each path records two actions before the view changes.
        if (positive) {
            trackAction(StringDecoder.decode("PY8u"))
            trackAction(StringDecoder.decode("PY8I"))
            viewState.showReviewPrompt()
            return
        }
        trackAction(StringDecoder.decode("PY83"))
        trackAction(StringDecoder.decode("PY81"))
        viewState.showSharePrompt()
    }

    fun onReviewPromptAnswered(positive: Boolean) {
        // Only a positive answer marks the review prompt as answered and opens the review; the
        // prompt is hidden on both paths.
        if (positive) {
            trackAction(StringDecoder.decode("PY8G"))
            reviewPrompt.markAnswered(true)
            viewState.openReview()
        } else {
            trackAction(StringDecoder.decode("PY8y"))
        }
        viewState.hidePrompt()
    }

    fun onShareAnswered(positive: Boolean) {
        if (positive) {
            trackAction(StringDecoder.decode("PY8N"))
            // The share flow receives the same label used for tracking.
            viewState.openShare(getTrackingLabel())
        } else {
            trackAction(StringDecoder.decode("PY8p"))
        }
        viewState.hidePrompt()
    }

    fun openTripDetails() {
        // With a reference, the view goes to this event's details using the current user id and
        // tripId; otherwise it shows the trips list. The shown-confirmation tracking fires after
        // either navigation.
        if (bookingReference.isNotEmpty()) {
            viewState.navigateToTripDetails(eventType, bookingInfo.getUserId(), bookingReference, tripId)
        } else {
            viewState.navigateToTrips()
        }
        trackConfirmationShown()
    }

    // Closes the screen automatically after a short delay
    fun scheduleDelayedClose() {
        // Nothing is scheduled when offline; the 2000 ms value equals CLOSE_DELAY_MS.
        if (networkState.isConnected()) {
            disposables.b(
                km0.U0(2000L, TimeUnit.MILLISECONDS, Di.c()).G0 {
                    closeWithTracking(this)
                }
            )
        }
    }

    fun loadBookingEvent() {
        // Logs the event's line of business first, then requests the itinerary; the subscription
        // is added to disposables, and success and failure go to the two handlers below.
        analytics.logEvent(StringDecoder.decode("PY8m"), EventParams(StringDecoder.decode("PY8a"), eventType.getLineOfBusiness()).bundle)
        disposables.b(
            tripRepository.getItinerary(true).c1(X65.d()).H0(J05.Z(X65.c))
                .a1({ handleEventLoaded(it) }, ::handleLoadError)
        )
    }

    private fun handleEventLoaded(itinerary: Itinerary) {
        // Looks up the event matching this type, booking reference and user id, and passes the
        // result to booked-event tracking.
        val tripEvent = itinerary.getEventWithBookingReference(eventType, bookingReference, bookingInfo.getUserId())
        tracker.trackBookedEvent(eventType, tripEvent)
    }

    private fun handleLoadError(e: Throwable) {
        N06.a.f(e, StringDecoder.decode("PY8x"))
        // A booked event is still tracked on failure, with null in place of the trip event.
        tracker.trackBookedEvent(eventType, null)
    }

    // === Analytics & tracking ===

    fun trackAction(actionName: String) {
        // The third argument joins the formatted category name, a second decoded string and
        // actionName.
        val eventCategory = getTrackingCategory()
        tracker.trackEvent(eventCategory, getTrackingLabel(), "${String.format(StringDecoder.decode("PY8i"), eventCategory.trackingName)}${StringDecoder.decode("PY8Z")}$actionName")
    }

    fun trackConfirmationAction() {
        // HIRED_CAR shares the CAR call here; any other type records nothing.
        when (eventType) {
            TripEventType.TRAIN -> tracker.trackTrainAction(StringDecoder.decode("PY8g"), StringDecoder.decode("PY8l"))
            TripEventType.CAR, TripEventType.HIRED_CAR -> tracker.trackCarAction(StringDecoder.decode("PY8X"), StringDecoder.decode("PY8J"))
            TripEventType.HOTEL -> tracker.trackHotelAction(StringDecoder.decode("PY8w"), StringDecoder.decode("PY8b"))
            TripEventType.FLIGHT -> tracker.trackFlightAction(StringDecoder.decode("PY8U"), StringDecoder.decode("PY8M"))
            else -> {}
        }
    }

    fun trackConfirmationShown() {
        // Only CAR is matched for cars here, so HIRED_CAR and other unlisted types record nothing.
        when (eventType) {
            TripEventType.TRAIN -> tracker.trackTrainAction(StringDecoder.decode("PY8t"), StringDecoder.decode("PY8j"))
            TripEventType.CAR -> tracker.trackCarAction(StringDecoder.decode("PY85"), StringDecoder.decode("PY8c"))
            TripEventType.HOTEL -> tracker.trackHotelAction(StringDecoder.decode("PY8s"), StringDecoder.decode("PY8o"))
            TripEventType.FLIGHT -> tracker.trackFlightAction(StringDecoder.decode("PY8K"), StringDecoder.decode("PY84"))
            else -> {}
        }
    }

    @KF6
    fun onAddToTrip() {
        val actionName = tracker.buildEventName(eventType, StringDecoder.decode("PY87"))
        tracker.trackEvent(getTrackingCategory(), actionName, tracker.buildEventName(eventType, StringDecoder.decode("PY8v")))
        // Hotels open their own add-to-trip screen; all other types share one.
        if (eventType != TripEventType.HOTEL) {
            viewState.openAddToTrip()
        } else {
            viewState.openAddToTripForHotel()
        }
    }

    fun saveContactEmail() {
        // Saves only when a reference exists and this type's event number is neither null nor
        // empty; unlisted types get null and are skipped.
        if (bookingReference.isNotEmpty()) {
            val eventNumber = getEventNumber()
            if (!eventNumber.isNullOrEmpty()) {
                tripRepository.updateEventNumber(bookingReference, getEventNumber(), bookingInfo.getUserId(), eventType)
            }
        }
    }

    /**
     * CAR, HIRED_CAR and any unlisted type fall to OTHER.
     */
    private fun getTrackingCategory(): EventCategory = when (eventType) {
        TripEventType.TRAIN -> EventCategory.TRAIN
        TripEventType.HOTEL -> EventCategory.HOTEL
        TripEventType.FLIGHT -> EventCategory.FLIGHT
        else -> EventCategory.OTHER
    }

    /**
     * Any type other than TRAIN, HOTEL or FLIGHT, HIRED_CAR included, gets the car message.
     */
    fun getBookedMessageRes(): Int = when (eventType) {
        TripEventType.TRAIN -> R.string.your_train_is_booked
        TripEventType.HOTEL -> R.string.your_hotel_is_booked
        TripEventType.FLIGHT -> R.string.your_flight_is_booked
        else -> R.string.your_car_is_booked
    }

    /**
     * CAR has its own icon and the fallback is the flight icon, so HIRED_CAR shows the flight
     * icon.
     */
    private fun getIconRes(): Int = when (eventType) {
        TripEventType.TRAIN -> R.drawable.rail_icon
        TripEventType.CAR -> R.drawable.car_icon
        TripEventType.HOTEL -> R.drawable.hotel_icon
        else -> R.drawable.flight_icon
    }

    /**
     * Formats the category's trackingName into a decoded pattern; a CAR booking, for example, uses
     * the OTHER category's name.
     */
    fun getTrackingLabel(): String = String.format(StringDecoder.decode("PY8h"), getTrackingCategory().trackingName)

    /**
     * Reads the stored number for this event type from the trips manager; unlisted types yield
     * null.
     */
    fun getEventNumber(): String? = when (eventType) {
        TripEventType.TRAIN -> tripRepository.getTrainEventNumber()
        TripEventType.CAR -> tripRepository.getCarEventNumber()
        TripEventType.HOTEL -> tripRepository.getHotelEventNumber()
        TripEventType.FLIGHT -> tripRepository.getFlightEventNumber()
        else -> null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Sequence: the view gets its content first, the event number is saved before the
        // itinerary is fetched, and auto-close needs both the flag here and a connection inside
        // scheduleDelayedClose.
        showConfirmation()
        saveContactEmail()
        loadBookingEvent()
        if (featureFlags.isAutoCloseEnabled()) {
            scheduleDelayedClose()
        }
        trackScreenView()
    }

    private fun showConfirmation() {
        // The reference is shown only when it is non-empty and differs from a decoded value;
        // otherwise an ApiException is passed to N06.a.e, and the rest of the confirmation is
        // still built.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("PY8e")) {
            viewState.showBookingReference(bookingReference)
        } else {
            N06.a.e(ApiException(StringDecoder.decode("PY8n")))
        }
        val formattedEmail = emailFormatter.formatEmail(bookingInfo.getUserId())
        // An empty formatted email selects the without-email text.
        val messageRes = if (formattedEmail.isEmpty()) R.string.trip_confirmation_without_email else R.string.trip_will_send_confirmation
        viewState.showConfirmationData(
            ConfirmationData(
                getIconRes(),
                getBookedMessageRes(),
                messageRes,
                formattedEmail,
                ActionButtonData(R.string.view_trip_details) { openTripDetails() },
                ActionButtonData(R.string.add_to_trip, R.drawable.icon__add) { onAddToTrip() }
            )
        )
    }

    private fun trackScreenView() {
        // Records one screen name per type; HIRED_CAR and other unlisted types record none.
        when (eventType) {
            TripEventType.TRAIN -> tracker.trackTrainScreen(StringDecoder.decode("PY82"))
            TripEventType.CAR -> tracker.trackCarScreen(StringDecoder.decode("PY8d"))
            TripEventType.HOTEL -> tracker.trackHotelScreen(StringDecoder.decode("PY8E"))
            TripEventType.FLIGHT -> tracker.trackFlightScreen(StringDecoder.decode("PY8S"))
            else -> {}
        }
    }

    companion object {
        const val CLOSE_DELAY_MS = 2000
        /**
         * Records the close action under the screen's category before closing the view; the
         * delayed close calls this.
         */
        private fun closeWithTracking(presenter: BookingConfirmationPresenter) {
            presenter.trackAction(StringDecoder.decode("PY88"))
            presenter.viewState.close()
        }
    }
}
