/*
 * Drives the screen shown after a trip is cancelled. On first attach it shows the booking
 * reference and a confirmation dialog, then logs a cancel event and calls the tracker. The
 * dialog's two buttons lead to showCancelOutcome, which switches the view to a search tab, and
 * openTripDetails, which opens a trip summary or the stored trip. The nullable tripEventType picks
 * the icon, tab and tracker call in every method, and null is handled without throwing.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6

import android.os.Bundle

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import com.travel.mobile.errors.MissingExtraException
import com.travel.mobile.base.BasePresenter
import app.trips.model.TripEventType
import app.trips.model.AccessMode
import app.trips.model.Trip

import com.travel.util.text.StringDecoder

import moxy.InjectViewState

import unnamed.ActionButton
import unnamed.AppComponent
import unnamed.CancelConfirmationView
import unnamed.ConfirmationDialogParams
import unnamed.EmailHelper
import unnamed.EventLogger
import unnamed.Inject
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.SearchTab
import unnamed.TripBundle
import unnamed.TripRepository
import unnamed.UserSession
import unnamed.VisibleForTesting

/**
 * An empty bookingReference is tolerated: showConfirmation logs an error instead of showing it,
 * and the dialog still appears.
 */
@InjectViewState
internal class CancelConfirmationPresenter(
    val tripEventType: TripEventType?,
    val bookingReference: String,
    val tripId: String
) : BasePresenter<CancelConfirmationView>() {

    @Inject
    lateinit var tracker: SearchFormRouter

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var emailHelper: EmailHelper

    @Inject
    lateinit var settings: PreferenceStore

    /**
     * Runs during construction, so the injected fields are requested before Moxy calls
     * onFirstViewAttach; every method below reads them.
     */
    init {
        (viewComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * For null tripEventType only an error is logged and neither the event nor a tracker call
     * happens; types outside the four listed log the event but get no tracker call.
     */
    private fun logCancelEvent() {
        if (tripEventType == null) {
            Logger.e(MissingExtraException(StringDecoder.decode("Wxqp")))
            return
        }
        val bundle: Bundle = TripBundle(StringDecoder.decode("Wxqt"), tripEventType.getLineOfBusiness()).bundle
        eventLogger.logEvent(StringDecoder.decode("Wxq3"), bundle)
        when (tripEventType) {
            TripEventType.FLIGHT -> this.tracker.openFlightSearch(StringDecoder.decode("WxqG"))
            TripEventType.HOTEL -> this.tracker.openHotelSearch(StringDecoder.decode("WxqH"))
            TripEventType.TRAIN -> this.tracker.openTrainSearch(StringDecoder.decode("Wxqy"))
            TripEventType.CAR -> this.tracker.openCarSearch(StringDecoder.decode("Wxqg"))
            else -> return
        }
    }

    /**
     * The dialog is shown before logging, so a missing event type never stops the confirmation
     * from appearing.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmation()
        logCancelEvent()
    }

    @VisibleForTesting(otherwise = 2)
    fun showConfirmation() {
        // The reference is shown only when it is non-empty and differs from a fixed decoded value;
        // either failure just logs an error.
        if (this.bookingReference.isNotEmpty() && this.bookingReference != StringDecoder.decode("WxqQ")) {
            getViewState().showBookingReference(this.bookingReference)
        } else {
            Logger.e(MissingExtraException(StringDecoder.decode("WxqA")))
        }
        val confirmationMessage = this.emailHelper.getConfirmationMessage(this.userSession.travelerId)
        // Picks the text by whether emailHelper returned anything, e.g. an empty string gives
        // trip_confirmation_without_email.
        val messageResId = if (confirmationMessage.isNotEmpty()) R.string.trip_will_send_confirmation else R.string.trip_confirmation_without_email
        // The first button routes to showCancelOutcome and the second to openTripDetails, so both
        // run only on user clicks.
        getViewState().showConfirmationDialog(
            ConfirmationDialogParams(
                tripIconResId(),
                R.string.trip_cancel_confirmation_header,
                messageResId,
                confirmationMessage,
                ActionButton(R.string.make_new_booking, onClick = { showCancelOutcome() }),
                ActionButton(R.string.view_my_trips, onClick = { openTripDetails() })
            )
        )
    }

    /**
     * A traveler on the trip gets TRAVELER even if also an arranger; otherwise the arranger flag
     * decides between ARRANGER and OTHER.
     */
    fun accessModeFor(trip: Trip): AccessMode {
        return if (trip.containsTraveler(userSession.travelerId)) {
            AccessMode.TRAVELER
        } else {
            if (userSession.user.isArranger) AccessMode.ARRANGER else AccessMode.OTHER
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun openTripDetails() {
        // Tracking runs before any navigation; null or other types skip it.
        when (tripEventType) {
            TripEventType.FLIGHT -> tracker.trackFlightCancel(StringDecoder.decode("Wxq4"), StringDecoder.decode("Wxqf"))
            TripEventType.HOTEL -> tracker.trackHotelCancel(StringDecoder.decode("Wxqm"), StringDecoder.decode("WxqI"))
            TripEventType.TRAIN -> tracker.trackTrainCancel(StringDecoder.decode("Wxqn"), StringDecoder.decode("Wxqv"))
            TripEventType.CAR -> tracker.trackCarCancel(StringDecoder.decode("Wxqe"), StringDecoder.decode("WxqY"))
            else -> {}
        }
        // With the summary enabled the repository is never queried, so showNotFound cannot occur
        // on this path; bookingReference is passed as bookingFlowName.
        if (this.settings.isTripSummaryEnabled) {
            this.viewState.showTripSummary(TripSummaryParams(this.tripId, bookingFlowName = this.bookingReference))
            return
        }
        // A trip missing from the repository leads to showNotFound rather than an error.
        val trip = tripRepository.trips.getTripByTripId(this.tripId)
        if (trip != null) {
            getViewState().showTrip(trip, accessModeFor(trip))
        } else {
            getViewState().showNotFound()
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun showCancelOutcome() {
        // Null or unlisted types fall back to the flights tab without a tracker call.
        when (tripEventType) {
            TripEventType.FLIGHT -> {
                tracker.trackFlightCancel(StringDecoder.decode("Wxqs"), StringDecoder.decode("Wxqu"))
                getViewState().showTab(SearchTab.FLIGHTS)
            }
            TripEventType.HOTEL -> {
                tracker.trackHotelCancel(StringDecoder.decode("WxqK"), StringDecoder.decode("Wxqq"))
                getViewState().showTab(SearchTab.HOTELS)
            }
            TripEventType.TRAIN -> {
                tracker.trackTrainCancel(StringDecoder.decode("Wxq5"), StringDecoder.decode("WxqX"))
                getViewState().showTab(SearchTab.TRAINS)
            }
            TripEventType.CAR -> {
                tracker.trackCarCancel(StringDecoder.decode("WxqZ"), StringDecoder.decode("Wxqh"))
                getViewState().showTab(SearchTab.CARS)
            }
            else -> getViewState().showTab(SearchTab.FLIGHTS)
        }
    }

    /**
     * Null or unlisted types use the flight icon, matching the flights fallback in
     * showCancelOutcome.
     */
    fun tripIconResId(): Int {
        return when (tripEventType) {
            TripEventType.FLIGHT -> {
                R.drawable.flight_icon
            }
            TripEventType.HOTEL -> {
                R.drawable.hotel_icon
            }
            TripEventType.TRAIN -> {
                R.drawable.rail_icon
            }
            TripEventType.CAR -> {
                R.drawable.car_icon
            }
            else -> {
                R.drawable.flight_icon
            }
        }
    }
}
