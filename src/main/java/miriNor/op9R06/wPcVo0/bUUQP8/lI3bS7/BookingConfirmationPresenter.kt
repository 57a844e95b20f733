/*
 * Drives a booking confirmation screen for one trip, described by the trip event type, booking
 * reference and trip id passed to the constructor. When the view first attaches, it shows the
 * reference and confirmation content, saves the line-of-business detail, loads the matching trip
 * event in the background, may schedule a delayed confirmation, and records a screen view.
 * Branches on the trip event type pick the icon, message, tracking category and detail source.
 * Result callbacks for add-to-trip, save and share log named actions through logAction and update
 * the view.
 */
package miriNor.op9R06.wPcVo0.bUUQP8.lI3bS7

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import stringutils.codec.StringDecoder
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.TripEventRepository
import com.travel.app.presenter.BasePresenter
import com.travel.app.errors.MissingExtraException
import unnamed.ActionButton
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.ApiConfig
import unnamed.AuthStore
import unnamed.BookingConfirmationView
import unnamed.BookingService
import unnamed.BundleBuilder
import unnamed.Completable
import unnamed.Connectivity
import unnamed.ConfirmationContent
import unnamed.EmailProvider
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.RxUtils
import unnamed.StringReplacer
import unnamed.TrackingEvent
import unnamed.TripSaver
import unnamed.AndroidSchedulers

/**
 * All the lateinit fields below are filled by the injector call in init, so reading any of them
 * before construction finishes would throw.
 */
@InjectViewState
class BookingConfirmationPresenter(
    val tripEventType: TripEventType,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<BookingConfirmationView>() {

    /**
     * Receives every trip, screen and event tracking call, and also the loaded trip event from
     * loadTripEvent.
     */
    @Inject
    lateinit var notifier: Analytics

    /**
     * Supplies the email used for display, for saving booking details, for the trip event lookup
     * and for trip-details navigation.
     */
    @Inject
    lateinit var tripStore: AuthStore

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var bookingService: BookingService

    @Inject
    lateinit var tripSaver: TripSaver

    @Inject
    lateinit var emailProvider: EmailProvider

    /**
     * Only its delayed-confirmation flag is read, to decide whether onFirstViewAttach calls
     * scheduleConfirmation.
     */
    @Inject
    lateinit var featureFlags: ApiConfig

    @Inject
    lateinit var connectivity: Connectivity

    init {
        appComponent<AppComponent.PresenterInjector>().inject(this)
    }

    /**
     * Schedules nothing when offline, and nothing here retries later. When online, a timer fires
     * once after DELAY_MS (2000 ms) on the main thread, logs an action and shows the delayed
     * confirmation. The timer is kept in disposables so it can be cancelled along with the
     * presenter's other subscriptions.
     */
    fun scheduleConfirmation() {
        if (connectivity.isOnline) {
            disposables.add(Completable.timer(DELAY_MS.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    logAction(StringDecoder.decode("rEI1"))
                    viewState.showDelayedConfirmation()
                })
        }
    }

    /**
     * Runs after openTripDetails. Types other than the four listed make no tracking call.
     */
    fun trackTripAction() {
        when (tripEventType) {
            TripEventType.TRAIN -> notifier.trackTrainTrip(StringDecoder.decode("rEII"), StringDecoder.decode("rEIj"))
            TripEventType.CAR -> notifier.trackCarTrip(StringDecoder.decode("rEIB"), StringDecoder.decode("rEIv"))
            TripEventType.HOTEL -> notifier.trackHotelTrip(StringDecoder.decode("rEIT"), StringDecoder.decode("rEIH"))
            TripEventType.FLIGHT -> notifier.trackFlightTrip(StringDecoder.decode("rEIS"), StringDecoder.decode("rEI7"))
            else -> {

            }
        }
    }

    /**
     * The lineOfBusinessDetail getter asks bookingService again on every read, so the value that
     * is checked and the value that is saved come from two separate calls. Nothing is saved when
     * the reference is empty or the type has no detail source.
     */
    fun updateBookingDetails() {
        if (bookingReference.isNotEmpty() && !lineOfBusinessDetail.isNullOrEmpty()) {
            bookingService.saveBookingDetail(bookingReference, lineOfBusinessDetail, tripStore.email, tripEventType)
        }
    }

    /**
     * The reference is shown only if it is non-empty and differs from a decoded sentinel value.
     * Otherwise a MissingExtraException is logged, and the content below is still shown. An empty
     * formatted email selects the without-email message.
     */
    private fun showConfirmation() {
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("rEIW")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.root.e(MissingExtraException(StringDecoder.decode("rEIU")))
        }
        val formattedEmail = emailProvider.formatEmail(tripStore.email)
        viewState.showContent(
            ConfirmationContent(
                getTripIcon(),
                getConfirmationMessageRes(),
                if (formattedEmail.isEmpty()) R.string.trip_confirmation_without_email else R.string.trip_will_send_confirmation,
                formattedEmail,
                ActionButton(
                    R.string.view_trip_details,
                    actions = { openTripDetails() }
                ),
                ActionButton(
                    R.string.add_to_trip, R.drawable.icon__add,
                    actions = { addToTrip() }
                )
            )
        )
    }

    /**
     * Event and label both come from notifier.getLabel for the current type. After tracking, a
     * HOTEL trip opens the hotels list and every other type opens the bookings list.
     */
    @VisibleForTesting
    fun addToTrip() {
        val event = notifier.getLabel(tripEventType, StringDecoder.decode("rEIm"))
        val label = notifier.getLabel(tripEventType, StringDecoder.decode("rEI4"))
        notifier.trackEvent(productCategory, event, label)
        if (tripEventType == TripEventType.HOTEL) {
            viewState.showHotelsList()
        } else {
            viewState.showBookingsList()
        }
    }

    private fun trackScreenView() {
        when (tripEventType) {
            TripEventType.TRAIN -> notifier.trackTrainScreen(StringDecoder.decode("rEI0"))
            TripEventType.CAR -> notifier.trackCarScreen(StringDecoder.decode("rEI5"))
            TripEventType.HOTEL -> notifier.trackHotelScreen(StringDecoder.decode("rEIV"))
            TripEventType.FLIGHT -> notifier.trackFlightScreen(StringDecoder.decode("rEIO"))
            else -> {

            }
        }
    }

    /**
     * The third tracking argument is built in two steps: a format string is filled with the
     * category label, then a placeholder token in the result is replaced by name. The second
     * argument is the same label that buildTrackingLabel returns.
     */
    fun logAction(name: String) {
        notifier.trackEvent(
            productCategory, buildTrackingLabel(),
            StringReplacer.replace(
                String.format(StringDecoder.decode("rEIs"), productCategory.label),
                StringDecoder.decode("rEIe"),
                name
            )
        )
    }

    /**
     * The same text is passed to the share intent in onShareResult.
     */
    fun buildTrackingLabel(): String {
        return String.format(StringDecoder.decode("rEIu"), productCategory.label)
    }

    /**
     * TRAIN, HOTEL and FLIGHT map to their own categories. CAR, HIRED_CAR and any other type map
     * to CAR.
     */
    private val productCategory: TrackingEvent
        get() {
            return when (tripEventType) {
                TripEventType.TRAIN -> TrackingEvent.TRAIN
                TripEventType.HOTEL -> TrackingEvent.HOTEL
                TripEventType.FLIGHT -> TrackingEvent.FLIGHT
                else -> TrackingEvent.CAR
            }
        }

    /**
     * Returns null for types outside the four listed, which makes updateBookingDetails skip
     * saving.
     */
    val lineOfBusinessDetail: String?
        get() = when (tripEventType) {
            TripEventType.TRAIN -> {
                bookingService.getTrainDetail()
            }
            TripEventType.CAR -> {
                bookingService.getCarDetail()
            }
            TripEventType.HOTEL -> {
                bookingService.getHotelDetail()
            }
            TripEventType.FLIGHT -> {
                bookingService.getFlightDetail()
            }
            else -> null
        }

    /**
     * FLIGHT and any type not listed get the flight icon.
     */
    private fun getTripIcon(): Int {
        return when (tripEventType) {
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            else -> R.drawable.flight_icon
        }
    }

    /**
     * CAR and any type not listed get the car-booked message.
     */
    fun getConfirmationMessageRes(): Int {
        return when (tripEventType) {
            TripEventType.TRAIN -> R.string.your_train_is_booked
            TripEventType.HOTEL -> R.string.your_hotel_is_booked
            TripEventType.FLIGHT -> R.string.your_flight_is_booked
            else -> R.string.your_car_is_booked
        }
    }

    /**
     * Content is shown before the background load begins. The delayed confirmation also needs
     * connectivity, so it runs only when the flag is on and the device is online.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmation()
        updateBookingDetails()
        loadTripEvent()
        if (featureFlags.isDelayedConfirmation) {
            scheduleConfirmation()
        }
        trackScreenView()
    }

    /**
     * Logs an analytics event whose bundle carries the type's line of business, then loads trip
     * events. The work is subscribed on the io scheduler and observed on a scheduler built from
     * IoScheduler.executor, so notifier.updateTripEvent is not called on the main thread.
     */
    fun loadTripEvent() {
        analytics.logEvent(
            StringDecoder.decode("rEIl"),
            BundleBuilder(StringDecoder.decode("rEIo"), tripEventType.lineOfBusiness).bundle
        )
        disposables.add(
            bookingService.loadTripEvents(true)
                .subscribeOn(IoScheduler.io())
                .observeOn(RxUtils.scheduler(IoScheduler.executor))
                .subscribe(
                    { fetcher: TripEventRepository ->
                        val tripEvent = fetcher.getEventWithBookingReference(
                            tripEventType,
                            bookingReference,
                            tripStore.email
                        )
                        // The event is looked up by type, booking reference and email, and the
                        // result is forwarded unchanged.
                        notifier.updateTripEvent(tripEventType, tripEvent)
                    },
                    { e: Throwable ->
                        Logger.root.log(e, StringDecoder.decode("rEIh"))
                        // On failure, null is sent so the notifier still receives an update for
                        // this type.
                        notifier.updateTripEvent(tripEventType, null)
                    }
                )
        )
    }

    /**
     * Each outcome logs two separate actions before the matching view message is shown.
     */
    fun onAddToTripResult(success: Boolean) {
        if (success) {
            logAction(StringDecoder.decode("rEIX"))
            logAction(StringDecoder.decode("rEIR"))
            viewState.showAddedToTrip()
        } else {
            logAction(StringDecoder.decode("rEI8"))
            logAction(StringDecoder.decode("rEIk"))
            viewState.showAddToTripFailed()
        }
    }

    /**
     * Only a successful save marks the trip as saved in tripSaver. Progress is hidden in both
     * cases.
     */
    fun onSaveTripResult(success: Boolean) {
        if(success){
            logAction(StringDecoder.decode("rEIc"))
            tripSaver.setSaved(true)
            viewState.showSaved()
        } else {
            logAction(StringDecoder.decode("rEIM"))
        }
        viewState.hideProgress()
    }

    /**
     * Progress is hidden whether or not sharing succeeded. Only success opens the share intent.
     */
    fun onShareResult(success: Boolean) {
        if (success) {
            logAction(StringDecoder.decode("rEI9"))
            viewState.showShareIntent(buildTrackingLabel())
        } else {
            logAction(StringDecoder.decode("rEIw"))
        }
        viewState.hideProgress()
    }

    /**
     * An empty reference shows the unavailable message instead of navigating. Tracking happens in
     * both cases.
     */
    fun openTripDetails() {
        if (bookingReference.isNotEmpty()) {
            viewState.navigateToTripDetails(tripEventType,
                tripStore.email,
                bookingReference,
                tripId)
        } else {
            viewState.showTripDetailsUnavailable()
        }
        trackTripAction()
    }

    /**
     * Unlike trackTripAction, this also sends HIRED_CAR to car-trip tracking.
     */
    fun trackTripOpened() {
        when (tripEventType) {
            TripEventType.TRAIN -> notifier.trackTrainTrip(StringDecoder.decode("rEIA"), StringDecoder.decode("rEIa"))
            TripEventType.CAR, TripEventType.HIRED_CAR -> notifier.trackCarTrip(StringDecoder.decode("rEId"), StringDecoder.decode("rEIY"))
            TripEventType.HOTEL -> notifier.trackHotelTrip(StringDecoder.decode("rEIt"), StringDecoder.decode("rEIQ"))
            TripEventType.FLIGHT -> notifier.trackFlightTrip(StringDecoder.decode("rEIx"), StringDecoder.decode("rEIq"))
            else -> {

            }
        }
    }

    companion object {
        /**
         * Milliseconds, converted to Long for the timer in scheduleConfirmation.
         */
        const val DELAY_MS = 2000
    }
}
