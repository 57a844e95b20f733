/*
 * Drives a booking confirmation screen for one trip event type and records analytics as the user
 * moves through its dialogs. Injection in init fills every lateinit field before onFirstViewAttach
 * reads them. On first attach the presenter shows the reference and a confirmation dialog, saves
 * trip details, and fetches bookings to hand the matching event to the tracker. If the feature
 * flag allows, it also starts a delayed prompt, and it logs a screen view. The when blocks over
 * eventType pick icons, messages, tracking categories and tracker calls, and unlisted types fall
 * to car or flight defaults, to null, or to no call.
 */
package prisanix.oB55R1.aBTJs0.dL9f59.hzbO63

import com.dravavo.app.R
import moxy.InjectViewState
import java.util.concurrent.TimeUnit
import com.travel.app.util.text.StringDecoder
import unnamed.Analytics
import unnamed.AndroidSchedulers
import unnamed.BookingConfirmationView
import unnamed.ConfirmationDialog
import unnamed.ConnectivityChecker
import unnamed.DialogButton
import unnamed.EmailRepository
import unnamed.EventBundle
import unnamed.ExcludeFiltering
import unnamed.Inject
import unnamed.Logger
import unnamed.Observable
import unnamed.PresenterComponent
import unnamed.SchedulerFactory
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.Schedulers
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.TrackingParams
import unnamed.TripPreferences
import unnamed.TripRepository
import com.travel.app.errors.MessageException
import app.trips.model.booking.TripEventType
import com.travel.app.base.BasePresenter

@InjectViewState
class BookingConfirmationPresenter(
    val eventType: TripEventType, private val bookingReference: String, private val tripId: String
) : BasePresenter<BookingConfirmationView>() {
    companion object {
        /**
         * Delay for the timer in scheduleDelayedConfirmation, converted to Long milliseconds
         * there, so 2000 fires after two seconds.
         */
        const val CONFIRMATION_DELAY_MS: Int = 2000
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var trip: SessionManager

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var bookingRepository: TripRepository

    @Inject
    lateinit var tripPreferences: TripPreferences

    @Inject
    lateinit var emailRepository: EmailRepository

    @Inject
    lateinit var featureFlags: SettingsStore

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    /**
     * Must run in init: the fields are lateinit, and reading any before injection throws
     * UninitializedPropertyAccessException.
     */
    init {
        (presenterComponent() as PresenterComponent.Builder).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmation()
        saveTripDetails()
        loadBookingEvent()

        // The delayed prompt is scheduled only when this setting is on; every other step of the
        // attach sequence runs regardless.
        if (featureFlags.isDelayedPromptEnabled()) {
            scheduleDelayedConfirmation()
        }

        trackScreenView()
    }

    private fun showConfirmation() {
        // The reference is shown only when non-empty and unequal to a decoded string; otherwise an
        // error is logged, but the dialog below is still built.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("mKwA")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.tree.e(MessageException(StringDecoder.decode("mKwC")))
        }

        val email = emailRepository.emailForUser(trip.userId())
        // isEmpty means a whitespace-only address still counts as an email and selects the
        // will-send message.
        val emailMessageRes = if (email.isEmpty()) {
            R.string.trip_confirmation_without_email
        } else {
                R.string.trip_will_send_confirmation
            }

        // The first button opens trip details and the second adds the booking to the trip; both
        // callbacks run on this presenter.
        viewState.showConfirmationDialog(
            ConfirmationDialog(
                getIconRes(),
                getBookedMessageRes(),
                emailMessageRes,
                email,
                // the icon argument is left to its default
                DialogButton(R.string.view_trip_details, onClick = { openTripDetails() }),
                DialogButton(R.string.add_to_trip, R.drawable.icon__add) { addToTrip() }
            )
        )
    }

    private fun trackScreenView() {
        // Only these four types log a screen view; HIRED_CAR and any other type log nothing.
        when (eventType) {
            TripEventType.HOTEL -> tracker.screenHotel(StringDecoder.decode("mKwI"))
            TripEventType.FLIGHT -> tracker.screenFlight(StringDecoder.decode("mKwb"))
            TripEventType.TRAIN -> tracker.screenTrain(StringDecoder.decode("mKwc"))
            TripEventType.CAR -> tracker.screenCar(StringDecoder.decode("mKwF"))
            else -> {
                //noop
            }
        }
    }

    /**
     * Any type beyond the first three, HIRED_CAR included, is tracked under the CAR category.
     */
    private fun getEventCategory(): TrackingKeys {
        return when (eventType) {
            TripEventType.HOTEL -> TrackingKeys.HOTEL
            TripEventType.FLIGHT -> TrackingKeys.FLIGHT
            TripEventType.TRAIN -> TrackingKeys.TRAIN
            else -> TrackingKeys.CAR
        }
    }

    /**
     * FLIGHT has no branch of its own; it and every unlisted type get the flight icon.
     */
    private fun getIconRes(): Int {
        return when (eventType) {
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.CAR -> R.drawable.car_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            else -> R.drawable.flight_icon
        }
    }

    /**
     * Each answer records two actions, then shows the matching message.
     */
    fun onDialogAnswered(confirm: Boolean) {
        if (confirm) {
            trackAction(StringDecoder.decode("mKwS"))
            trackAction(StringDecoder.decode("mKwD"))
            viewState.showAddedToTripMessage()
        } else {
            trackAction(StringDecoder.decode("mKwu"))
            trackAction(StringDecoder.decode("mKwv"))
            viewState.showNotAddedMessage()
        }
    }

    fun trackCategoryEvent() {
        when (eventType) {
            TripEventType.HOTEL -> tracker.hotelEvent(StringDecoder.decode("mKw4"), StringDecoder.decode("mKwR"))
            TripEventType.FLIGHT -> tracker.flightEvent(StringDecoder.decode("mKws"), StringDecoder.decode("mKwN"))
            TripEventType.TRAIN -> tracker.trainEvent(StringDecoder.decode("mKwQ"), StringDecoder.decode("mKwJ"))
            // Unlike trackScreenView and trackTripDetailsOpened, HIRED_CAR shares the car event
            // here.
            TripEventType.CAR, TripEventType.HIRED_CAR ->
                tracker.carEvent(StringDecoder.decode("mKwZ"), StringDecoder.decode("mKwq"))
            else -> {
                // No action needed for other event types
            }
        }
    }

    /**
     * The added-to-trip preference is set only on confirm, while the dialog is dismissed on both
     * answers.
     */
    fun onAddToTripAnswered(confirm: Boolean) {
        if (confirm) {
            trackAction(StringDecoder.decode("mKwP"))
            tripPreferences.setAddedToTrip(true)
            viewState.showAddedToTripDialog()
        } else {
            trackAction(StringDecoder.decode("mKwE"))
        }
        viewState.dismissDialog()
    }

    fun onDetailsDialogResult(confirm: Boolean) {
        if (confirm) {
            trackAction(StringDecoder.decode("mKwp"))
            viewState.showTripDetails(getTrackingLabel())
        } else {
            trackAction(StringDecoder.decode("mKwV"))
        }
        viewState.dismissDialog()
    }

    fun openTripDetails() {
        // With an empty reference there is nothing to look up, so the home screen opens instead;
        // the details-opened event is tracked either way.
        if (bookingReference.isNotEmpty()) viewState.showBookingDetails(eventType, trip.userId(), bookingReference, tripId) else viewState.showHome()
        trackTripDetailsOpened()
    }

    fun scheduleDelayedConfirmation() {
        // Offline, no timer is started and the prompt is left as is; the subscription joins
        // disposables with the booking fetch.
        if (connectivityChecker.isConnected()) {
            disposables.add(
                Observable.timer(CONFIRMATION_DELAY_MS.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        trackAction(StringDecoder.decode("mKwH"))
                        viewState.hideDelayedPrompt()
                    }
            )
        }
    }

    fun loadBookingEvent() {
        analytics.logEvent(StringDecoder.decode("mKwz"), EventBundle(StringDecoder.decode("mKwL"), eventType.getLineOfBusiness()).bundle)
        // The fetch runs on the io scheduler and its result is handled on the wrapped computation
        // scheduler. The argument true is passed through to fetchBookings.
        disposables.add(
            bookingRepository
                .fetchBookings(true)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerFactory.wrap(Schedulers.COMPUTATION))
                .subscribe({ tripCollection ->
                    val tripEvent = tripCollection.getEventWithBookingReference(eventType, bookingReference, trip.userId())
                    // The event is looked up by type, reference and the current user id.
                    tracker.storeTripEvent(eventType, tripEvent)
                }, { throwable ->
                    Logger.tree.e(throwable, StringDecoder.decode("mKw9"))
                    // On failure the tracker still gets a call, with null in place of an event.
                    tracker.storeTripEvent(eventType, null)
                })
        )
    }

    /**
     * The category and label both come from eventType. The params combine the formatted category,
     * a decoded string and actionName, so every tracked action carries the same category and
     * label.
     */
    fun trackAction(actionName: String) {
        tracker.track(
            getEventCategory(),
            getTrackingLabel(),
            TrackingParams.build(String.format(StringDecoder.decode("mKwl"), getEventCategory().category), StringDecoder.decode("mKwj"), actionName))
    }

    fun trackTripDetailsOpened() {
        when (eventType) {
            TripEventType.HOTEL -> tracker.hotelEvent(StringDecoder.decode("mKwO"), StringDecoder.decode("mKwr"))
            TripEventType.FLIGHT -> tracker.flightEvent(StringDecoder.decode("mKwh"), StringDecoder.decode("mKw6"))
            TripEventType.TRAIN -> tracker.trainEvent(StringDecoder.decode("mKwT"), StringDecoder.decode("mKwB"))
            TripEventType.CAR -> tracker.carEvent(StringDecoder.decode("mKwX"), StringDecoder.decode("mKwn"))
            else -> {
                //noop
            }
        }
    }

    @ExcludeFiltering
    fun addToTrip() {
        // Both labels are built by the tracker from the same event type and differ only in their
        // decoded key.
        val bookingLabel = tracker.eventLabel(eventType, StringDecoder.decode("mKwy"))
        val tripOverviewLabel = tracker.eventLabel(eventType, StringDecoder.decode("mKwM0"))
        tracker.track(getEventCategory(), bookingLabel, tripOverviewLabel)
        // Only HOTEL opens the hotel overview; every other type opens the trip overview.
        if (eventType != TripEventType.HOTEL) viewState.showTripOverview() else viewState.showHotelOverview()
    }

    fun saveTripDetails() {
        // The save happens only when the reference is non-empty and the name is non-null and
        // non-empty. Types outside the four named in getTripName return null and are never saved.
        // The name is fetched again for the save call.
        if (bookingReference.isNotEmpty() && getTripName()?.isNotEmpty() == true) {
            bookingRepository.saveTripDetails(bookingReference, getTripName(), trip.userId(), eventType)
        }
    }

    /**
     * Mirrors getEventCategory, so HIRED_CAR and other types get the car message.
     */
    fun getBookedMessageRes(): Int {
        return when (eventType) {
            TripEventType.HOTEL -> R.string.your_hotel_is_booked
            TripEventType.FLIGHT -> R.string.your_flight_is_booked
            TripEventType.TRAIN -> R.string.your_train_is_booked
            else -> R.string.your_car_is_booked
        }
    }

    /**
     * Names come from the repository per type; null for any other type.
     */
    fun getTripName(): String? {
        return when (eventType) {
            TripEventType.HOTEL -> bookingRepository.hotelName()
            TripEventType.FLIGHT -> bookingRepository.flightName()
            TripEventType.TRAIN -> bookingRepository.trainName()
            TripEventType.CAR -> bookingRepository.carName()
            else -> null
        }
    }

    /**
     * Shared by trackAction and showTripDetails, so both use one category-based label.
     */
    fun getTrackingLabel(): String {
        return String.format(StringDecoder.decode("mKwMm"), getEventCategory().category)
    }
}
