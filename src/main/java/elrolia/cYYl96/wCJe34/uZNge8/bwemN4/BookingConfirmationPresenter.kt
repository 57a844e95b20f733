package elrolia.cYYl96.wCJe34.uZNge8.bwemN4

import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEventType
import com.example.travel.exception.MissingExtraException
import com.example.travel.presenter.BasePresenter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import stringcodec.runtime.StringDecoder
import timber.log.Timber
import unnamed.ActionItem
import unnamed.AnalyticsLogger
import unnamed.AppComponent
import unnamed.BookingConfirmationView
import unnamed.BookingProvider
import unnamed.BundleBuilder
import unnamed.C73
import unnamed.CarAnalytics
import unnamed.ConfirmationContent
import unnamed.EmailProvider
import unnamed.FeatureFlags
import unnamed.NetworkMonitor
import unnamed.PW
import unnamed.Preferences
import unnamed.Sc4
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.Strings
import unnamed.TripCategory
import unnamed.TripRepository

/**
 * Presenter for the booking confirmation screen.
 *
 * This class handles the logic for booking confirmation, including showing the booking
 * details, tracking analytics and reacting to the user's answers.
 *
 * @param tripType The type of trip event (TRAIN, CAR, HOTEL, etc.).
 * @param bookingReference The reference number for the booking.
 * @param tripId The ID of the trip.
 */
@InjectViewState
class BookingConfirmationPresenter(
    val tripType: TripEventType,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<BookingConfirmationView>() {

    @Inject
    lateinit var tracker: CarAnalytics
    @Inject
    lateinit var bookingProvider: BookingProvider
    @Inject
    lateinit var analytics: AnalyticsLogger
    @Inject
    lateinit var tripRepository: TripRepository
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var emailProvider: EmailProvider
    @Inject
    lateinit var featureFlags: FeatureFlags
    @Inject
    lateinit var networkMonitor: NetworkMonitor

    /**
     * Inject dependencies into the presenter.
     */
    init {
        (appComponent() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * Called when the presenter is first attached to the view.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The header is shown before loading trip data so the screen has content while getTrips is
        // still in flight.
        showConfirmationHeader()
        syncTripData()
        loadTripEvent()

        // Schedule the delayed prompt if enabled
        if (featureFlags.isDelayedPromptEnabled()) {
            scheduleDelayedRefresh()
        }
        // The screen view is tracked last and does not wait for the delayed prompt; the prompt
        // only schedules a timer.
        trackScreenView()
    }

    /**
     * Displays the confirmation header view based on the booking reference.
     */
    private fun showConfirmationHeader() {
        // An empty reference and one equal to the decoded sentinel value are both treated as
        // missing; the header then logs an error instead of showing a reference.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("338V")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Timber.e(MissingExtraException(StringDecoder.decode("338s")))
        }

        // An empty email selects the message variant that promises no confirmation email;
        // otherwise the address is shown with the "will send" message.
        val bookingEmail = emailProvider.getEmail(bookingProvider.getUserId())
        val emailRes = if (bookingEmail.isEmpty()) R.string.trip_confirmation_without_email else R.string.trip_will_send_confirmation

        val model = ConfirmationContent(
            getTripIconRes(), getBookedMessageRes(), emailRes, bookingEmail,
            ActionItem(R.string.view_trip_details) {
                showTripDetails()
            },
            ActionItem(R.string.add_to_trip, R.drawable.icon__add) {
                onAddToTrip()
            }
        )
        viewState.showConfirmation(model)
    }

    /**
     * Tracks the screen view based on the trip type.
     */
    private fun trackScreenView() {
        when (tripType) {
            TripEventType.TRAIN -> tracker.trackTrainScreen(StringDecoder.decode("3388"))
            TripEventType.CAR -> tracker.trackCarScreen(StringDecoder.decode("338d"))
            TripEventType.HOTEL -> tracker.trackHotelScreen(StringDecoder.decode("338c"))
            TripEventType.FLIGHT -> tracker.trackFlightScreen(StringDecoder.decode("338J"))
            else -> {
            }
        }
    }

    /**
     * Loads the trip event based on the trip type and booking reference.
     */
    fun loadTripEvent() {
        analytics.logEvent(
            StringDecoder.decode("3380"),
            BundleBuilder(StringDecoder.decode("3384"), tripType.getLineOfBusiness()).bundle
        )
        // getTrips(true) runs on the background scheduler and delivers on the main one; the trip
        // context is set from the event matching tripType, bookingReference and the current user
        // id.
        val disposable = tripRepository.getTrips(true)
            .c1(SchedulerProvider.background())
            .H0(C73.Z(SchedulerProvider.main))
            .a1({ tripEvent ->
                tracker.setTripContext(tripType, tripEvent.getEventWithBookingReference(tripType, bookingReference, bookingProvider.getUserId()))
            }) { throwable ->
                Timber.e(throwable, StringDecoder.decode("338Dp"))
                // On a failed trip load the tracker still receives a context, with a null event,
                // so later tracking calls see the trip type even without a matched event.
                tracker.setTripContext(tripType, null)
            }
        // Registering the subscription lets the presenter dispose it when it is destroyed, so the
        // callback cannot reach a detached tracker or view.
        disposables.b(disposable)
    }

    /**
     * Tracks an action with a specific name.
     *
     * @param actionName The name of the action to track.
     */
    fun trackAction(actionName: String) {
        // The label is the formatted category label, a separator and the action name joined
        // together, so it changes with the trip category.
        tracker.trackEvent(getTripCategory(), getTypeLabel(),
            Strings.join(String.format(StringDecoder.decode("3389"), getTripCategory().label), StringDecoder.decode("3387"), actionName)
        )
    }

    /**
     * Tracks the trip details based on the trip type.
     */
    fun trackTripDetails() {
        when (tripType) {
            TripEventType.TRAIN -> tracker.trackTrainAction(StringDecoder.decode("338B"), StringDecoder.decode("338P"))
            TripEventType.CAR -> tracker.trackCarAction(StringDecoder.decode("3381"), StringDecoder.decode("338r"))
            TripEventType.HOTEL -> tracker.trackHotelAction(StringDecoder.decode("338a"), StringDecoder.decode("338l"))
            TripEventType.FLIGHT -> tracker.trackFlightAction(StringDecoder.decode("338p"), StringDecoder.decode("3385"))
            else -> {
            }
        }
    }

    /**
     * Handles the action to add the booking to the trip.
     */
    @Sc4
    fun onAddToTrip() {
        val action = tracker.buildLabel(tripType, StringDecoder.decode("338F"))
        val tripLabel = tracker.buildLabel(tripType, StringDecoder.decode("338w"))
        tracker.trackEvent(getTripCategory(), action, tripLabel)

        // Only HOTEL uses its own add-to-trip screen; every other type, including ones without a
        // dedicated category, opens the general one.
        if (tripType != TripEventType.HOTEL) {
            viewState.openAddToTrip()
        } else {
            viewState.openAddHotelToTrip()
        }
    }

    /**
     * Syncs the trip data if there is a valid booking reference and trip contact.
     */
    fun syncTripData() {
        // Sync needs both a reference and a non-empty contact; types without a contact getter
        // return null from getTripContact, so they are never synced.
        if (bookingReference.isNotEmpty() && !getTripContact().isNullOrEmpty()) {
            // getTripContact is called a second time here, so the contact is read from the
            // repository twice.
            tripRepository.syncBooking(bookingReference, getTripContact(), bookingProvider.getUserId(), tripType)
        }
    }

    /**
     * Shows the delayed prompt if the network is available.
     */
    fun scheduleDelayedRefresh() {
        if (networkMonitor.isConnected()) {
            // The timer runs on the scheduler from SchedulerFactory and the body calls viewState
            // directly; the disposable goes into disposables so the prompt is not shown after the
            // presenter is torn down. With no connection the prompt is skipped, not retried.
            val disposable = PW.U0(DELAY_MS.toLong(), TimeUnit.MILLISECONDS, SchedulerFactory.timerScheduler()).G0 {
                trackAction(StringDecoder.decode("338x"))
                viewState.showDelayedPrompt()
            }
            disposables.b(disposable)
        }
    }

    /**
     * Gets the trip category based on the trip type.
     *
     * @return The corresponding trip category.
     */
    private fun getTripCategory(): TripCategory {
        // Any type other than TRAIN, HOTEL or FLIGHT falls back to CAR, so categories and labels
        // for those types are reported as car.
        return when (tripType) {
            TripEventType.TRAIN -> TripCategory.TRAIN
            TripEventType.HOTEL -> TripCategory.HOTEL
            TripEventType.FLIGHT -> TripCategory.FLIGHT
            else -> TripCategory.CAR
        }
    }

    /**
     * Gets the icon resource ID based on the trip type.
     *
     * @return The icon resource ID.
     */
    private fun getTripIconRes(): Int {
        // Unlisted types fall back to the flight icon, while getBookedMessageRes falls back to the
        // car message; the two defaults differ.
        return when (tripType) {
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            else -> R.drawable.flight_icon
        }
    }

    /**
     * Handles the user's answer to the follow-up question.
     *
     * @param sendEmail Whether the user answered positively.
     */
    fun onEmailConfirmed(sendEmail: Boolean) {
        if (sendEmail) {
            trackAction(StringDecoder.decode("338Y"))
            viewState.openFollowUp(getTypeLabel())
        } else {
            trackAction(StringDecoder.decode("338j"))
        }
        // The prompt is dismissed on either answer.
        viewState.dismissPrompt()
    }

    /**
     * Shows the trip details view.
     */
    fun showTripDetails() {
        // Without a reference there is no single booking to open, so the trip list is shown
        // instead; tracking happens in both cases.
        if (bookingReference.isNotEmpty()) {
            viewState.openTripDetails(tripType, bookingProvider.getUserId(), bookingReference, tripId)
        } else {
            viewState.openTripList()
        }
        trackTripDetails()
    }

    /**
     * Gets the trip contact based on the trip type.
     *
     * @return The trip contact string, or null if not applicable.
     */
    fun getTripContact(): String? {
        return when (tripType) {
            TripEventType.TRAIN -> tripRepository.getTrainContact()
            TripEventType.CAR -> tripRepository.getCarContact()
            TripEventType.HOTEL -> tripRepository.getHotelContact()
            TripEventType.FLIGHT -> tripRepository.getFlightContact()
            else -> null
        }
    }

    /**
     * Gets the message resource ID based on the trip type.
     *
     * @return The message resource ID.
     */
    fun getBookedMessageRes(): Int {
        return when (tripType) {
            TripEventType.TRAIN -> R.string.your_train_is_booked
            TripEventType.HOTEL -> R.string.your_hotel_is_booked
            TripEventType.FLIGHT -> R.string.your_flight_is_booked
            else -> R.string.your_car_is_booked
        }
    }

    /**
     * Handles the user's answer to the delayed prompt.
     *
     * @param confirmed Whether the user answered positively.
     */
    fun onConfirmationAnswer(confirmed: Boolean) {
        // Each answer records two tracking actions before the feedback is shown.
        if (confirmed) {
            trackAction(StringDecoder.decode("338W"))
            trackAction(StringDecoder.decode("338De"))
            viewState.showPositiveFeedback()
        } else {
            trackAction(StringDecoder.decode("338DD"))
            trackAction(StringDecoder.decode("338D3"))
            viewState.showNegativeFeedback()
        }
    }

    /**
     * Gets the type label for the trip category.
     *
     * @return The type label string.
     */
    fun getTypeLabel(): String {
        return String.format(StringDecoder.decode("338H"), getTripCategory().label)
    }

    /**
     * Tracks an action based on the trip type.
     */
    fun trackTripCancel() {
        when (tripType) {
            TripEventType.TRAIN -> tracker.trackTrainAction(StringDecoder.decode("338Dt"), StringDecoder.decode("338DG"))
            // HIRED_CAR is tracked as a car here, unlike trackScreenView and trackTripDetails
            // where it falls into the empty branch.
            TripEventType.CAR, TripEventType.HIRED_CAR -> tracker.trackCarAction(StringDecoder.decode("338Dz"), StringDecoder.decode("338DA"))
            TripEventType.HOTEL -> tracker.trackHotelAction(StringDecoder.decode("338DQ"), StringDecoder.decode("338Dq"))
            TripEventType.FLIGHT -> tracker.trackFlightAction(StringDecoder.decode("338Dg"), StringDecoder.decode("338Dh"))
            else -> {
                // No action for other trip types
            }
        }
    }

    /**
     * Handles the user's response to a reminder.
     *
     * @param addReminder Whether the user wants to add a reminder.
     */
    fun onReminderResult(addReminder: Boolean) {
        if (addReminder) {
            trackAction(StringDecoder.decode("338DI"))
            // The reminder preference is only ever set to true here; declining leaves any earlier
            // value unchanged.
            preferences.setReminderEnabled(true)
            viewState.showReminderConfirmation()
        } else {
            trackAction(StringDecoder.decode("338DU"))
        }
        viewState.dismissPrompt()
    }

    /**
     * Companion object containing constants for the presenter.
     */
    companion object {
        /** Delay in milliseconds before the prompt is shown. */
        const val DELAY_MS = 2000
    }
}
