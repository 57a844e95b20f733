/*
 * Drives the confirmation screen shown after one trip event is booked and sends analytics around
 * it. The constructor receives the event type, booking reference and trip id, and the init block
 * fills the injected services. onFirstViewAttach then runs in order: it shows the confirmation,
 * stores a contact location, loads trips for tracking, may schedule a delayed prompt, and logs a
 * screen view. Dialog results come back through the public on...Result and onSecondConfirm
 * callbacks, which track an action and update the view. Subscriptions go into the disposables
 * inherited from BasePresenter.
 */
package ncg646.veBw33.uAsOt8.bX7is3.nHUc74

import com.dravavo.app.R
import core.text.StringDecoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import timber.log.Timber
import travel.client.mobile.base.BasePresenter
import app.travel.mobile.trips.model.response.card.TripEventType
import travel.client.mobile.errors.AppException
import unnamed.Analytics
import unnamed.AppComponents
import unnamed.AppSchedulers
import unnamed.BookingConfirmationView
import unnamed.BundleHolder
import unnamed.ConfirmationAction
import unnamed.ConfirmationModel
import unnamed.Connectivity
import unnamed.EmailProvider
import unnamed.FeatureFlags
import unnamed.SchedulerProvider
import unnamed.Session
import unnamed.Timers
import unnamed.Tracker
import unnamed.TrackingEvent
import unnamed.TripCache
import unnamed.TripStore
import unnamed.UiSchedulers
import unnamed.VisibleForTests
import unnamed.labelFormatter

/**
 * The event type picks icons, texts, contact numbers and tracking calls, but the fallbacks differ:
 * getIconRes falls back to the flight icon, while getScreenType and getConfirmationTextRes fall
 * back to car.
 */
@InjectViewState
class BookingConfirmationPresenter(
    val tripEventType: TripEventType,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<BookingConfirmationView>() {

    /**
     * These lateinit fields are set only by the inject call in init, so reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var trip: Session
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var bookingService: TripStore
    @Inject
    lateinit var tripCache: TripCache
    @Inject
    lateinit var emailProvider: EmailProvider
    @Inject
    lateinit var configProvider: FeatureFlags

    @Inject
    lateinit var connectivity: Connectivity

    companion object {
        /**
         * Milliseconds; scheduleDismiss converts it to Long, so the prompt appears 2000 ms (two
         * seconds) after the view first attaches.
         */
        const val DELAY_MS = 2000
    }

    /**
     * Injection runs during construction, so every injected field is ready before
     * onFirstViewAttach uses it.
     */
    init {
        (component() as AppComponents.PresenterComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmationMessage()
        saveBookingLocation()
        subscribeToEvent()
        // The delayed prompt is scheduled only when the feature flag is on; every other step runs
        // on each first attach.
        if (configProvider.isPromptEnabled()) {
            scheduleDismiss()
        }
        logScreenView()
    }

    private fun showConfirmationMessage() {
        // The reference is shown only when it is non-empty and differs from one decoded value.
        // Otherwise an error is logged, but the confirmation below is still shown.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("ZLGj")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Timber.e(AppException(StringDecoder.decode("ZLGU")))
        }
        val text = emailProvider.getConfirmationText(trip.userId())
        // An empty confirmation text for the user selects the message without email; any text
        // selects the will-send message and is passed along as emailText.
        val message = if (text.isEmpty()) R.string.trip_confirmation_without_email else R.string.trip_will_send_confirmation
        viewState.showConfirmation(ConfirmationModel(
            iconRes = getIconRes(),
            confirmationText = getConfirmationTextRes(),
            messageRes = message,
            emailText = text,
            firstAction = ConfirmationAction(R.string.view_trip_details, onClick = {
                openTripDetails() }),
            secondAction = ConfirmationAction(R.string.add_to_trip, R.drawable.icon__add, { addToTrip() })
        ))
    }

    private fun getIconRes(): Int {
        return when (tripEventType) {
            TripEventType.CAR -> R.drawable.car_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            else -> R.drawable.flight_icon
        }
    }

    /**
     * Only TRAIN, CAR, HOTEL and FLIGHT log a screen view; other types log nothing.
     */
    private fun logScreenView() {
        when (tripEventType) {
            TripEventType.TRAIN -> tracker.trackTrainScreen(StringDecoder.decode("ZLGa"))
            TripEventType.CAR -> tracker.trackCarScreen(StringDecoder.decode("ZLGd"))
            TripEventType.HOTEL -> tracker.trackHotelScreen(StringDecoder.decode("ZLGQ"))
            TripEventType.FLIGHT -> tracker.trackFlightScreen(StringDecoder.decode("ZLGR"))
            else -> {}
        }
    }

    /**
     * Every tracked action uses this category. HIRED_CAR and any other unlisted type are reported
     * as CAR.
     */
    private fun getScreenType(): TrackingEvent {
        return when (tripEventType) {
            TripEventType.HOTEL -> TrackingEvent.HOTEL
            TripEventType.TRAIN -> TrackingEvent.TRAIN
            TripEventType.FLIGHT -> TrackingEvent.FLIGHT
            else -> TrackingEvent.CAR
        }
    }

    fun getConfirmationTextRes(): Int {
        return when (tripEventType) {
            TripEventType.HOTEL -> R.string.your_hotel_is_booked
            TripEventType.FLIGHT -> R.string.your_flight_is_booked
            TripEventType.TRAIN -> R.string.your_train_is_booked
            else -> R.string.your_car_is_booked
        }
    }

    /**
     * Types other than the four listed return null, which makes saveBookingLocation skip saving.
     */
    fun getContactNumber(): String? {
        return when (tripEventType) {
            TripEventType.CAR -> bookingService.getCarContactNumber()
            TripEventType.HOTEL -> bookingService.getHotelContactNumber()
            TripEventType.TRAIN -> bookingService.getTrainContactNumber()
            TripEventType.FLIGHT -> bookingService.getFlightContactNumber()
            else -> null
        }
    }

    /**
     * Each outcome tracks two actions before the success or failure message is shown.
     */
    fun onTripPromptResult(result: Boolean) {
        if (result) {
            trackAction(StringDecoder.decode("ZLGb"))
            trackAction(StringDecoder.decode("ZLGz"))
            viewState.showAddToTripSuccess()
        } else {
            trackAction(StringDecoder.decode("ZLG2"))
            trackAction(StringDecoder.decode("ZLGX"))
            viewState.showAddToTripFailure()
        }
    }

    fun logItemDetails() {
        when (tripEventType) {
            TripEventType.TRAIN -> tracker.trackTrainEvent(StringDecoder.decode("ZLGB"), StringDecoder.decode("ZLGE"))
            // HIRED_CAR shares the car event here; in logTripAction only CAR is handled.
            TripEventType.CAR, TripEventType.HIRED_CAR -> tracker.trackCarEvent(StringDecoder.decode("ZLGy"), StringDecoder.decode("ZLGp"))
            TripEventType.HOTEL -> tracker.trackHotelEvent(StringDecoder.decode("ZLG6"), StringDecoder.decode("ZLGW"))
            TripEventType.FLIGHT -> tracker.trackFlightEvent(StringDecoder.decode("ZLGI"), StringDecoder.decode("ZLGg"))
            else -> {}
        }
    }

    fun onReviewResult(result: Boolean) {
        if (result) {
            trackAction(StringDecoder.decode("ZLGO"))
            // The pending flag is set only when the user accepts; the dialog is dismissed in both
            // branches.
            tripCache.setReviewPending(true)
            viewState.showReviewSaved()
        } else {
            trackAction(StringDecoder.decode("ZLGt"))
        }
        viewState.dismissDialog()
    }

    fun onSecondConfirm(result: Boolean) {
        if (result) {
            trackAction(StringDecoder.decode("ZLGF"))
            // The secondary message reuses the same screen-name label that trackAction sends.
            viewState.showSecondaryMessage(buildActionLabel())
        } else {
            trackAction(StringDecoder.decode("ZLGH"))
        }
        viewState.dismissDialog()
    }

    fun openTripDetails() {
        // With an empty reference the default screen opens instead of the details. logTripAction
        // runs on both paths.
        if (bookingReference.isNotEmpty()) {
            viewState.openBookingDetails(tripEventType, trip.userId(), bookingReference, tripId)
        } else {
            viewState.openDefaultScreen()
        }
        logTripAction()
    }

    fun scheduleDismiss() {
        // Connectivity is checked only once, when this is called. Adding the subscription to
        // disposables lets the presenter cancel a prompt that has not fired yet.
        if (connectivity.isConnected()) {
            // Shows the trip prompt after a short delay
            val subscription = Timers.timer(DELAY_MS.toLong(), TimeUnit.MILLISECONDS, UiSchedulers.mainThread())
                    .subscribe {
                        trackAction(StringDecoder.decode("ZLG3"))
                        viewState.showTripPrompt()
                    }
            this.disposables.add(subscription)
        }
    }

    fun subscribeToEvent() {
        // The analytics event is logged before trips load, so it is sent even if loading fails.
        val bundle = BundleHolder(StringDecoder.decode("ZLGr"), tripEventType.lineOfBusiness).bundle
        analytics.logEvent(StringDecoder.decode("ZLGe"), bundle)
        // Trips are loaded on the io scheduler with true passed to loadTrips, and results are
        // handled on the main thread. The event matching this type, reference and user is handed
        // to the tracker.
        val subscription = bookingService.loadTrips(true).subscribeOn(AppSchedulers.io()).observeOn(SchedulerProvider.of(AppSchedulers.mainThread)).subscribe({ trips ->
            tracker.trackTripEvent(tripEventType, trips.getEventWithBookingReference(tripEventType, bookingReference, trip.userId()))
        }, { throwable ->
            Timber.e(throwable, StringDecoder.decode("ZLGk"))
            // On failure the tracker still receives the event type, but with a null event.
            tracker.trackTripEvent(tripEventType, null)
        })
        this.disposables.add(subscription)
    }

    fun trackAction(actionName: String) {
        // The third argument combines a label formatted from the screen name, a fixed decoded part
        // and the given action name. getScreenType is called twice, so both uses agree.
        tracker.trackEvent(getScreenType(), buildActionLabel(), labelFormatter(String.format(StringDecoder.decode("ZLGV"), getScreenType().screenName), StringDecoder.decode("ZLGf"), actionName))
    }

    fun logTripAction() {
        when (tripEventType) {
            TripEventType.TRAIN -> tracker.trackTrainEvent(StringDecoder.decode("ZLGG"), StringDecoder.decode("ZLGu"))
            TripEventType.CAR -> tracker.trackCarEvent(StringDecoder.decode("ZLG0"), StringDecoder.decode("ZLG7"))
            TripEventType.HOTEL -> tracker.trackHotelEvent(StringDecoder.decode("ZLGM"), StringDecoder.decode("ZLG9"))
            TripEventType.FLIGHT -> tracker.trackFlightEvent(StringDecoder.decode("ZLGK"), StringDecoder.decode("ZLG8"))
            else -> {}
        }
    }

    @VisibleForTests
    fun addToTrip() {
        // Value and label both come from the tracker for this event type, each from its own
        // decoded key.
        val value = tracker.getTrackingValue(tripEventType, StringDecoder.decode("ZLGn"))
        val label = tracker.getTrackingValue(tripEventType, StringDecoder.decode("ZLGT"))
        tracker.trackEvent(getScreenType(), value, label)
        // HOTEL gets its own added message; every other type shares showTripAdded.
        if (tripEventType != TripEventType.HOTEL) {
            viewState.showTripAdded()
        } else {
            viewState.showHotelAdded()
        }
    }

    fun saveBookingLocation() {
        // A location is saved only when both the reference and the contact number are non-empty.
        // The number is looked up again for the save call.
        if (bookingReference.isNotEmpty() && !getContactNumber().isNullOrEmpty()) {
            bookingService.saveLocation(bookingReference, getContactNumber(), trip.userId(), tripEventType)
        }
    }

    fun buildActionLabel(): String {
        // A decoded pattern is filled with the screen name of the current category.
        return String.format(StringDecoder.decode("ZLG1"), getScreenType().screenName)
    }
}
