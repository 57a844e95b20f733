/*
 * Drives the screen shown after a trip is cancelled. Construction injects the services; on first
 * attach it fills the header, then logs analytics for the product type. The header's two buttons
 * call back into showCancelOutcome and openTripSummary. The nullable tripEventType chooses the
 * icon, tracker calls and outcome in every method, and each method handles a null type on its own.
 * bookingReference and tripId come from the constructor and are only read.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8

import travel.mobile.app.errors.MissingValueException
import travel.mobile.app.base.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip

import bDR9H1.InjectViewState

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import core.strings.StringDecoder

import unnamed.ActionButton
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.AppConfig
import unnamed.AppGraph
import unnamed.CancelConfirmationView
import unnamed.CancelHeaderModel
import unnamed.CancelOutcome
import unnamed.Inject
import unnamed.LineOfBusinessBundle
import unnamed.Logger
import unnamed.MessageFormatter
import unnamed.Retry
import unnamed.TripRepository
import unnamed.UserSession

@InjectViewState
class CancelConfirmationPresenter(
    private val tripEventType: ProductType?,
    private val bookingReference: String,
    private val tripId: String,
) : BasePresenter<CancelConfirmationView>() {

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var userContext: UserSession

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var messageFormatter: MessageFormatter

    @Inject
    lateinit var configuration: AppConfig

    /**
     * The cast assumes appComponent() returns the builder type. Injection fills every lateinit
     * field above, so no method should use them before construction ends.
     */
    init {
        (appComponent() as AppGraph.AppComponentBuilder).inject(this)
    }

    // Logs the cancellation for the product type, or reports a missing type.
    private fun trackAndShowEntry() {
        // With a null type, nothing is sent to analytics or the tracker; only a
        // MissingValueException is logged.
        tripEventType?.let {
            val bundle = LineOfBusinessBundle(StringDecoder.decode("qqh6N"), it.lineOfBusiness)
            analytics.logEvent(StringDecoder.decode("qqh6f"), bundle.bundle)

            // Any other product type still gets the analytics event above but no tracker call.
            when (tripEventType) {
                ProductType.FLIGHT -> tracker.trackFlightCancelled(StringDecoder.decode("qqh6V"))
                ProductType.HOTEL -> tracker.trackHotelCancelled(StringDecoder.decode("qqh6g"))
                ProductType.TRAIN -> tracker.trackRailCancelled(StringDecoder.decode("qqh67"))
                ProductType.CAR -> tracker.trackCarCancelled(StringDecoder.decode("qqh6a"))
                else -> {}
            }
        } ?: Logger.root.e(MissingValueException(StringDecoder.decode("qqh6G")))
    }

    @Retry(otherwise = 2)
    fun openTripSummary() {
        when (tripEventType) {
            ProductType.FLIGHT -> tracker.trackFlightAction(StringDecoder.decode("qqhyB"), StringDecoder.decode("qqhyv"))
            ProductType.HOTEL -> tracker.trackHotelAction(StringDecoder.decode("qqhyH"), StringDecoder.decode("qqhyJ"))
            ProductType.TRAIN -> tracker.trackRailAction(StringDecoder.decode("qqhyM"), StringDecoder.decode("qqhyR"))
            ProductType.CAR -> tracker.trackCarAction(StringDecoder.decode("qqhyk"), StringDecoder.decode("qqhyL"))
            else -> {
            }

        }

        // The flag chooses the route. When it is on, the summary screen loads the trip by its id
        // and reference. When it is off, the local trip cache is used.
        if (configuration.isTripRefreshEnabled()) {
            val params = TripSummaryParams(tripId, bookingReference = bookingReference)
            viewState.openTripSummary(params)
        } else {
            // If tripId is not in the cache, the user lands on the trip list rather than an error.
            tripRepository.tripCache().getTripByTripId(tripId)?.let {
                viewState.openTrip(it, resolveRole(it))
            } ?: viewState.openTrips()
        }
    }

    /**
     * The checks run in order, so a user who is both on the trip and an arranger is resolved as
     * TRAVELER. A non-arranger who is not on the trip gets OTHER.
     */
    fun resolveRole(trip: Trip): TravelerRole {
        return when {
            trip.containsTraveler(userContext.currentTraveler()) -> TravelerRole.TRAVELER
            userContext.currentUser().isArranger() -> TravelerRole.ARRANGER
            else -> TravelerRole.OTHER
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The header is shown before the entry analytics fire, so a tracking failure cannot stop
        // the dialog from appearing.
        showConfirmationDialog()
        trackAndShowEntry()
    }

    @Retry(otherwise = 2)
    fun showConfirmationDialog() {
        // The reference is shown only if it is non-empty and differs from one decoded value.
        // Otherwise the reference is only logged as missing, and the header below is still built.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("qqhyD")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.root.e(MissingValueException(StringDecoder.decode("qqhy8")))
        }

        val sendToEmail = messageFormatter.confirmationEmail(userContext.currentTraveler())
        // A blank email from the formatter switches to the text that promises no confirmation
        // email. The empty string is still passed on as the placeholder.
        val description = if (sendToEmail.isNotEmpty()) {
            R.string.trip_will_send_confirmation
        } else {
            R.string.trip_confirmation_without_email
        }

        val headerModel = CancelHeaderModel(
            cancelIcon = iconResId,
            cancelTitle = R.string.trip_cancel_confirmation_header,
            cancelDescription = description,
            emailPlaceholder = sendToEmail,
            newBookingButton = ActionButton(
                titleResId = R.string.make_new_booking,
                onClick = { showCancelOutcome() }
            ),
            viewMyTripsButton = ActionButton(
                titleResId = R.string.view_my_trips,
                onClick = { openTripSummary() }
            )
        )
        viewState.showHeader(headerModel)
    }

    /**
     * A null type or any unlisted type falls back to the flight icon.
     */
    val iconResId: Int
        get() = when (tripEventType) {
            ProductType.HOTEL -> R.drawable.hotel_icon
            ProductType.TRAIN -> R.drawable.rail_icon
            ProductType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }

    @Retry(otherwise = 2)
    fun showCancelOutcome() {
        // A null type or any unlisted type yields the FLIGHT outcome with no tracker call. So this
        // path shows the same screen as a real flight, without tracking it.
        val outcome =  when (tripEventType) {
            ProductType.FLIGHT -> {
                tracker.trackFlightAction(StringDecoder.decode("qqhyi"), StringDecoder.decode("qqhyC"))
                CancelOutcome.FLIGHT
            }

            ProductType.HOTEL -> {
                tracker.trackHotelAction(StringDecoder.decode("qqhyS"), StringDecoder.decode("qqhyP"))
                CancelOutcome.HOTEL
            }

            ProductType.TRAIN -> {
                tracker.trackRailAction(StringDecoder.decode("qqhy6"), StringDecoder.decode("qqhyy"))
                CancelOutcome.TRAIN
            }

            ProductType.CAR -> {
                tracker.trackCarAction(StringDecoder.decode("qqhyU"), StringDecoder.decode("qqhyq"))
                CancelOutcome.CAR
            }

            else -> CancelOutcome.FLIGHT
        }
        // The view receives exactly one outcome for each button press.
        viewState.showOutcome(outcome)
    }
}
