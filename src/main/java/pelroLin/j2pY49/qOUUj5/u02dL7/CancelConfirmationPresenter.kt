/*
 * Drives the confirmation screen shown after a trip event is cancelled. On the first view attach
 * it shows the booking reference, or logs a missing-data error, and builds a confirmation model.
 * It then records an analytics event and opens the screen that matches the event type. The model's
 * two action items call back into onMakeNewBookingClicked and onViewTripsClicked. Those handlers
 * record a cancel event through the navigator and then either apply a confirmation strategy or
 * show the trip. A null event type falls back to the flight icon and the default strategy.
 */
package pelroLin.j2pY49.qOUUj5.u02dL7

import com.travel.app.base.BasePresenter
import com.travel.app.errors.MissingDataException
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.AccessMode
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.Trip
import com.travel.app.data.remote.trip.model.TripEventType

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import moxy.InjectViewState

import util.strings.StringDecoder

import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.BookingInfo
import unnamed.BookingTextFormatter
import unnamed.BundleBuilder
import unnamed.CancelConfirmationView
import unnamed.ConfirmationStrategy
import unnamed.ConfirmationViewModel
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.Logger2
import unnamed.StateStrategyType
import unnamed.ActionItem
import unnamed.TripNavigator
import unnamed.TripRepository

/**
 * The event type may be null, while the booking reference and trip id are required and fixed for
 * the presenter's lifetime.
 */
@InjectViewState
class CancelConfirmationPresenter(@JvmField val eventType: TripEventType?,
                                  @JvmField val bookingReference: String,
                                  @JvmField val tripId: String)
    : BasePresenter<CancelConfirmationView>() {

    /**
     * Although named tracker, this navigator both records cancel events and opens the per-type
     * screens.
     */
    @Inject lateinit var tracker: TripNavigator
    @Inject lateinit var session: BookingInfo
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var tripRepository: TripRepository
    @Inject lateinit var emailFormatter: BookingTextFormatter
    @Inject lateinit var config: FeatureFlags

    init {
        // Fills the @Inject properties above
        (appComponent() as (AppComponent.Injector)).inject(this@CancelConfirmationPresenter)
    }

    /**
     * Checks run in order, so a user who is on the trip and is also an arranger resolves to
     * TRAVELER, not ARRANGER.
     */
    fun resolveRole(trip: Trip) = when {
        trip.containsTraveler(session.traveler()) -> AccessMode.TRAVELER
        session.currentUser().isArranger -> AccessMode.ARRANGER
        else -> AccessMode.OTHER
    }

    /**
     * FLIGHT, a null type and any type without its own branch all get the flight icon.
     */
    fun getEventIcon(): Int = when (eventType) {
        TripEventType.HOTEL -> R.drawable.hotel_icon
        TripEventType.TRAIN -> R.drawable.rail_icon
        TripEventType.CAR -> R.drawable.car_icon
        else -> R.drawable.flight_icon
    }

    private fun openEventScreen() {
        // A null type skips tracking and navigation entirely and only logs a MissingDataException.
        if (eventType != null) {
            val lineOfBusiness =  eventType.lineOfBusiness
            val bundle = BundleBuilder(StringDecoder.decode("1hZo"), lineOfBusiness).bundle
            analytics.trackEvent(StringDecoder.decode("1hZ7"), bundle)
            // A non-null type outside these four is still tracked above but opens no screen.
            when (eventType) {
                TripEventType.FLIGHT -> tracker.openFlights(StringDecoder.decode("1hZ3"))
                TripEventType.HOTEL -> tracker.openHotels(StringDecoder.decode("1hZl"))
                TripEventType.TRAIN -> tracker.openTrains(StringDecoder.decode("1hZF"))
                TripEventType.CAR -> tracker.openCars(StringDecoder.decode("1hZJ"))
                else -> {}
            }
        } else Logger2.e(MissingDataException(StringDecoder.decode("1hZ4")))
    }

    @StateStrategyType(otherwise = 2)
    fun onMakeNewBookingClicked() {
        // The chosen strategy is handed straight to the view; for the four known types the cancel
        // event is recorded before the strategy is returned, while unknown or null types record
        // nothing and get DEFAULT.
        viewState.applyStrategy(when (eventType) {
            TripEventType.FLIGHT -> {
                tracker.trackFlightCancel(StringDecoder.decode("1hZT"), StringDecoder.decode("1hZH"))
                ConfirmationStrategy.DEFAULT
            }
            TripEventType.HOTEL -> {
                tracker.trackHotelCancel(StringDecoder.decode("1hZd"), StringDecoder.decode("1hZ5"))
                ConfirmationStrategy.HOTEL
            }
            TripEventType.TRAIN -> {
                tracker.trackTrainCancel(StringDecoder.decode("1hZu"), StringDecoder.decode("1hZa"))
                ConfirmationStrategy.TRAIN
            }
            TripEventType.CAR -> {
                tracker.trackCarCancel(StringDecoder.decode("1hZS"), StringDecoder.decode("1hZG"))
                ConfirmationStrategy.CAR
            }
            else -> ConfirmationStrategy.DEFAULT
        })
    }

    @StateStrategyType(otherwise = 2)
    fun onViewTripsClicked() {
        when (eventType) {
            TripEventType.FLIGHT -> tracker.trackFlightCancel(StringDecoder.decode("1hZb"), StringDecoder.decode("1hZ6"))
            TripEventType.HOTEL -> tracker.trackHotelCancel(StringDecoder.decode("1hZs"), StringDecoder.decode("1hZE"))
            TripEventType.TRAIN -> tracker.trackTrainCancel(StringDecoder.decode("1hZw"), StringDecoder.decode("1hZY"))
            TripEventType.CAR -> tracker.trackCarCancel(StringDecoder.decode("1hZO"), StringDecoder.decode("1hZv"))
            else -> {}
        }
        // The flag chooses between opening the summary by trip id and booking reference, and
        // looking the trip up in the local store.
        if (config.isTripSummaryEnabled) {
            viewState.openTripSummary(TripSummaryParams(tripId, bookingReference = bookingReference))
        } else {
            // A trip missing from the store leads to showNoTrip instead of showTrip.
            tripRepository.tripStore().getTripByTripId(tripId)?.let {
                viewState.showTrip(it, resolveRole(it))
            } ?: viewState.showNoTrip()
        }
    }

    override fun onFirstViewAttach() {
        // The confirmation is set on the view before navigation starts, so it is already in place
        // when the event screen opens.
        super.onFirstViewAttach()
        showConfirmation()
        openEventScreen()
    }

    @StateStrategyType(otherwise = 2)
    fun showConfirmation() {
        // The reference is shown only when it is non-empty and differs from one specific decoded
        // value; otherwise only an error is logged.
        if (!bookingReference.isNullOrEmpty() && bookingReference != StringDecoder.decode("1hZf")) {
            viewState.showBookingReference(bookingReference)
        } else {
            val message = MissingDataException(StringDecoder.decode("1hZm"))
            Logger2.e(message)
        }
        val email = emailFormatter.format(session.traveler())

        return viewState.setConfirmation(ConfirmationViewModel(
            getEventIcon(),
            R.string.trip_cancel_confirmation_header,
            when {
                // An empty formatted email selects the message that promises no confirmation
                // email.
                email.isNotEmpty() -> R.string.trip_will_send_confirmation
                else -> R.string.trip_confirmation_without_email
            },
            email,
            ActionItem(R.string.make_new_booking) { onMakeNewBookingClicked() },
            ActionItem(R.string.view_my_trips) { onViewTripsClicked() }
        ))
    }

}
