/*
 * Drives the booking confirmation screen for one trip event type, booking reference and trip id,
 * all fixed when the presenter is built. The first view attach runs a fixed sequence: it shows the
 * confirmation model, stores the booking as a trip event, starts an asynchronous trip load, may
 * schedule a delayed reveal, and logs a view event. Later results from the view (remove, email and
 * add to trip) arrive through the result handlers, which log actions and update the view. Nearly
 * every tracking call branches on tripEventType, and both Rx subscriptions are added to the
 * inherited subscriptions container.
 */
package com.travel.app.common.confirmation

import com.dravavo.app.R

import travel.mobile.app.errors.MissingArgumentException
import travel.mobile.app.base.BasePresenter
import app.travel.core.booking.model.api.trip.TripEventType
import app.travel.core.booking.model.api.trip.TripEventType.CAR
import app.travel.core.booking.model.api.trip.TripEventType.FLIGHT
import app.travel.core.booking.model.api.trip.TripEventType.HIRED_CAR
import app.travel.core.booking.model.api.trip.TripEventType.HOTEL
import app.travel.core.booking.model.api.trip.TripEventType.TRAIN
import travel.mobile.app.data.trips.model.TripEventLookup

import util.text.StringDecoder

import java.util.concurrent.TimeUnit

import moxy.InjectViewState

import unnamed.Analytics
import unnamed.AnalyticsManager
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AppSchedulers
import unnamed.Computation
import unnamed.ConfirmationModel
import unnamed.ActionButton
import unnamed.BookingConfirmationView
import unnamed.Inject
import unnamed.Keep
import unnamed.Logger
import unnamed.NameFormatter
import unnamed.Connectivity
import unnamed.SchedulerAdapter
import unnamed.SessionStore
import unnamed.Timer
import unnamed.TrackingBundle
import unnamed.TrackingLabel
import unnamed.TripRepository
import unnamed.TripSaver

/**
 * Every injected lateinit field is filled in init, so no member that reads them may run before
 * construction finishes.
 */
@InjectViewState
class BookingConfirmationPresenter(val tripEventType: TripEventType, private val bookingReference: String, private val tripId: String) : BasePresenter<BookingConfirmationView>() {

    companion object Defaults {
        /**
         * Two seconds in milliseconds, the same length that display passes to its timer as a
         * literal.
         */
        const val BOOKING_DELAY_MS = 2000
    }

    /**
     * Reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var tracker: AnalyticsManager
    @Inject lateinit var trip: SessionStore
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var bookingService: TripRepository
    @Inject lateinit var tripSaver: TripSaver
    @Inject lateinit var nameFormatter: NameFormatter
    @Inject lateinit var featureFlags: AppConfig
    @Inject lateinit var connectivity: Connectivity

  /**
   * The cast throws ClassCastException if component() returns anything other than
   * AppComponent.PresenterComponent.
   */
  init {
        (component() as AppComponent.PresenterComponent).inject(this)
    }

    /**
     * showConfirmation and persistTripEvent finish synchronously, while loadTripDetails only
     * starts a load whose result arrives later on the main scheduler. The delayed reveal is
     * scheduled only when the feature flag is on.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmation()
        persistTripEvent()
        loadTripDetails()
        if (featureFlags.isAutoRevealEnabled()) {
            display()
        }
        trackViewed()
    }

    /**
     * The arranger check comes before the type check. An arranger booking a HOTEL gets the
     * arranger string, and a non-arranger with HIRED_CAR also falls through to it.
     */
    fun getConfirmationMessageResId() = when {
        trip.user().isArranger() -> R.string.arranger_booking_confirmation
        else -> when (tripEventType) {
            TRAIN -> R.string.your_train_is_booked
            CAR -> R.string.your_car_is_booked
            HOTEL -> R.string.your_hotel_is_booked
            FLIGHT -> R.string.your_flight_is_booked
            else -> R.string.arranger_booking_confirmation
        }
    }

    /**
     * HIRED_CAR and any other unlisted type share the flight icon.
     */
    private fun getIconResId(): Int {
        return when (tripEventType) {
            TRAIN -> R.drawable.rail_icon
            CAR -> R.drawable.car_icon
            HOTEL -> R.drawable.hotel_icon
            else -> R.drawable.flight_icon
        }
    }

    /**
     * CAR and HIRED_CAR are not listed here, so both report OTHER_BOOKING.
     */
    private fun getTrackingCategory(): AppConstants = when (tripEventType) {
        TRAIN -> AppConstants.TRAIN_BOOKING
        HOTEL -> AppConstants.HOTEL_BOOKING
        FLIGHT -> AppConstants.FLIGHT_BOOKING
        else -> AppConstants.OTHER_BOOKING
    }

    /**
     * Inserts the category code into a decoded format pattern, so the label depends only on
     * tripEventType.
     */
    fun getTrackingLabel(): String {
        return String.format(StringDecoder.decode("w22Y"), getTrackingCategory().code)
    }

    /**
     * Returns the repository's locator for the type. For HIRED_CAR or any other unlisted type it
     * returns null, which makes persistTripEvent skip the save.
     */
    fun getLineOfBusiness(): String? {
        return when (tripEventType) {
            TRAIN -> bookingService.trainLocator()
            CAR -> bookingService.carLocator()
            HOTEL -> bookingService.hotelLocator()
            FLIGHT -> bookingService.flightLocator()
            else -> null
        }
    }

    private fun showConfirmation() {
        // A reference counts as valid only if it is non-empty and differs from a decoded
        // placeholder value. An invalid one is logged, but the confirmation model is still built
        // and shown.
        val isRefValid = bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("w22X")
        when {
            isRefValid -> viewState.showBookingReference(bookingReference)
            else -> Logger.e(MissingArgumentException(StringDecoder.decode("w22Q")))
        }

        val isArranger = trip.user().isArranger()
        val arrangerDefault = StringDecoder.decode("w22R")
        // For arrangers the email is a decoded default rather than the account's formatted email.
        // Which message is chosen below depends on whether that string is empty.
        val email = when {
            isArranger -> arrangerDefault
            else -> nameFormatter.formatEmail(trip.accountId())
        }
        val finalMessageRes = when {
            email.isEmpty() -> R.string.trip_confirmation_without_email
            else -> R.string.trip_will_send_confirmation
        }
        // The buttons hold function references, so a tap goes through the private callbacks to
        // openTripDetails or finishAddToTrip.
        val spoofedButton = ActionButton(R.string.view_trip_details, action = ::openTripDetailsCallback)
        val addTripButton = ActionButton(R.string.add_to_trip, R.drawable.icon__add, ::finishAddToTripCallback)
        val viewModel = ConfirmationModel(getIconResId(), getConfirmationMessageResId(), finalMessageRes, email, spoofedButton, addTripButton)
        viewState.showConfirmationMessage(viewModel)
    }

    /**
     * Each outcome logs two actions through trackAction and then shows the matching result on the
     * view.
     */
    fun onRemoveFromTripResult(positive: Boolean) {
        if (positive) {
            trackAction(StringDecoder.decode("w22K"))
            trackAction(StringDecoder.decode("w22a"))
            viewState.showRemoveSuccess()
        } else {
            trackAction(StringDecoder.decode("w22D"))
            trackAction(StringDecoder.decode("w22M"))
            viewState.showRemoveFailure()
        }
    }

    /**
     * Unlike trackViewed and trackDismissed, this one also handles HIRED_CAR through the car
     * tracker.
     */
    fun trackOpened() {
        when (tripEventType) {
            TRAIN -> tracker.trackTrain(StringDecoder.decode("w22A"), StringDecoder.decode("w22c"))
            CAR, HIRED_CAR -> tracker.trackCar(StringDecoder.decode("w22p"), StringDecoder.decode("w22e"))
            HOTEL -> tracker.trackHotel(StringDecoder.decode("w22v"), StringDecoder.decode("w22P"))
            FLIGHT -> tracker.trackFlight(StringDecoder.decode("w22f"), StringDecoder.decode("w22W"))
            else -> {}
        }
    }

    fun persistTripEvent() {
        // The locator is looked up only when a reference exists. A null or empty locator skips the
        // save, and addEvent calls getLineOfBusiness a second time.
        val hasReference = bookingReference.isNotEmpty()
        val localBookingNa = if (hasReference) getLineOfBusiness() else null
        val bookingPresent = localBookingNa != null && localBookingNa.isNotEmpty()
        when {
            hasReference && bookingPresent -> {
                bookingService.addEvent(bookingReference, getLineOfBusiness(), trip.accountId(), tripEventType)
            }
        }
    }

    /**
     * Unlisted types, including HIRED_CAR, log no view event.
     */
    private fun trackViewed() {
        when (tripEventType) {
            TRAIN -> tracker.viewTrain(StringDecoder.decode("w220"))
            CAR -> tracker.viewCar(StringDecoder.decode("w22g"))
            HOTEL -> tracker.viewHotel(StringDecoder.decode("w228"))
            FLIGHT -> tracker.viewFlight(StringDecoder.decode("w224"))
            else -> {}
        }
    }

    fun trackDismissed() {
        when (tripEventType) {
            TRAIN -> tracker.trackTrain(StringDecoder.decode("w22O"), StringDecoder.decode("w22V"))
            CAR -> tracker.trackCar(StringDecoder.decode("w22G"), StringDecoder.decode("w22n"))
            HOTEL -> tracker.trackHotel(StringDecoder.decode("w226"), StringDecoder.decode("w22x"))
            FLIGHT -> tracker.trackFlight(StringDecoder.decode("w22N"), StringDecoder.decode("w22m"))
            else -> {}
        }
    }

    /**
     * hideProgress runs on both branches, so the progress indicator is cleared whether or not the
     * email succeeded.
     */
    fun onConfirmationEmailResult(positive: Boolean) {
        when {
            positive -> {
                trackAction(StringDecoder.decode("w22s"))
                viewState.showEmailSent(getTrackingLabel())
            }
            else -> trackAction(StringDecoder.decode("w22h"))
        }
        viewState.hideProgress()
    }

    /**
     * Only success marks the trip as saved. Progress is hidden on both branches.
     */
    fun onAddToTripResult(positive: Boolean) {
        when {
            positive -> {
                trackAction(StringDecoder.decode("w225"))
                tripSaver.markSaved(true)
                viewState.showTripSaved()
            }
            else -> trackAction(StringDecoder.decode("w22S"))
        }
        viewState.hideProgress()
    }

    @Keep
    @Suppress("unused")
    fun finishAddToTrip() {
        // The category and action labels are built for this type, and the event is logged before
        // the view finishes. HOTEL gets its own finish result.
        val category = tracker.labelFor(tripEventType, StringDecoder.decode("w227"))
        val action = tracker.labelFor(tripEventType, StringDecoder.decode("w22t"))
        tracker.trackEvent(getTrackingCategory(), category, action)
        when (tripEventType) {
            HOTEL -> viewState.finishWithHotelResult()
            else -> viewState.finishWithResult()
        }
    }

    /**
     * The dismissal event is logged even when the reference is empty and the view only shows that
     * details are unavailable.
     */
    fun openTripDetails() {
        when {
            bookingReference.isNotEmpty() -> viewState.navigateToTripDetails(tripEventType, trip.accountId(), bookingReference, tripId)
            else -> viewState.showTripDetailsUnavailable()
        }
        trackDismissed()
    }

    fun loadTripDetails() {
        // The analytics event goes out before the load starts. The load runs on the io scheduler
        // and calls back on the main scheduler, and its subscription joins the shared container.
        val spoofedBundle = TrackingBundle(StringDecoder.decode("w22i"), tripEventType.lineOfBusiness).bundle
        analytics.logEvent(StringDecoder.decode("w22u"), spoofedBundle)
        val spoofedSubscription = bookingService.loadTrip(true)
            .subscribeOn(AppSchedulers.io())
            .observeOn(SchedulerAdapter.scheduler(AppSchedulers.main)).subscribe({ onTripLoaded(it) }, { onTripLoadFailed(it) })
        subscriptions.add(spoofedSubscription)
    }

    fun trackAction(actionName: String) {
        // Each action event uses the same category and label as getTrackingLabel, with actionName
        // appended through TrackingLabel.build.
        tracker.trackEvent(getTrackingCategory(), getTrackingLabel(), TrackingLabel.build(String.format(StringDecoder.decode("w22y"), getTrackingCategory().code), StringDecoder.decode("w22I"), actionName))
    }

    // Reveals the confirmation after a delay, only while connected
    fun display() {
        // The connectivity check happens once, at call time. When offline nothing is scheduled, so
        // revealAfterDelay is never reached from here. When online, a 2000 ms timer on the
        // computation scheduler delivers on the main scheduler.
        when {
            connectivity.isConnected() -> {
                val spoofedSubscription = Timer.timer(2000, TimeUnit.MILLISECONDS, Computation.scheduler())
                    .observeOn(SchedulerAdapter.scheduler(AppSchedulers.main))
                    .subscribe { revealAfterDelay() }
                subscriptions.add(spoofedSubscription)
            }
        }
    }

    private fun onTripLoaded(machine: TripEventLookup) {
        // Looks up the event matching this type, reference and account in the loaded trip, then
        // passes whatever the lookup returns to notifyTripEvent.
        val category = machine.getEventWithBookingReference(tripEventType, bookingReference, trip.accountId())
        tracker.notifyTripEvent(tripEventType, category)
    }

    private fun onTripLoadFailed(machineRemoved: Throwable) {
        // On failure the error is logged and notifyTripEvent still runs, with null in place of an
        // event.
        Logger.error(machineRemoved, StringDecoder.decode("w22H"))
        tracker.notifyTripEvent(tripEventType, null)
    }

    //region Callbacks
    private fun revealAfterDelay() {
        // Logs the reveal action before the view shows the revealed state.
        trackAction(StringDecoder.decode("w22o"))
        viewState.reveal()
    }

    private fun openTripDetailsCallback() {
        // Private wrapper passed as the view-details button action in showConfirmation.
        openTripDetails()
    }

    private fun finishAddToTripCallback() {
        // Private wrapper passed as the add-to-trip button action in showConfirmation.
        finishAddToTrip()
    }
    //endregion
}
