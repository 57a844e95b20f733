/*
 * Drives a booking confirmation screen: on first attach it shows the booking reference and
 * confirmation card, saves the trip to history, reloads trips to report the matching booking
 * event, may schedule an automatic close, and logs a screen view. The constructor's EventType
 * picks icons, messages, categories and tracking calls through parallel when-blocks, so a new type
 * must be added to each. Prompt results (calendar, share, reminder) are logged through trackAction
 * before the view is updated. Rx subscriptions go into the inherited disposables, and the delayed
 * close ends in the top-level onDelayElapsed.
 */
package bradaDex.mhbkg9.dnW4C8.bCeKt6.e11t79

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import com.dravavo.app.R

import moxy.InjectViewState

import unnamed.Category
import unnamed.Analytics
import unnamed.ActionItem
import unnamed.Booking
import unnamed.BookingConfirmationView
import unnamed.BundleBuilder
import unnamed.ConfirmationEmails
import unnamed.ConfirmationModel
import unnamed.Connectivity
import unnamed.DagComponentProvider
import unnamed.EventLogger
import unnamed.Logger
import unnamed.MessageFormatter
import unnamed.Reminders
import unnamed.SchedulerAdapter
import unnamed.SchedulerProvider
import unnamed.ThreadPools
import unnamed.Timer
import unnamed.TransitTracker
import unnamed.TripRepository
import unnamed.ViewCallback

import util.strings.StringDecoder

import com.travel.app.base.BasePresenter
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.EventType
import com.travel.app.errors.CheckoutException

@InjectViewState
class BookingConfirmationPresenter(
    val tripEventType: EventType,
    private val bookingReference: String,
    private val tripId: String
) :
        BasePresenter<BookingConfirmationView>() {

    companion object {
        /**
         * Wait in milliseconds before the screen closes itself, converted to a Long when the timer
         * starts.
         */
        const val DELAY_MS = 2000
    }

    @Inject lateinit var tracker: EventLogger
    @Inject lateinit var booking: Booking
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var tripRepository: TripRepository
    @Inject lateinit var reminders: Reminders
    @Inject lateinit var confirmationEmails: ConfirmationEmails
    @Inject lateinit var featureFlags: TransitTracker
    @Inject lateinit var connectivity: Connectivity

    /**
     * Injection runs in the constructor, so every lateinit field below is set before
     * onFirstViewAttach reads it; reading one before this would throw
     * UninitializedPropertyAccessException.
     */
    init {
        (component() as DagComponentProvider.Injector)
                .inject(this)
    }

    override fun onFirstViewAttach() {
        // The card is shown first so the view has content before the history save, trip reload and
        // tracking run; the auto-close timer is only armed when isDelayedExitEnabled returns true.
        super.onFirstViewAttach()
        showConfirmation()
        saveToTripHistory()
        loadBookingEvent()
        if (featureFlags.isDelayedExitEnabled()) {
            scheduleDelayedAction()
        }
        trackScreenView()
    }

    private fun showConfirmation() {
        // A reference equal to the excluded value is reported instead of shown
        val bookingRefValid = bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("vv8j")
        if(bookingRefValid) viewState.showBookingReference(bookingReference = bookingReference) else {
            Logger.logException(CheckoutException(message = StringDecoder.decode("vv8x")))
        }
        // An empty email selects the label without an address, e.g. "" gives
        // trip_confirmation_without_email and any other value gives trip_will_send_confirmation.
        val email = confirmationEmails.emailFor(booking.accountId())
        val emailLabel = when {
            email.isEmpty() -> R.string.trip_confirmation_without_email
            else -> R.string.trip_will_send_confirmation
        }
        // The card is shown even when the reference failed the check above, so only the reference
        // line is left out.
        viewState.showConfirmation(
                confirmationModel = ConfirmationModel(
                        typeIconRes = getIconRes(),
                        bookedMessageRes = getBookedMessageRes(),
                        emailLabelRes = emailLabel,
                        confirmationEmail = email,
                        secondaryAction = ActionItem(
                                titleRes = R.string.view_trip_details,
                                action = this::openTripDetails
                        ),
                        primaryAction = ActionItem(
                                titleRes = R.string.add_to_trip,
                                iconRes = R.drawable.icon__add,
                                action = this::onPrimaryAction
                        )
                )
        )
    }

    private fun trackScreenView() {
        // Only the four listed types are tracked; HIRED_CAR and any other type log no screen view.
        when (tripEventType) {
            EventType.FLIGHT -> tracker.trackFlightConfirmation(action = StringDecoder.decode("vv8S"))
            EventType.CAR -> tracker.trackCarConfirmation(action = StringDecoder.decode("vv8M"))
            EventType.HOTEL -> tracker.trackHotelConfirmation(action = StringDecoder.decode("vv83"))
            EventType.TRAIN -> tracker.trackTrainConfirmation(action = StringDecoder.decode("vv8U"))
            else -> {
            }
        }
    }

    private fun getIconRes(): Int {
        return when (tripEventType) {
            // Any type without its own icon falls back to the flight icon.
            EventType.FLIGHT -> R.drawable.flight_icon
            EventType.CAR -> R.drawable.car_icon
            EventType.HOTEL -> R.drawable.hotel_icon
            EventType.TRAIN -> R.drawable.rail_icon
            else -> R.drawable.flight_icon
        }
    }

    fun onCalendarResult(positive: Boolean) {
        // Both outcomes close the prompt; only acceptance also shows the added-to-calendar notice
        // using the type label.
        if (positive) {
            trackAction(StringDecoder.decode("vv8y"))
            viewState.showAddedToCalendar(typeLabel = getTypeLabel())
        } else {
            trackAction(StringDecoder.decode("vv8W"))
        }
        viewState.dismissPrompt()
    }

    fun openTripDetails() {
        // Without a reference there is nothing to look up, so the general trips list opens
        // instead; the account id is passed as the confirmation email argument.
        if (bookingReference.isNotEmpty()) {
            viewState.openTripDetails(
                    type = tripEventType,
                    confirmationEmail = booking.accountId(),
                    bookingReference = bookingReference,
                    bookingUuid = tripId
            )
        } else {
            viewState.openTrips()
        }
        trackPageView()
    }


    fun scheduleDelayedAction() {
        // When offline no timer is started, so the screen stays open until the user leaves.
        if (connectivity.isOnline()) {
            val disposable = Timer.start(DELAY_MS.toLong(), TimeUnit.MILLISECONDS, SchedulerProvider.mainThread())
                    .subscribe({
                        // The timer emits on the main-thread scheduler, so the view command in
                        // onDelayElapsed runs on the UI thread.
                        onDelayElapsed(this)
                    })

            disposables.add(disposable)
        }
    }

    fun loadBookingEvent() {
        analytics.logEvent(name = StringDecoder.decode("vv8o"),
                bundle = BundleBuilder(key = StringDecoder.decode("vv8Q"), value = tripEventType.getLineOfBusiness()).bundle)
        // Trips load on a background pool and results come back on the main pool, so tracker and
        // view calls run on the main thread.
        val disposable = tripRepository
                .loadTrips(force = true)
                .subscribeOn(ThreadPools.background())
                .observeOn(SchedulerAdapter.from(ThreadPools.main))
                .subscribe(
                        { trips ->
                            val event = trips.getEventWithBookingReference(
                                    type = tripEventType,
                                    bookingReference = bookingReference,
                                    tripVersion = booking.accountId()
                            )
                            tracker.trackBookingEvent(eventType = tripEventType, event = event)
                        },
                        { t ->
                            Logger.logError(t, StringDecoder.decode("vv8Bp"))
                            // A failed load still reports the booking event, with a null event, so
                            // each load ends in one trackBookingEvent call.
                            tracker.trackBookingEvent(eventType = tripEventType, event = null)
                        }
                )
        disposables.add(disposable)
    }

    /**
     * Sends the category, the type label and a message joined from the formatted category label, a
     * fixed piece and the given action name.
     */
    fun trackAction(actionName: String) {
        tracker.trackEvent(getCategory(), getTypeLabel(), MessageFormatter.join(
                String.format(StringDecoder.decode("vv8F"),
                        getCategory().label),
                StringDecoder.decode("vv80"),
                actionName)
        )
    }

    private fun getCategory(): Category {
        // CAR and every other type not listed fall into Category.OTHER here, although CAR has its
        // own icon and tracking calls.
        return when (tripEventType) {
            EventType.FLIGHT -> Category.FLIGHT
            EventType.HOTEL -> Category.HOTEL
            EventType.TRAIN -> Category.TRAIN
            else -> Category.OTHER
        }
    }

    fun trackPageView() {
        when (tripEventType) {
            EventType.FLIGHT -> tracker.trackFlightPage(page = StringDecoder.decode("vv8T"), subSection = StringDecoder.decode("vv8n"))
            EventType.HOTEL -> tracker.trackHotelPage(page = StringDecoder.decode("vv8m"), subSection = StringDecoder.decode("vv8r"))
            EventType.TRAIN -> tracker.trackTrainPage(page = StringDecoder.decode("vv8u"), subSection = StringDecoder.decode("vv84"))
            EventType.CAR -> tracker.trackCarPage(page = StringDecoder.decode("vv8V"), subSection = StringDecoder.decode("vv87"))
            else -> {
            }
        }
    }

    @ViewCallback
    fun onPrimaryAction() {
        val action = tracker.buildLabel(tripEventType, StringDecoder.decode("vv8f"))

        val label = tracker.buildLabel(tripEventType, StringDecoder.decode("vv8I"))

        tracker.trackEvent(getCategory(), action, label)
        // Hotels open a separate add-to-trip flow; every other type uses the common one.
        if (tripEventType != EventType.HOTEL)
            viewState.openAddToTrip()
        else
            viewState.openAddToHotelTrip()
    }

    fun saveToTripHistory() {
        // Saves only when both the reference and the provider id are non-empty; types outside the
        // four mapped in getProviderId give null and are skipped.
        if (bookingReference.isNotEmpty() && getProviderId()?.isNotEmpty() == true)
            tripRepository.saveTripHistory(bookingReference, getProviderId(), booking.accountId(), tripEventType)
    }

    fun getTypeLabel(): String {
        return String.format(StringDecoder.decode("vv8E"), getCategory().label)
    }

    fun getProviderId(): String? {
        return when (tripEventType) {
            EventType.FLIGHT -> tripRepository.flightProviderId()
            EventType.HOTEL -> tripRepository.hotelProviderId()
            EventType.TRAIN -> tripRepository.trainProviderId()
            EventType.CAR -> tripRepository.carProviderId()
            else -> null
        }
    }

    fun getBookedMessageRes(): Int {
        // Any type not listed, HIRED_CAR included, shows the car booked message.
        return when (tripEventType) {
            EventType.FLIGHT -> R.string.your_flight_is_booked
            EventType.HOTEL -> R.string.your_hotel_is_booked
            EventType.TRAIN -> R.string.your_train_is_booked
            else -> R.string.your_car_is_booked
        }
    }

    fun onShareResult(positive: Boolean) {
        // Each outcome logs two separate actions before the view is told whether sharing finished.
        if (positive) {
            trackAction(StringDecoder.decode("vv8G"))
            trackAction(StringDecoder.decode("vv8C"))
            viewState.onShareCompleted()
        } else {
            trackAction(StringDecoder.decode("vv8s"))
            trackAction(StringDecoder.decode("vv8P"))
            viewState.onShareCancelled()
        }
    }

    fun trackTripCancel() {
        when (tripEventType) {
            EventType.FLIGHT -> tracker.trackFlightPage(page = StringDecoder.decode("vv81"), subSection = StringDecoder.decode("vv85"))
            EventType.HOTEL -> tracker.trackHotelPage(page = StringDecoder.decode("vv8Z"), subSection = StringDecoder.decode("vv8c"))
            EventType.TRAIN -> tracker.trackTrainPage(page = StringDecoder.decode("vv89"), subSection = StringDecoder.decode("vv8w"))
            // Unlike trackPageView, HIRED_CAR is tracked here together with CAR.
            EventType.CAR, EventType.HIRED_CAR -> tracker.trackCarPage(page = StringDecoder.decode("vv8g"), subSection = StringDecoder.decode("vv8Y"))
            else -> {
            }
        }
    }

    fun onReminderResult(positive: Boolean) {
        // Only acceptance stores the opt-in; declining logs the action and leaves the stored
        // setting untouched.
        if (positive) {
            trackAction(StringDecoder.decode("vv8L"))
            reminders.setOptedIn(optedin = true)
            viewState.onReminderOptedIn()
        } else {
            trackAction(StringDecoder.decode("vv8Bi"))
        }
        viewState.dismissPrompt()
    }

}

/**
 * Called from the timer subscription with the presenter as argument; it logs the action before
 * asking the view to close.
 */
private fun onDelayElapsed(it: BookingConfirmationPresenter) {
    it.trackAction(StringDecoder.decode("vv8J"))
    it.viewState.closeAfterDelay()
}
