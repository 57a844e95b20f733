/*
 * Drives the screen shown after a trip is cancelled. On first attach it shows the booking
 * reference and a header, then logs the screen view. The header's title, subtitle, user label and
 * icon depend on whether the current user is an arranger and on the trip event type. The header's
 * two buttons run either the trip-details flow or the new-booking flow, and each flow first
 * records a per-type analytics action and then tells the view where to go. Injected fields are
 * filled in during construction, and a null tripEventType is handled like any unlisted type.
 */
package com.travel.app.activity

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import com.travel.app.exceptions.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.Trip
import app.travel.core.booking.model.api.trip.TripEventType
import com.travel.app.util.strings.StringDecoder
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.ActionButton
import unnamed.AnalyticsManager
import unnamed.AppPresenterComponent
import unnamed.CancelConfirmationView
import unnamed.CancelHeader
import unnamed.CancelResult
import unnamed.Configuration
import unnamed.ErrorState
import unnamed.Logger
import unnamed.NameFormatter
import unnamed.Session
import unnamed.Tracker
import unnamed.TripRepository
import unnamed.TrackingBundle

@InjectViewState
class CancelConfirmationPresenter(
    private val tripEventType: TripEventType?,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<CancelConfirmationView>() {

    /** Fields */
    @Inject
    lateinit var cancelView: AnalyticsManager

    /**
     * Read on every call rather than cached, so arranger status and user id reflect the session at
     * the moment each method runs.
     */
    @Inject
    lateinit var session: Session

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var nameFormatter: NameFormatter

    /**
     * Its trip-details-by-id flag decides whether showTripDetails passes ids straight to the view
     * or looks the trip up in the repository.
     */
    @Inject
    lateinit var configuration: Configuration

    /** Initializers */
    init {
        // Field injection through the app component
        (appComponent() as AppPresenterComponent.Builder).inject(this)
    }



    /** Functions */
    private fun trackCancelView() {
        // A null event type sends no events at all and only logs a missing-argument error.
        tripEventType?.let {
            tracker.logEvent(
                StringDecoder.decode("wwFm"),
                TrackingBundle(StringDecoder.decode("wwFN"), it.lineOfBusiness).bundle
            )
            // Types other than these four still get the generic event above, but no type-specific
            // screen call.
            when (it) {
                TripEventType.FLIGHT -> cancelView.trackFlightScreen(StringDecoder.decode("wwFn"))
                TripEventType.HOTEL -> cancelView.trackHotelScreen(StringDecoder.decode("wwFG"))
                TripEventType.TRAIN -> cancelView.trackRailScreen(StringDecoder.decode("wwFx"))
                TripEventType.CAR -> cancelView.trackCarScreen(StringDecoder.decode("wwF6"))
                else -> {}
            }
        }?: run {
            Logger.e(MissingArgumentException(StringDecoder.decode("wwFO")))
        }
    }

    /**
     * This runs only on the first attach, so reattaching the view does not re-render the header or
     * log the screen twice; the header is drawn before any tracking call.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showHeader()
        trackCancelView()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showHeader() {
        // An empty reference, or one equal to the decoded sentinel, is not shown and is logged
        // instead; the rest of the header is still rendered.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("wwFUD")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.e(MissingArgumentException(StringDecoder.decode("wwFUM")))
        }

        val isArranger: Boolean = session.currentUser().isArranger()

        // For an arranger the label is a fixed decoded string; otherwise it is the formatted email
        // for the session user id.
        val userLabel: String = if (isArranger)
            StringDecoder.decode("wwFUf")
        else
            nameFormatter.formatEmail(session.userId())

        val titleRes: Int
        val subTitleRes: Int
        // Only the title depends on the role. An empty label picks the no-email subtitle, so a
        // non-arranger whose formatted email is empty sees trip_confirmation_without_email.
        if(isArranger) {
            titleRes = R.string.trip_cancel_confirmation_header_arranger
            subTitleRes = if (userLabel.isNotEmpty()) R.string.trip_will_send_confirmation else R.string.trip_confirmation_without_email
        }
        else {
            titleRes = R.string.trip_cancel_confirmation_header
            subTitleRes = if (userLabel.isNotEmpty()) R.string.trip_will_send_confirmation else R.string.trip_confirmation_without_email
        }

        viewState.renderHeader(
            CancelHeader(
                icon = getEventIconResource(),
                title = titleRes,
                subTitle = subTitleRes,
                userLabel = userLabel,
                showTripDetailsAction = ActionButton(R.string.make_new_booking, action = { cancelTripAndShowResult() }),
                cancelTripAction = ActionButton(R.string.view_my_trips, action = { showTripDetails() })
            )
        )
    }

    fun getEventIconResource(): Int {
        return when (tripEventType) {
            TripEventType.FLIGHT -> R.drawable.flight_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            // Missing or other types fall back to the flight icon
            else -> R.drawable.flight_icon
        }
    }

    /**
     * The checks run in order, so a user listed on the trip is TRAVELER even if also an arranger.
     * An arranger who is not on the trip is ARRANGER, and anyone else is OTHER.
     */
    fun resolveTravelerRole(trip: Trip): AccessMode {
        return when {
            trip.containsTraveler(session.userId()) -> AccessMode.TRAVELER
            session.currentUser().isArranger() -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showTripDetails() {
        // Null or unlisted event types skip tracking but still continue to navigation below.
        when (tripEventType) {
            TripEventType.FLIGHT -> cancelView.trackFlightAction(
                StringDecoder.decode("wwFU8"),
                StringDecoder.decode("wwFUg")
            )
            TripEventType.HOTEL -> cancelView.trackHotelAction(
                StringDecoder.decode("wwFUR"),
                StringDecoder.decode("wwFU4")
            )
            TripEventType.TRAIN -> cancelView.trackRailAction(
                StringDecoder.decode("wwFUX"),
                StringDecoder.decode("wwFUQ")
            )
            TripEventType.CAR -> cancelView.trackCarAction(
                StringDecoder.decode("wwFU2"),
                StringDecoder.decode("wwFUo")
            )
            else -> {}
        }

        // When enabled, the view receives the raw tripId and booking reference with no local
        // lookup, and the early return skips the repository path.
        if (configuration.isTripDetailsByIdEnabled()) {
            viewState.openTripDetails(
                ErrorState(
                    errorTripConfirmationNumber = tripId,
                    bookingReference = bookingReference
                )
            )
            return
        }

        val trip: Trip? = tripRepository.trips().getTripByTripId(tripId)
        // If the trip is not found locally, the view shows the trip list instead of the trip
        // details.
        trip?.let { viewState.showTrip(it, resolveTravelerRole(it)) }?: with(viewState) { showTripList() }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun cancelTripAndShowResult() {
        val cancelResult: CancelResult

        // Every branch must assign the val before it is used. Null or unlisted types default to
        // FLIGHT without sending any tracking.
        when (tripEventType) {
            TripEventType.FLIGHT -> {
                cancelView.trackFlightAction(
                    StringDecoder.decode("wwFUU"),
                    StringDecoder.decode("wwFUw")
                )
                cancelResult = CancelResult.FLIGHT
            }
            TripEventType.HOTEL -> {
                cancelView.trackHotelAction(
                    StringDecoder.decode("wwFr"),
                    StringDecoder.decode("wwFU9")
                )
                cancelResult = CancelResult.HOTEL
            }
            TripEventType.TRAIN -> {
                cancelView.trackRailAction(
                    StringDecoder.decode("wwF1"),
                    StringDecoder.decode("wwFL")
                )
                cancelResult = CancelResult.RAIL
            }
            TripEventType.CAR -> {
                cancelView.trackCarAction(
                    StringDecoder.decode("wwFb"),
                    StringDecoder.decode("wwFT")
                )
                cancelResult = CancelResult.CAR
            }
            else -> {
                cancelResult = CancelResult.FLIGHT
            }
        }

        // The view receives the chosen result and starts the new-booking flow with it.
        viewState.startNewBooking(cancelResult)
    }

}
