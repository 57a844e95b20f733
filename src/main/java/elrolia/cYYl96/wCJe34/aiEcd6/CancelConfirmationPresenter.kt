/*
 * Drives a trip-cancellation confirmation screen for one trip event type, booking reference and
 * trip id, all fixed at construction. On first view attach it builds the header and confirmation
 * content and records screen analytics. The two action buttons in that content call back into this
 * presenter, which logs a tracker event for the trip's type and then opens a search form tab, the
 * trip summary or the trip details. Dependencies are field-injected in init. A null event type
 * falls back to flight visuals and skips type-specific tracking.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import moxy.InjectViewState
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.dravavo.app.entity.event.TripAccessMode as AccessMode
import com.dravavo.app.entity.event.Trip
import com.dravavo.common.model.TripEventType
import com.travel.app.presenter.BasePresenter
import travel.mobile.app.exception.MissingExtraException
import javax.inject.Inject
import strings.codec.StringDecoder
import unnamed.ActionItem
import unnamed.SearchFormTab
import unnamed.AppComponent
import unnamed.Log as AppLogger
import unnamed.BundleBuilder
import unnamed.CancelConfirmationView
import unnamed.CarAnalytics
import unnamed.ConfirmationContent
import unnamed.EmailProvider
import unnamed.AppConfig
import unnamed.AnalyticsLogger
import unnamed.BookingProvider
import unnamed.TripRepository

/** Presenter for [CancelConfirmationView]. */
@InjectViewState
class CancelConfirmationPresenter(
  private val tripEventType: TripEventType?,
  private val bookingReference: String,
  private val tripId: String
) : BasePresenter<CancelConfirmationView>() {
  @Inject lateinit var tracker: CarAnalytics
  @Inject lateinit var userManager: BookingProvider
  @Inject lateinit var analytics: AnalyticsLogger
  @Inject lateinit var tripRepository: TripRepository
  @Inject lateinit var emailProvider: EmailProvider
  @Inject lateinit var featureFlags: AppConfig

  /**
   * Injection runs in the constructor, so every lateinit field is set before onFirstViewAttach or
   * a click handler reads it; reading one earlier would throw
   * UninitializedPropertyAccessException.
   */
  init {
    (appComponent() as AppComponent.Injector).inject(this)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    showHeader()
    trackScreenView()
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  fun showHeader() {
    // The reference is shown only when it is non-empty and differs from one decoded value;
    // otherwise a MissingExtraException is logged, but the rest of the content is still built and
    // shown.
    if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("3D6qv")) {
      viewState.showItineraryNumber(bookingReference)
    } else {
      AppLogger.e(MissingExtraException(StringDecoder.decode("3D6qY")))
    }

    // The email lookup uses the current user, not the trip, so the text follows whoever is signed
    // in.
    val email = emailProvider.getEmail(userManager.currentUserId)

    // An empty email selects the without-email text; the email string is passed into the content
    // either way.
    val confirmationText: Int = if (email.isNotEmpty()) {
      R.string.trip_will_send_confirmation
    } else R.string.trip_confirmation_without_email

    // Each action holds a lambda back into this presenter, so taps in the view reach
    // onMakeNewBookingClicked and onViewMyTripsClicked.
    val content = ConfirmationContent(
        iconRes = getIconRes(),
        headerRes = R.string.trip_cancel_confirmation_header,
        description = confirmationText,
        email = email,
        newBookingAction = ActionItem(R.string.make_new_booking, onClick = { onMakeNewBookingClicked() }),
        viewTripsAction = ActionItem(R.string.view_my_trips, onClick = { onViewMyTripsClicked() })
    )

    viewState.showConfirmationScreen(content)
  }

  /**
   * A null or unlisted type falls back to the flight icon, so a null tripEventType renders
   * flight_icon.
   */
  fun getIconRes(): Int = when (tripEventType) {
      TripEventType.FLIGHT -> R.drawable.flight_icon
      TripEventType.HOTEL -> R.drawable.hotel_icon
      TripEventType.TRAIN -> R.drawable.rail_icon
      TripEventType.CAR -> R.drawable.car_icon
      else -> R.drawable.flight_icon
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  fun onMakeNewBookingClicked() {
    // Each known type logs one tracker event and picks the matching tab; null or any other type
    // opens the Flights tab and logs nothing.
    val action = when(tripEventType) {
      TripEventType.FLIGHT -> {
        tracker.trackFlightEvent(StringDecoder.decode("3D6qG"), StringDecoder.decode("3D6qI"))
        SearchFormTab.FLIGHTS
      }

      TripEventType.HOTEL -> {
        tracker.trackHotelEvent(StringDecoder.decode("3D6qA"), StringDecoder.decode("3D6qt"))
        SearchFormTab.HOTELS
      }

      TripEventType.TRAIN -> {
        tracker.trackTrainEvent(StringDecoder.decode("3D6qq"), StringDecoder.decode("3D6qz"))
        SearchFormTab.TRAINS
      }

      TripEventType.CAR-> {
        tracker.trackCarEvent(StringDecoder.decode("3D6qh"), StringDecoder.decode("3D6qQ"))
        SearchFormTab.CARS
      }

      else -> SearchFormTab.FLIGHTS
    }

    viewState.openSearchForm(action)
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  fun onViewMyTripsClicked() {
    // Tracking runs before either navigation branch, so it is recorded even when the screen then
    // closes for a missing trip.
    when(tripEventType) {
      TripEventType.FLIGHT -> tracker.trackFlightEvent(StringDecoder.decode("3D6qx"), StringDecoder.decode("3D6qV"))
      TripEventType.HOTEL -> tracker.trackHotelEvent(StringDecoder.decode("3D6qL"), StringDecoder.decode("3D6qC"))
      TripEventType.TRAIN -> tracker.trackTrainEvent(StringDecoder.decode("3D6q2"), StringDecoder.decode("3D6qK"))
      TripEventType.CAR -> tracker.trackCarEvent(StringDecoder.decode("3D6qU"), StringDecoder.decode("3D6qX"))
      else -> {}
    }

    // When trip summary is enabled it takes over navigation: the trip store is never read, so a
    // trip missing locally still opens the summary instead of closing the screen.
    if (featureFlags.isTripSummaryEnabled()) {
      viewState.openTripSummary(TripSummaryParams(tripId = tripId, bookingReference = bookingReference))
      return
    }

    // Without the flag the trip must already be in the local store; a null lookup
    // closes the screen (the view's onCancelClicked) rather than opening empty details.
    when (val trip = tripRepository.getTrip(tripId)) {
      null -> viewState.onCancelClicked()
      else -> viewState.openTripDetails(trip, getPassengerRole(trip))
    }
  }

  private fun trackScreenView() {
    // With no event type, nothing is tracked and only an error is logged. Otherwise a generic
    // analytics event carrying the type's line of business is sent, followed by one type-specific
    // screen event.
    if (tripEventType != null) {
      val bundle: Bundle = BundleBuilder(StringDecoder.decode("3D6QH"), tripEventType.lineOfBusiness)
        .bundle
      analytics.logEvent(StringDecoder.decode("3D6QS"), bundle)

      when(tripEventType) {
        TripEventType.FLIGHT -> tracker.trackFlightScreen(StringDecoder.decode("3D6Qi"))
        TripEventType.HOTEL -> tracker.trackHotelScreen(StringDecoder.decode("3D6Qu"))
        TripEventType.TRAIN -> tracker.trackTrainScreen(StringDecoder.decode("3D6Qm"))
        TripEventType.CAR-> tracker.trackCarScreen(StringDecoder.decode("3D6QT"))
        else -> {}
      }
    } else {
      AppLogger.e(MissingExtraException(StringDecoder.decode("3D6Qn")))
    }
  }

  /** Checks whether the user is a traveler on the trip, otherwise
   * whether the user is an arranger or other. */
  fun getPassengerRole(trip : Trip): AccessMode {
    // Order decides overlaps: the traveler check runs first, so a user who is both a traveler and
    // an arranger gets TRAVELER.
    return when {
      trip.containsTraveler(userManager.currentUserId) -> AccessMode.TRAVELER;
      userManager.userProfile.isArranger -> AccessMode.ARRANGER;
      else -> AccessMode.OTHER
    }
  }
}
