/*
 * Drives the screen shown after a trip is cancelled: when the view first attaches, it shows the
 * booking reference and a confirmation view model, then records analytics and screen tracking for
 * the trip type. The nullable trip event type selects the icon, the tracking calls and the
 * new-booking target. A null type falls back to the flight icon and flight target, and an error is
 * logged. The two confirmation buttons call back into onMakeNewBooking and onViewMyTrips, which
 * track an action and then tell the view where to go.
 */
package garroFen.l2IVA9.fop471.cgCdy2

import androidx.annotation.VisibleForTesting

import moxy.InjectViewState

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import javax.inject.Inject

import text.codec.StringDecoder

import travel.mobile.app.errors.AppException
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.AccessMode
import travel.mobile.app.data.trips.api.model.Trip
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEventType
import travel.mobile.app.presenter.BasePresenter

import garroFen.l2IVA9.fop471.cgCdy2.Analytics
import unnamed.AppComponents
import garroFen.l2IVA9.fop471.cgCdy2.BundleBuilder
import unnamed.CancelConfirmationView
import garroFen.l2IVA9.fop471.cgCdy2.CancelConfirmationViewModel
import garroFen.l2IVA9.fop471.cgCdy2.ConfirmationButton
import garroFen.l2IVA9.fop471.cgCdy2.EmailHelper
import garroFen.l2IVA9.fop471.cgCdy2.FeatureToggles
import unnamed.Logger
import garroFen.l2IVA9.fop471.cgCdy2.NavigationTarget
import garroFen.l2IVA9.fop471.cgCdy2.Navigator
import garroFen.l2IVA9.fop471.cgCdy2.TripRepository
import unnamed.UserSession

@InjectViewState
class CancelConfirmationPresenter(
    private val tripEventType: TripEventType?,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<CancelConfirmationView>() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var emailHelper: EmailHelper

    @Inject
    lateinit var featureToggles: FeatureToggles

    /**
     * Injection runs during construction, so every lateinit field is set before any view callback;
     * reading one before this would throw UninitializedPropertyAccessException.
     */
    init {
        (injector() as AppComponents.PresenterInjector).inject(this)
    }

    private fun trackCancelScreen() {
        // The analytics event needs the trip's line of business, so a null type logs an error
        // instead of sending an event.
        if (tripEventType != null) {
            val bundle = BundleBuilder(
                StringDecoder.decode("iht2"),
                tripEventType.lineOfBusiness
            ).bundle
            analytics.trackEvent(StringDecoder.decode("ihtk"), bundle)
        } else {
            Logger.e(AppException(StringDecoder.decode("ihtT")))
        }

        // Null and any other enum value match else, so no screen tracking happens for them.
        when (tripEventType) {
            TripEventType.FLIGHT -> navigator.trackFlightScreen(StringDecoder.decode("ihtr"))
            TripEventType.HOTEL -> navigator.trackHotelScreen(StringDecoder.decode("ihto"))
            TripEventType.TRAIN -> navigator.trackRailScreen(StringDecoder.decode("ihtE"))
            TripEventType.CAR -> navigator.trackCarScreen(StringDecoder.decode("ihtR"))
            else -> {}
        }
    }

    // Determines how the signed-in user relates to the given trip.
    fun resolveTravelerRole(trip: Trip): AccessMode {
        return when {
            // The traveler check comes first, so an arranger who is also on the trip gets
            // TRAVELER, not ARRANGER.
            trip.containsTraveler(userSession.currentUser()) -> AccessMode.TRAVELER
            userSession.userProfile().isArranger() -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    fun getIconResId(): Int {
        // Null or any unlisted type gets the flight icon.
        return when (tripEventType) {
            TripEventType.FLIGHT -> R.drawable.flight_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onMakeNewBooking() {
        // For example, HOTEL records a hotel action and targets HOTEL, while a null type records
        // nothing and still targets FLIGHT.
        val target = when (tripEventType) {
            TripEventType.FLIGHT -> {
                navigator.trackFlightAction(StringDecoder.decode("ihtM"), StringDecoder.decode("iht3"))
                NavigationTarget.FLIGHT
            }
            TripEventType.HOTEL -> {
                navigator.trackHotelAction(StringDecoder.decode("ihtj"), StringDecoder.decode("iht6"))
                NavigationTarget.HOTEL
            }
            TripEventType.TRAIN -> {
                navigator.trackRailAction(StringDecoder.decode("iht7"), StringDecoder.decode("ihtZ"))
                NavigationTarget.RAIL
            }
            TripEventType.CAR -> {
                navigator.trackCarAction(StringDecoder.decode("iht0"), StringDecoder.decode("ihtn"))
                NavigationTarget.CAR
            }
            else -> NavigationTarget.FLIGHT
        }
        viewState.startNewBooking(target)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onViewMyTrips() {
        when (tripEventType) {
            TripEventType.FLIGHT -> navigator.trackFlightAction(StringDecoder.decode("ihta"), StringDecoder.decode("iht4"))
            TripEventType.HOTEL -> navigator.trackHotelAction(StringDecoder.decode("ihtP"), StringDecoder.decode("ihtu"))
            TripEventType.TRAIN -> navigator.trackRailAction(StringDecoder.decode("ihtw"), StringDecoder.decode("ihtY"))
            TripEventType.CAR -> navigator.trackCarAction(StringDecoder.decode("ihtV"), StringDecoder.decode("iht8"))
            else -> {}
        }

        // With the toggle on, the summary opens from the id and reference alone, without reading
        // the local trip store.
        if (featureToggles.isTripSummaryEnabled()) {
            viewState.openTripSummary(TripSummaryParams(tripId, bookingReference = bookingReference))
        } else {
            val trip = tripRepository.tripStore().getTripByTripId(tripId)
            // If the trip is not in the local store, the user gets the general trips list instead
            // of details.
            if (trip != null) {
                val accessMode = resolveTravelerRole(trip)
                viewState.openTripDetails(trip, accessMode)
            } else {
                viewState.showMyTrips()
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The screen content is pushed before tracking, and both run only on the first attach, not
        // on later reattachments.
        showCancelScreen()
        trackCancelScreen()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showCancelScreen() {
        // An empty or sentinel reference is logged and left off the screen, but the rest of the
        // confirmation is still built.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("ihtp")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.e(AppException(StringDecoder.decode("iht9")))
        }

        val emailDisplayed = emailHelper.emailFor(userSession.currentUser())
        // An empty email selects the text without an email; the empty string is still passed into
        // the view model.
        val infoText = if (emailDisplayed.isNotEmpty()) {
            R.string.trip_will_send_confirmation
        } else {
            R.string.trip_confirmation_without_email
        }

        // The button lambdas hold the presenter and run the handlers only when tapped, so each tap
        // tracks and navigates again.
        val viewModel = CancelConfirmationViewModel(
            getIconResId(),
            R.string.trip_cancel_confirmation_header,
            infoText,
            emailDisplayed,
            ConfirmationButton(R.string.make_new_booking, action = { onMakeNewBooking() }),
            ConfirmationButton(R.string.view_my_trips, action = { onViewMyTrips() })
        )
        viewState.showConfirmation(viewModel)
    }

}
