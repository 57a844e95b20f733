/*
 * Drives a cancellation confirmation screen. On first attach it shows the booking reference and a
 * confirmation card, then logs analytics for the cancelled trip's event type. The card's two
 * buttons call onMakeNewBooking and onViewMyTrips. Each logs a per-type action, then sends the
 * view to a new booking, a trip summary, one trip or the trip list. The nullable event type given
 * to the constructor picks the icon, the tracking calls and the booking type, and the injected
 * fields are set in the init block before any of this runs.
 */
package bradaDex.mhbkg9.dnW4C8.yQN404

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import moxy.InjectViewState

import unnamed.CancelConfirmationView
import unnamed.EventLogger
import unnamed.AnalyticsLogger
import unnamed.ActionType
import unnamed.ActionButton
import unnamed.CancelConfirmationViewModel
import unnamed.TripRepository
import unnamed.Session
import unnamed.MessageProvider
import unnamed.TransitTracker
import unnamed.Logger
import unnamed.BundleBuilder
import unnamed.Injector
import unnamed.VisibleForTesting

import util.text.StringDecoder

import com.travel.app.base.BasePresenter
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.Trip
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.AccessMode
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.EventType
import com.travel.app.errors.CheckoutException

import javax.inject.Inject

@InjectViewState
class CancelConfirmationPresenter(private val tripEventType: EventType?,
                                  private val bookingReference: String,
                                  private val tripId: String) : BasePresenter<CancelConfirmationView>() {

    @Inject
    lateinit var navigator: EventLogger
    @Inject
    lateinit var session: Session
    @Inject
    lateinit var eventLogger: AnalyticsLogger
    @Inject
    lateinit var tripRepository: TripRepository
    @Inject
    lateinit var messageProvider: MessageProvider
    @Inject
    lateinit var featureFlags: TransitTracker

    /**
     * Injection runs in init, so every lateinit field is set before onFirstViewAttach; touching
     * one before this would throw UninitializedPropertyAccessException.
     */
    init {
        (component() as Injector.Component).inject(this)
    }

    /**
     * Logs the analytics bundle and the per-type tracking call, or an error when no event type was
     * given.
     */
    private fun trackEventType() {
        tripEventType?.let { type ->
            val lineOfBusiness = type.lineOfBusiness

            // The bundle carries the type's line of business and goes out as one analytics event
            // before the per-type navigator call.
            BundleBuilder(StringDecoder.decode("vBwjW"), lineOfBusiness).bundle.let {
                eventLogger.logEvent(StringDecoder.decode("vBwjD"), it)
            }

            // Types other than these four get only the bundle event above.
            when (type) {
                EventType.FLIGHT -> navigator.trackFlight(StringDecoder.decode("vBwjb"))
                EventType.HOTEL -> navigator.trackHotel(StringDecoder.decode("vBwj6"))
                EventType.TRAIN -> navigator.trackTrain(StringDecoder.decode("vBwjA"))
                EventType.CAR -> navigator.trackCar(StringDecoder.decode("vBwjR"))
                else -> {
                }
            }
        } ?: let {
            // The error is logged rather than thrown, so the screen still works without an event
            // type.
            Logger.e(CheckoutException(StringDecoder.decode("vBwja")))
        }
    }

    /**
     * Checks run in order: being on the trip wins over being an arranger, so an arranger who also
     * travels on the trip gets TRAVELER.
     */
    fun travelerRoleOf(trip: Trip): AccessMode {
        return if (trip.containsTraveler(session.currentTraveler())) {
            AccessMode.TRAVELER
        } else if (session.currentUser().isArranger) {
            AccessMode.ARRANGER
        } else {
            AccessMode.OTHER
        }
    }

    /**
     * A null or unlisted type falls back to the flight icon, matching the fallback in
     * onMakeNewBooking.
     */
    val eventIconRes: Int
        get() = when (tripEventType) {
            EventType.HOTEL -> R.drawable.hotel_icon
            EventType.TRAIN -> R.drawable.rail_icon
            EventType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }

    @VisibleForTesting(otherwise = 2)
    fun onMakeNewBooking() {
        // A null or unlisted type still opens a flight booking but logs no action.
        val sd = when (tripEventType) {
            EventType.FLIGHT -> {
                navigator.trackFlightAction(StringDecoder.decode("vBwj7"), StringDecoder.decode("vBwju"))
                ActionType.FLIGHT
            }
            EventType.HOTEL -> {
                navigator.trackHotelAction(StringDecoder.decode("vBwjr"), StringDecoder.decode("vBwjV"))
                ActionType.HOTEL
            }
            EventType.TRAIN -> {
                navigator.trackTrainAction(StringDecoder.decode("vBwjn"), StringDecoder.decode("vBwjm"))
                ActionType.TRAIN
            }
            EventType.CAR -> {
                navigator.trackCarAction(StringDecoder.decode("vBwj0"), StringDecoder.decode("vBwjT"))
                ActionType.CAR
            }
            else -> ActionType.FLIGHT
        }

        viewState.openNewBooking(sd)
    }

    @VisibleForTesting(otherwise = 2)
    fun onViewMyTrips() {
        when (tripEventType) {
            EventType.FLIGHT -> navigator.trackFlightAction(StringDecoder.decode("vBwjt"), StringDecoder.decode("vBwj2"))
            EventType.HOTEL -> navigator.trackHotelAction(StringDecoder.decode("vBwjE"), StringDecoder.decode("vBwjq"))
            EventType.TRAIN -> navigator.trackTrainAction(StringDecoder.decode("vBwjI"), StringDecoder.decode("vBwjz"))
            EventType.CAR -> navigator.trackCarAction(StringDecoder.decode("vBwj4"), StringDecoder.decode("vBwjf"))
            else -> { }
        }

        // With the flag on, the summary is built from the ids alone and the repository is not
        // read.
        if (featureFlags.isTripSummaryEnabled()) {
            viewState.openTripSummary(TripSummaryParams(tripId, bookingReference = bookingReference))
        } else {
            // A trip missing from the repository falls back to the full trip list rather than
            // failing.
            val trip = tripRepository.trips().getTripByTripId(tripId)
            if (trip != null) {
                viewState.openTrip(trip, travelerRoleOf(trip))
            } else {
                viewState.openTrips()
            }
        }
    }

    override fun onFirstViewAttach() {
        // super runs first, then the confirmation is shown before analytics are logged.
        super.onFirstViewAttach()
        showCancelConfirmation()
        trackEventType()
    }

    @VisibleForTesting(otherwise = 2)
    fun showCancelConfirmation() {
        // The reference is shown only when it is non-empty and differs from the decoded value.
        // Otherwise an error is logged and nothing is shown, but the confirmation card below is
        // still displayed.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("vBwjs")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.e(CheckoutException(StringDecoder.decode("vBwjP")))
        }

        // A non-empty message picks the header text saying a confirmation will be sent, and an
        // empty one picks the no-email text. The message itself is passed through in both cases.
        messageProvider.messageFor(session.currentTraveler()).let { message ->
            viewState.showConfirmation(CancelConfirmationViewModel(eventIconRes,
                                                    R.string.trip_cancel_confirmation_header,
                                                    if (message.isNotEmpty()) {
                                                        R.string.trip_will_send_confirmation
                                                    } else {
                                                        R.string.trip_confirmation_without_email
                                                    },
                                                    message,
                                                    ActionButton(R.string.make_new_booking, action = this::onMakeNewBooking),
                                                    ActionButton(R.string.view_my_trips, action = this::onViewMyTrips)))
        }
    }
}
