/*
 * Drives a Moxy view that confirms a booking change. On first attach it shows the booking
 * reference and a details card, then logs analytics for the trip's event type. The card's two
 * actions call back into onMakeNewBooking and onViewMyTrips. Each logs a per-type action and then
 * asks the view state to open a new booking for a category, a trip summary, trip details or the
 * trip list. The collaborators are injected in the init block, so the other methods depend on
 * construction having finished.
 */
package alleNex.naXzU1.lNogk7.acm0F2

import androidx.annotation.VisibleForTesting

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import javax.inject.Inject

import moxy.InjectViewState

import text.decoder.StringDecoder

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.AccessMode
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.Trip
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType
import travel.mobile.app.errors.AppException
import travel.mobile.app.presenter.BasePresenter

import unnamed.ActionItem
import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.BookingCategory
import unnamed.CancelConfirmationView
import unnamed.DetailsItem
import unnamed.DiComponent
import unnamed.EmailFormatter
import unnamed.FeatureFlags
import unnamed.Logger
import unnamed.SsoStorage
import unnamed.TripActionsView
import unnamed.TripRepository

@InjectViewState
class CancelConfirmationPresenter(private val tripEventType: TripEventType?, private val bookingReference: String, private val tripId: String) : BasePresenter<CancelConfirmationView>() {
    @Inject
    lateinit var navigator: TripActionsView
    @Inject
    lateinit var userSession: SsoStorage
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var tripsProvider: TripRepository
    @Inject
    lateinit var confirmationText: EmailFormatter
    @Inject
    lateinit var featureFlags: FeatureFlags


    /**
     * This cast throws ClassCastException if component is not a DiComponent.DiComponentBuilder,
     * and until inject runs, reading any lateinit field throws.
     */
    init {
        (component as DiComponent.DiComponentBuilder).inject(this)
    }

    private fun trackCancelScreen() {
        // The analytics event is logged for any non-null type, using its lineOfBusiness, but only
        // the four listed types also get a screen-tracking call.
        if (tripEventType != null) {
            analytics.logEvent(StringDecoder.decode("BP17B"), AnalyticsParams(StringDecoder.decode("BP17P"), tripEventType.lineOfBusiness).bundle)
            when (tripEventType) {
                TripEventType.FLIGHT -> navigator.trackFlightScreen(StringDecoder.decode("BP17a"))
                TripEventType.HOTEL -> navigator.trackHotelScreen(StringDecoder.decode("BP177"))
                TripEventType.TRAIN -> navigator.trackTrainScreen(StringDecoder.decode("BP175"))
                TripEventType.CAR -> navigator.trackCarScreen(StringDecoder.decode("BP174"))
                else -> {
                }
            }
        } else {
            // No event type to track: report it instead of failing
            Logger.e(AppException(StringDecoder.decode("BP178")))
        }
    }

    /**
     * The traveler check comes first, so a user who is both on the trip and an arranger gets
     * TRAVELER. ARRANGER needs the profile flag, and anyone else gets OTHER.
     */
    fun travelerRoleOf(trip: Trip): AccessMode {
        return when {
            trip.containsTraveler(userSession.userId()) -> AccessMode.TRAVELER
            userSession.userProfile().isArranger -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }


    /**
     * A null or unlisted type falls back to the flight icon, matching the FLIGHT default in
     * onMakeNewBooking.
     */
    fun getIconResId(): Int = when (tripEventType) {
        TripEventType.HOTEL -> R.drawable.hotel_icon
        TripEventType.TRAIN -> R.drawable.rail_icon
        TripEventType.CAR -> R.drawable.car_icon
        else -> R.drawable.flight_icon
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onMakeNewBooking() {
        // The when both logs the tracking call and yields the category; for a null or unlisted
        // type it logs nothing but still opens a booking as FLIGHT.
        val category = when (tripEventType) {
            TripEventType.FLIGHT -> {
                navigator.trackFlightAction(StringDecoder.decode("BP17J"), StringDecoder.decode("BP17z"))
                BookingCategory.FLIGHT
            }
            TripEventType.HOTEL -> {
                navigator.trackHotelAction(StringDecoder.decode("BP17K"), StringDecoder.decode("BP17W"))
                BookingCategory.HOTEL
            }
            TripEventType.TRAIN -> {
                navigator.trackTrainAction(StringDecoder.decode("BP176"), StringDecoder.decode("BP17r"))
                BookingCategory.TRAIN
            }
            TripEventType.CAR -> {
                navigator.trackCarAction(StringDecoder.decode("BP17s"), StringDecoder.decode("BP17Y"))
                BookingCategory.CAR
            }
            else -> BookingCategory.FLIGHT
        }
        viewState.openNewBooking(category)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onViewMyTrips() {
        when (tripEventType) {
            TripEventType.FLIGHT -> navigator.trackFlightAction(StringDecoder.decode("BP17f"), StringDecoder.decode("BP17t"))
            TripEventType.HOTEL -> navigator.trackHotelAction(StringDecoder.decode("BP17Z"), StringDecoder.decode("BP17S"))
            TripEventType.TRAIN -> navigator.trackTrainAction(StringDecoder.decode("BP17m"), StringDecoder.decode("BP17w"))
            TripEventType.CAR -> navigator.trackCarAction(StringDecoder.decode("BP17b"), StringDecoder.decode("BP17l"))
            else -> {
            }
        }
        // With the flag on, the summary opens from tripId and bookingReference without a lookup.
        // With it off, a trip not found by tripId sends the view to the trip list instead.
        if (featureFlags.isTripSummaryEnabled()) {
            viewState.openTripSummary(TripSummaryParams(tripId, bookingReference = bookingReference))
        } else {
            tripsProvider.trips().getTripByTripId(tripId)?.let { trip ->
                viewState.openTripDetails(trip, travelerRoleOf(trip))
            } ?: viewState.openTripList()
        }
    }

    /**
     * Moxy calls this once per presenter, on the first attach, so the confirmation is shown before
     * screen tracking is logged.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showCancelConfirmation()
        trackCancelScreen()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showCancelConfirmation() {
        // If the reference is empty or equals the decoded string, an error is logged instead, and
        // the details card below is still shown.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("BP17o")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.e(AppException(StringDecoder.decode("BP17N")))
        }
        val emailText = confirmationText.emailFor(userSession.userId())
        // For example, if emailFor returns "", the label becomes trip_confirmation_without_email
        // and the empty text is still passed to DetailsItem.
        val confirmationLabelText = if (emailText.isNotEmpty()) R.string.trip_will_send_confirmation else R.string.trip_confirmation_without_email
        // The action lambdas capture this presenter, so invoking them runs the tracked handlers
        // above.
        viewState.showConfirmationDetails(
            DetailsItem(
                getIconResId(), R.string.trip_cancel_confirmation_header,
                confirmationLabelText,
                emailText,
                ActionItem(
                    R.string.make_new_booking,
                    action = { onMakeNewBooking() }
                ),
                viewTripsAction = ActionItem(
                    R.string.view_my_trips,
                    action = { onViewMyTrips() }
                )
            )
        )
    }
}
