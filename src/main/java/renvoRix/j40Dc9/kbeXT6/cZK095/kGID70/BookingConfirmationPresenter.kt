/*
 * Drives the booking confirmation screen. On first attach it shows the booking reference and a
 * summary card, stores the trip reference, fetches the trip event, may schedule an automatic
 * dismissal, and reports the screen to analytics. Almost every decision branches on tripEventType,
 * which is mapped to icons, strings, an analytics category and per-type tracker calls. Dialog and
 * button handlers record an action through trackAction and then update the view. The init block
 * must populate the injected fields before onFirstViewAttach reads them.
 */
package renvoRix.j40Dc9.kbeXT6.cZK095.kGID70

import com.dravavo.app.R
import app.travel.mobile.errors.MissingExtraException
import app.travel.mobile.base.BasePresenter
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.TripEventSource
import app.trips.model.TripEventType
import support.strings.StringDecoder
import moxy.InjectViewState
import timber.log.Timber
import unnamed.AL4
import unnamed.AnalyticsKeys
import unnamed.AppGraph
import unnamed.BookingAction
import unnamed.BookingConfirmationView
import unnamed.BookingStore
import unnamed.BookingSummary
import unnamed.ConnectivityMonitor
import unnamed.EmailResolver
import unnamed.EventLogger
import unnamed.Fk6
import unnamed.IR4
import unnamed.LineOfBusinessBundle
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.SessionStore
import unnamed.TrackingLabels
import unnamed.TripRepository
import unnamed.Yw2
import unnamed.rk0
import unnamed.ui
import java.util.concurrent.TimeUnit

@InjectViewState
class BookingConfirmationPresenter(val tripEventType: TripEventType, private val bookingReference: String, private val tripId: String) : BasePresenter<BookingConfirmationView>() {

    @Yw2
    lateinit var tracker: SearchFormRouter

    @Yw2
    lateinit var sessionStore: SessionStore

    @Yw2
    lateinit var eventLogger: EventLogger

    @Yw2
    lateinit var tripRepository: TripRepository

    @Yw2
    lateinit var bookingStore: BookingStore

    @Yw2
    lateinit var emailResolver: EmailResolver

    @Yw2
    lateinit var featureFlags: PreferenceStore

    @Yw2
    lateinit var connectivityMonitor: ConnectivityMonitor

    init {
        // Field injection through the app's dependency graph
        (appComponent() as AppGraph.PresenterInjector).inject(this)
    }

    companion object {
        /**
         * The value is in milliseconds: it is converted to Long and paired with
         * TimeUnit.MILLISECONDS, so the delay is 2 seconds.
         */
        const val DELAY_MS = 2000
    }

    /**
     * These steps run once, on the first view attach. Screen tracking is sent last, after the view
     * state has been populated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmationMessage()
        saveTripReference()
        loadTripEvent()
        if (featureFlags.isAddToTripEnabled()) {
            // Dismissal needs both this flag and, inside the method, an active connection.
            // Otherwise the screen stays until the user leaves.
            scheduleDelayedConfirmation()
        }
        showTripEventType()
    }

    fun onConfirmDialogResult(positive: Boolean) {
        // Each branch sends two separate tracked actions before changing the view.
        if (positive) {
            trackAction(StringDecoder.decode("WxBZ"))
            trackAction(StringDecoder.decode("WxBh"))
            viewState.showTripAdded()
        } else {
            trackAction(StringDecoder.decode("WxB5"))
            trackAction(StringDecoder.decode("WxBX"))
            viewState.showTripNotAdded()
        }
    }

    @Fk6
    fun addToTrip() {
        // The tracker builds both keys from the trip type, so the same constants produce different
        // keys for each type.
        val category = tracker.getTrackingKey(tripEventType, StringDecoder.decode("WxBa"))
        val action = tracker.getTrackingKey(tripEventType, StringDecoder.decode("WxBO"))
        tracker.trackEvent(getTrackingCategory(), category, action)
        // Only HOTEL gets its own message. CAR, HIRED_CAR, TRAIN, FLIGHT and any other type get
        // the generic success message.
        if (tripEventType != TripEventType.HOTEL) {
            viewState.showAddToTripSuccess()
        } else {
            viewState.showAddToTripHotelSuccess()
        }
    }

    fun saveTripReference() {
        // Saving needs a non-empty reference and a non-empty per-type summary. getBookingSummary
        // returns null for types outside the four listed, so HIRED_CAR is never saved. The
        // repository is queried again for the value that is passed on.
        if (bookingReference.isNotEmpty() && getBookingSummary()?.isNotEmpty() == true) {
            tripRepository.saveTrip(bookingReference, getBookingSummary(), sessionStore.email(), tripEventType)
        }
    }

    fun trackPrimaryAction() {
        when (tripEventType) {
            TripEventType.TRAIN -> tracker.trackTrainAction(StringDecoder.decode("WxBn"), StringDecoder.decode("WxBv"))
            // CAR and HIRED_CAR share the car branch here. In trackOpenTripDetails only CAR is
            // matched, so HIRED_CAR sends nothing there.
            TripEventType.CAR, TripEventType.HIRED_CAR -> tracker.trackCarAction(StringDecoder.decode("WxBe"), StringDecoder.decode("WxBY"))
            TripEventType.HOTEL -> tracker.trackHotelAction(StringDecoder.decode("WxBs"), StringDecoder.decode("WxBu"))
            TripEventType.FLIGHT -> tracker.trackFlightAction(StringDecoder.decode("WxBK"), StringDecoder.decode("WxBq"))
            else -> {}
        }
    }

    fun trackOpenTripDetails() {
        when (tripEventType) {
            TripEventType.TRAIN -> tracker.trackTrainAction(StringDecoder.decode("WxBd"), StringDecoder.decode("WxBV"))
            TripEventType.CAR -> tracker.trackCarAction(StringDecoder.decode("WxBj"), StringDecoder.decode("WxBS"))
            TripEventType.HOTEL -> tracker.trackHotelAction(StringDecoder.decode("WxBB"), StringDecoder.decode("WxB7"))
            TripEventType.FLIGHT -> tracker.trackFlightAction(StringDecoder.decode("WxBE"), StringDecoder.decode("WxB0"))
            else -> {}
        }
    }

    fun onSaveTripResult(positive: Boolean) {
        // Only a positive result marks the booking as saved. The dialog is hidden in both cases.
        if (positive) {
            trackAction(StringDecoder.decode("WxBm"))
            bookingStore.markAsSaved(true)
            viewState.showSavedTripMessage()
        } else {
            trackAction(StringDecoder.decode("WxBI"))
        }
        viewState.hideDialog()
    }

    fun onShareResult(positive: Boolean) {
        if (positive) {
            trackAction(StringDecoder.decode("WxB4"))
            viewState.shareTrip(getTrackingLabel())
        } else {
            trackAction(StringDecoder.decode("WxBf"))
        }
        viewState.hideDialog()
    }

    fun openTripDetails() {
        // With an empty reference the view reports that details are unavailable. Tracking still
        // runs in both cases.
        if (bookingReference.isNotEmpty()) {
            viewState.openTripDetails(tripEventType, sessionStore.email(), bookingReference, tripId)
        } else {
            viewState.showTripDetailsUnavailable()
        }
        trackOpenTripDetails()
    }

    fun scheduleDelayedConfirmation() {
        // When offline, nothing is scheduled and nothing is added to disposables.
        if (connectivityMonitor.isConnected()) {
            // Dismisses the confirmation after a fixed delay
            val subscription = rk0.U0(DELAY_MS.toLong(), TimeUnit.MILLISECONDS, ui.c()).G0 { trackAction(StringDecoder.decode("WxBy")); viewState.dismiss() }
            disposables.add(subscription)
        }
    }

    fun loadTripEvent() {
        eventLogger.logEvent(StringDecoder.decode("WxBw"), LineOfBusinessBundle(StringDecoder.decode("WxBF"), tripEventType.lineOfBusiness).bundle)
        // The result of fetchTripEvent(true) goes to onEventLoaded, and any failure goes to
        // onEventLoadError. The subscription is added to disposables alongside the delayed one.
        val subscription = tripRepository.fetchTripEvent(true).c1(IR4.d()).H0(AL4.Z(IR4.c)).a1({ onEventLoaded(it) }, { onEventLoadError(it) })
        disposables.add(subscription)
    }

    private fun showConfirmationMessage() {
        // The reference must be non-empty and must differ from one specific decoded value.
        // Otherwise a MissingExtraException is logged, but the summary below is still shown.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("WxBH")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Timber.e(MissingExtraException(StringDecoder.decode("WxBG")))
        }

        val email = emailResolver.resolveEmail(sessionStore.email())
        // The description text depends only on whether the resolved email is empty. The email
        // itself is passed through unchanged.
        val bookingMessage = if (email.isEmpty()) R.string.trip_confirmation_without_email else R.string.trip_will_send_confirmation

        // Both button handlers call back into this presenter: the primary button opens trip
        // details and the secondary button adds the booking to the trip.
        viewState.showBookingSummary(BookingSummary(iconResId = getTripIconResId(), title = getBookedMessageResId(), description = bookingMessage, email = email, primaryAction = BookingAction(textResId = R.string.view_trip_details, onClick = { openTripDetails() }), secondaryAction = BookingAction(textResId = R.string.add_to_trip, iconResId = R.drawable.icon__add, onClick = { addToTrip() })))
    }

    fun getBookingSummary(): String? = when (tripEventType) {
        TripEventType.TRAIN -> tripRepository.getTrainReference()
        TripEventType.CAR -> tripRepository.getCarReference()
        TripEventType.HOTEL -> tripRepository.getHotelReference()
        TripEventType.FLIGHT -> tripRepository.getFlightReference()
        else -> null
    }

    /**
     * The else branch covers CAR, HIRED_CAR and any other type, so all of them show the car
     * message.
     */
    fun getBookedMessageResId(): Int = when (tripEventType) {
        TripEventType.TRAIN -> R.string.your_train_is_booked
        TripEventType.HOTEL -> R.string.your_hotel_is_booked
        TripEventType.FLIGHT -> R.string.your_flight_is_booked
        else -> R.string.your_car_is_booked
    }

    /**
     * Types other than TRAIN, CAR and HOTEL, including FLIGHT and HIRED_CAR, get the flight icon.
     */
    private fun getTripIconResId(): Int = when (tripEventType) {
        TripEventType.TRAIN -> R.drawable.rail_icon
        TripEventType.CAR -> R.drawable.car_icon
        TripEventType.HOTEL -> R.drawable.hotel_icon
        else -> R.drawable.flight_icon
    }

    /**
     * The label is a decoded format pattern filled with the category value. It is used both by
     * trackAction and as the share argument.
     */
    fun getTrackingLabel(): String = String.format(StringDecoder.decode("WxBR"), getTrackingCategory().value)

    fun trackAction(actionName: String) {
        // Each tracked action carries three things: the category, the label, and an action string.
        // The action string combines a second category-based pattern, a fixed decoded part and
        // actionName.
        tracker.trackEvent(getTrackingCategory(), getTrackingLabel(), TrackingLabels.format(String.format(StringDecoder.decode("WxBP"), getTrackingCategory().value), StringDecoder.decode("WxBD"), actionName))
    }

    private fun onEventLoaded(source: TripEventSource) {
        // The event is looked up by type, reference and session email, and whatever is returned is
        // handed to the tracker for this type.
        val tripEvent = source.getEventWithBookingReference(tripEventType, bookingReference, sessionStore.email())
        tracker.setTripEvent(tripEventType, tripEvent)
    }

    private fun onEventLoadError(e: Throwable) {
        Timber.e(e, StringDecoder.decode("WxB6"))
        // On failure the tracker is given null for this type, so it holds no event from this
        // fetch.
        tracker.setTripEvent(tripEventType, null)
    }

    private fun showTripEventType() {
        // Only these four types report a screen view. HIRED_CAR and any other type report nothing.
        when (tripEventType) {
            TripEventType.TRAIN -> tracker.trackTrainScreen(StringDecoder.decode("WxBr"))
            TripEventType.CAR -> tracker.trackCarScreen(StringDecoder.decode("WxBL"))
            TripEventType.HOTEL -> tracker.trackHotelScreen(StringDecoder.decode("WxBz"))
            TripEventType.FLIGHT -> tracker.trackFlightScreen(StringDecoder.decode("WxBp"))
            else -> {}
        }
    }

    /**
     * The else branch maps CAR, HIRED_CAR and any other type to CAR_BOOKING, which also sets the
     * label used by getTrackingLabel.
     */
    private fun getTrackingCategory(): AnalyticsKeys = when (tripEventType) {
        TripEventType.TRAIN -> AnalyticsKeys.TRAIN_BOOKING
        TripEventType.HOTEL -> AnalyticsKeys.HOTEL_BOOKING
        TripEventType.FLIGHT -> AnalyticsKeys.FLIGHT_BOOKING
        else -> AnalyticsKeys.CAR_BOOKING
    }
}
