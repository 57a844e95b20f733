/*
 * Drives a booking confirmation screen for one trip event type. It shows the booking reference and
 * a confirmation card, stores the booking, loads trips to log the matching event, and can finish
 * on its own after a delay. The constructor values stay fixed, and every per-type choice (icon,
 * message, category, email source, analytics) is made with a `when` on tripEventType. Injection
 * runs in init, so the lateinit fields are set before onFirstViewAttach. That method runs the
 * steps in order: card, persistence, trip loading, an optional timer, then a screen log. The view
 * later calls the result handlers when the user answers a prompt.
 */
package pelroLin.j2pY49.qOUUj5.hCee85.zB8dY6

import com.dravavo.app.R
import mvp.InjectViewState
import travel.mobile.app.base.BasePresenter
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.TripList
import travel.mobile.app.data.model.trips.events.TripEventType
import travel.mobile.app.errors.MissingDataException
import unnamed.ActionItem
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppLogger
import unnamed.AppSchedulers
import unnamed.AsyncJob
import unnamed.BookingConfirmationView
import unnamed.BookingInfo
import unnamed.BookingTextFormatter
import unnamed.BundleBuilder
import unnamed.ConfirmationViewModel
import unnamed.FeatureFlags
import unnamed.Injected
import unnamed.MainScheduler
import unnamed.MessageFormatter
import unnamed.NetworkMonitor
import unnamed.ObservableFactory
import unnamed.TripCategory
import unnamed.TripNavigator
import unnamed.TripRepository
import unnamed.TripSettings
import unnamed.UserAction
import util.strings.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own beyond the injected services and the disposables it adds to.
 * Each getter below recomputes its value from tripEventType on every read.
 */
@InjectViewState
class BookingConfirmationPresenter(
        val tripEventType: TripEventType,
        private val bookingReference: String,
        private val tripId: String
) : BasePresenter<BookingConfirmationView>() {

    /**
     * These are filled by the inject call in init; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Injected lateinit var navigator: TripNavigator
    @Injected lateinit var tripRepository: TripRepository
    @Injected lateinit var tripSettings: TripSettings
    @Injected lateinit var analytics: AnalyticsTracker
    @Injected lateinit var bookingInfo: BookingInfo
    @Injected lateinit var featureFlags: FeatureFlags
    @Injected lateinit var bookingTextFormatter: BookingTextFormatter
    @Injected lateinit var networkMonitor: NetworkMonitor

    companion object {
        /**
         * Delay before the automatic finish, in milliseconds (2000 ms is two seconds);
         * scheduleAutoFinish converts it to Long.
         */
        const val DELAY_MILLIS: Int = 2000
    }

    /**
     * component() must implement AppComponent.Injector, or the cast throws ClassCastException
     * during construction.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showTripCard()
        persistBooking()
        subscribeToTripEvents()
        // The feature flag is only the first gate; scheduleAutoFinish also requires a network
        // connection at call time.
        if (featureFlags.isAutoFinishEnabled()) {
            scheduleAutoFinish()
        }
        logScreenView()
    }

    private fun logScreenView() {
        // Event types without a branch here log no screen view.
        when (tripEventType) {
            TripEventType.TRAIN -> navigator.logTrainScreen(StringDecoder.decode("11dn"))
            TripEventType.CAR -> navigator.logCarScreen(StringDecoder.decode("11dQ"))
            TripEventType.HOTEL -> navigator.logHotelScreen(StringDecoder.decode("11de"))
            TripEventType.FLIGHT -> navigator.logFlightScreen(StringDecoder.decode("11dy"))
            else -> {}
        }
    }

    private fun showTripCard() {
        // The reference is shown only when it is non-empty and differs from a fixed decoded value.
        // Otherwise an error is logged, but the confirmation card below is still shown.
        if (!BookingConfirmationPresenter@this.bookingReference.isEmpty()
                && BookingConfirmationPresenter@this.bookingReference != StringDecoder.decode("11df")) {
            viewState.showBookingReference(BookingConfirmationPresenter@this.bookingReference)
        } else {
            AppLogger.error(MissingDataException(StringDecoder.decode("11dm")))
        }
        val email = bookingTextFormatter.formatEmail(bookingInfo.booker())
        // An empty formatted email selects the "without email" text; any other value selects the
        // "will send" text alongside that email.
        val confirmationText = if (email.isEmpty())
            R.string.trip_confirmation_without_email
        else
            R.string.trip_will_send_confirmation
        viewState.showConfirmation(ConfirmationViewModel(
                BookingConfirmationPresenter@this.iconResId,
                BookingConfirmationPresenter@this.bookedMessageResId,
                confirmationText,
                email,
                ActionItem(R.string.view_trip_details) { this@BookingConfirmationPresenter.openTripDetails() },
                ActionItem(R.string.add_to_trip, R.drawable.icon__add) { this@BookingConfirmationPresenter.onAddToTrip() }
        ))
    }

    private val iconResId: Int
        get() {
            val eventType = tripEventType
            // Flight is the default, so types without a branch, such as HIRED_CAR, also get the
            // flight icon.
            var iconRes = R.drawable.flight_icon
            when (eventType) {
                TripEventType.TRAIN -> iconRes = R.drawable.rail_icon
                TripEventType.CAR -> iconRes = R.drawable.car_icon
                TripEventType.HOTEL -> iconRes = R.drawable.hotel_icon
                TripEventType.FLIGHT -> iconRes = R.drawable.flight_icon
                else -> {}
            }
            return iconRes
        }

    val bookedMessageResId: Int
        get() {
            // CAR has no branch and relies on this default, and so does any other unmatched type,
            // such as HIRED_CAR.
            var messageRes = R.string.your_car_is_booked
            when (tripEventType) {
                TripEventType.TRAIN -> messageRes = R.string.your_train_is_booked
                TripEventType.HOTEL -> messageRes = R.string.your_hotel_is_booked
                TripEventType.FLIGHT -> messageRes = R.string.your_flight_is_booked
                else -> {}
            }
            return messageRes
        }

    val confirmationEmail: String?
        get() {
            // This is read from the repository on every access, and it is null for types without a
            // branch.
            var confirmationEmail: String?
            when (tripEventType) {
                TripEventType.TRAIN -> confirmationEmail = tripRepository.trainConfirmationEmail()
                TripEventType.CAR -> confirmationEmail = tripRepository.carConfirmationEmail()
                TripEventType.HOTEL -> confirmationEmail = tripRepository.hotelConfirmationEmail()
                TripEventType.FLIGHT -> confirmationEmail = tripRepository.flightConfirmationEmail()
                else -> confirmationEmail = null
            }
            return confirmationEmail
        }

    /**
     * Depends on tripCategory, so an unmatched type formats the CAR code.
     */
    val actionLabel: String
        get() = String.format(StringDecoder.decode("11dhD"), tripCategory.code)

    /**
     * Sends the category, the action label and a combined string. That string joins a second
     * formatted category code, a fixed decoded part and the given action.
     */
    fun trackAction(action: String) {
        navigator.logEvent(
                tripCategory,
                actionLabel,
                MessageFormatter.combine(String.format(StringDecoder.decode("11dhh"), tripCategory.code), StringDecoder.decode("11dh1"), action))
    }

    private val tripCategory: TripCategory
        get() {
            // CAR is the default, so HIRED_CAR and other unmatched types are tracked as CAR.
            var tripCategory = TripCategory.CAR
            when (tripEventType) {
                TripEventType.TRAIN -> tripCategory = TripCategory.TRAIN
                TripEventType.HOTEL -> tripCategory = TripCategory.HOTEL
                TripEventType.FLIGHT -> tripCategory = TripCategory.FLIGHT
                else -> {}
            }
            return tripCategory
        }

    @UserAction
    fun onAddToTrip() {
        navigator.logEvent(
                tripCategory,
                navigator.eventLabel(tripEventType, StringDecoder.decode("11dhl")),
                navigator.eventLabel(tripEventType, StringDecoder.decode("11dh3")))
        // Hotels get their own set of add-to-trip options; every other type shares the general
        // set.
        if (tripEventType != TripEventType.HOTEL) {
            viewState.showAddToTripOptions()
        } else {
            viewState.showHotelAddToTripOptions()
        }
    }

    fun subscribeToTripEvents() {
        // The analytics event is logged at once, before the trip load below has finished.
        val bundle = BundleBuilder(StringDecoder.decode("11dq"), tripEventType.lineOfBusiness).bundle
        analytics.logEvent(StringDecoder.decode("11dhr"), bundle)
        // Loads trips off the main thread and delivers them on main. The subscription is kept in
        // disposables rather than dropped.
        disposables.add(tripRepository.loadTrips(true)
                .subscribeOn(AppSchedulers.background())
                .observeOn(ObservableFactory.from(AppSchedulers.main))
                .subscribe(
                        { tripDate: TripList ->
                            val event = tripDate.getEventWithBookingReference(tripEventType, bookingReference, bookingInfo.booker())
                            // The event may be whatever getEventWithBookingReference returns when
                            // nothing matches; it is passed on unchecked.
                            navigator.logBooking(tripEventType, event)
                        },
                        { error: Throwable ->
                            AppLogger.error(error, StringDecoder.decode("11ds"))
                            // On a failed load, the navigator still receives a logBooking call,
                            // with a null event.
                            navigator.logBooking(tripEventType, null)
                        }))
    }

    fun onSaveToTripResult(isSave: Boolean) {
        // Only a positive answer turns on the save-to-trip setting; both answers are tracked.
        if (isSave) {
            trackAction(StringDecoder.decode("11dhb"))
            tripSettings.setSaveToTripEnabled(true)
            viewState.showSaveSuccess()
        } else {
            trackAction(StringDecoder.decode("11dh6"))
        }
        // The prompt is dismissed whichever answer was given.
        viewState.dismissPrompt()
    }

    fun onAddToTripResult(isAddToTrip: Boolean) {
        if (isAddToTrip) {
            trackAction(StringDecoder.decode("11dP"))
            // Shows the same category-based label that trackAction sends to analytics.
            viewState.showAddedToTrip(BookingConfirmationPresenter@this.actionLabel)
        } else {
            trackAction(StringDecoder.decode("11dN"))
        }
        viewState.dismissPrompt()
    }

    fun onSendResult(positive: Boolean) {
        // Each outcome records two actions, in this order. Unlike the other result handlers, this
        // one does not call dismissPrompt.
        if (positive) {
            trackAction(StringDecoder.decode("11dhu"))
            trackAction(StringDecoder.decode("11dha"))
            viewState.showSendSuccess()
        } else {
            trackAction(StringDecoder.decode("11dhd"))
            trackAction(StringDecoder.decode("11dh5"))
            viewState.showSendCancelled()
        }
    }

    fun openTripDetails() {
        // An empty reference shows the unavailable state instead of details; tracking at the end
        // runs in both cases.
        if (!bookingReference.isEmpty()) {
            viewState.openTripDetails(tripEventType, bookingInfo.booker(), bookingReference, tripId)
        } else {
            viewState.showTripDetailsUnavailable()
        }
        trackTripOpened()
    }

    fun trackTripOpened() {
        // HIRED_CAR has no branch here, so opening details for it logs nothing.
        when (tripEventType) {
            TripEventType.TRAIN -> navigator.logTrainEvent(StringDecoder.decode("11dhJ"), StringDecoder.decode("11dhF"))
            TripEventType.CAR -> navigator.logCarEvent(StringDecoder.decode("11dho"), StringDecoder.decode("11dh7"))
            TripEventType.HOTEL -> navigator.logHotelEvent(StringDecoder.decode("11dhI"), StringDecoder.decode("11dh2"))
            TripEventType.FLIGHT -> navigator.logFlightEvent(StringDecoder.decode("11dh0"), StringDecoder.decode("11dhX"))
            else -> {}
        }
    }

    fun trackConfirmationView() {
        when (tripEventType) {
            TripEventType.TRAIN -> navigator.logTrainEvent(StringDecoder.decode("11dhs"), StringDecoder.decode("11dhE"))
            // HIRED_CAR shares the car branch here, unlike in trackTripOpened.
            TripEventType.CAR, TripEventType.HIRED_CAR -> navigator.logCarEvent(StringDecoder.decode("11dhw"), StringDecoder.decode("11dhY"))
            TripEventType.HOTEL -> navigator.logHotelEvent(StringDecoder.decode("11dhO"), StringDecoder.decode("11dhv"))
            TripEventType.FLIGHT -> navigator.logFlightEvent(StringDecoder.decode("11dhT"), StringDecoder.decode("11dhH"))
            else -> {}
        }
    }

    fun persistBooking() {
        // Saving needs a non-empty reference and a non-null, non-empty email. The
        // confirmationEmail getter runs twice here, querying the repository each time.
        if (!BookingConfirmationPresenter@this.bookingReference.isEmpty()
                && !BookingConfirmationPresenter@this.confirmationEmail.isNullOrEmpty()) {
            tripRepository.saveBooking(bookingReference, confirmationEmail, bookingInfo.booker(), tripEventType)
        }
    }

    fun scheduleAutoFinish() {
        // Connectivity is checked only once; if offline at that moment, no timer is set and
        // nothing retries.
        if (networkMonitor.isConnected()) {
            // The timer fires once after DELAY_MILLIS on the main scheduler; it is held in
            // disposables like the trip load.
            disposables.add(AsyncJob.timer(DELAY_MILLIS.toLong(), TimeUnit.MILLISECONDS, MainScheduler.get())
                    .subscribe {
                        // The action is tracked before autoFinish is called, so the event is
                        // logged while the view is still active.
                        BookingConfirmationPresenter@this.trackAction(StringDecoder.decode("11dV"))
                        viewState.autoFinish()
                    })
        }
    }
}
