/*
 * Drives a booking confirmation screen for one trip of a given event type. When the view first
 * attaches, it shows the reference and confirmation message, registers the booking with the trip
 * store, loads the matching trip event for analytics, may schedule a delayed reload and logs a
 * page view. Most methods branch on tripType to pick icons, texts, analytics category and supplier
 * reference, and types they do not list fall into a default branch. The background load and the
 * delayed reload both go into the shared disposables, and the dialog result handlers track actions
 * before they update or dismiss the view.
 */
package garroFen.l2IVA9.fop471.vFsAN7.fmCX22

import com.dravavo.app.R
import com.travel.app.base.BasePresenter
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEventType
import com.travel.app.errors.AppException
import com.travel.app.util.strings.StringDecoder
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import unnamed.AnalyticsCategory
import unnamed.AnalyticsTracker
import unnamed.AppSchedulers
import unnamed.BookingConfirmationView
import unnamed.BookingContext
import unnamed.ConfirmationAction
import unnamed.ConfirmationContent
import unnamed.ConfirmationTextFormatter
import unnamed.Delayed
import unnamed.EventBundle
import unnamed.EventTracker
import unnamed.ExecutorSchedulers
import unnamed.Inject
import unnamed.InjectionComponent
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.NetworkMonitor
import unnamed.Traceable
import unnamed.TripSession
import unnamed.TripStore
import unnamed.UserSession

@InjectViewState
class BookingConfirmationPresenter(
  val tripType: TripEventType,
  private val bookingReference: String,
  private val tripId: String,
) : BasePresenter<BookingConfirmationView>() {
  @Inject lateinit var analytics: AnalyticsTracker

  @Inject lateinit var booking: BookingContext

  @Inject lateinit var tracker: EventTracker

  @Inject lateinit var tripRepository: TripStore

  @Inject lateinit var tripSession: TripSession

  @Inject lateinit var confirmationTextFormatter: ConfirmationTextFormatter

  @Inject lateinit var settings: UserSession

  @Inject lateinit var networkMonitor: NetworkMonitor

  /**
   * This fills the lateinit fields above, and reading any of them before this line throws
   * UninitializedPropertyAccessException. Running it in the constructor means the fields are set
   * before onFirstViewAttach can use them.
   */
  init {
    (injectionComponent() as InjectionComponent.PresenterInjector).inject(this)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // The confirmation content is shown first, then the booking is registered and the event load
    // starts. A reload is scheduled only when the user setting enables it, and the page view is
    // logged last.
    showConfirmationMessage()
    registerBooking()
    loadEventDetails()

    if (settings.isTripReloadEnabled()) {
      scheduleReload()
    }
    logViewEvent()
  }

  private fun showConfirmationMessage() {
    // The reference is shown only when it is non-empty and differs from one decoded value.
    // Otherwise an error is logged, but the confirmation content below is still built.
    if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("iio8")) {
      viewState.showBookingReference(bookingReference)
    } else {
      Logger.error(AppException(StringDecoder.decode("iiow")))
    }

    val confirmationText = confirmationTextFormatter.format(booking.travelerId())
    // An empty formatted text for the traveler selects the message without email. Any non-empty
    // text selects the message promising a confirmation and is also shown.
    val messageRes =
      if (confirmationText.isEmpty()) R.string.trip_confirmation_without_email
      else R.string.trip_will_send_confirmation
    // Both actions call back into this presenter, so tapping them runs onViewDetails or
    // onAddToTripClicked.
    viewState.showConfirmation(
      ConfirmationContent(
        getIconRes(),
        getBookedMessageRes(),
        messageRes,
        confirmationText,
        ConfirmationAction(R.string.view_trip_details) { onViewDetails() },
        ConfirmationAction(R.string.add_to_trip, R.drawable.icon__add) { onAddToTripClicked() },
      )
    )
  }

  private fun logViewEvent() {

    // Only these four types log a page view, and any other type logs nothing.
    when (tripType) {
      TripEventType.TRAIN -> analytics.trackTrainPageView(StringDecoder.decode("iioa"))
      TripEventType.CAR -> analytics.trackCarPageView(StringDecoder.decode("iiou"))
      TripEventType.HOTEL -> analytics.trackHotelPageView(StringDecoder.decode("iioP"))
      TripEventType.FLIGHT -> analytics.trackFlightPageView(StringDecoder.decode("iioY"))
      else -> {}
    }
  }

  private fun resolveCategory(): AnalyticsCategory {
    // Every type not listed, CAR included, maps to the CAR category, so a HIRED_CAR event is
    // tracked as CAR.
    return when (tripType) {
      TripEventType.TRAIN -> AnalyticsCategory.TRAIN
      TripEventType.HOTEL -> AnalyticsCategory.HOTEL
      TripEventType.FLIGHT -> AnalyticsCategory.FLIGHT
      else -> AnalyticsCategory.CAR
    }
  }

  fun getTripLabel(): String {
    // The decoded pattern is filled with the category label. The result serves both as the event
    // label in trackAction and as the text shown after a successful add.
    return java.lang.String.format(StringDecoder.decode("iiohb"), resolveCategory().label)
  }

  private fun getIconRes(): Int {
    // The fallback here is the flight icon, while getBookedMessageRes falls back to the car text,
    // so an unlisted type such as HIRED_CAR mixes the two.
    return when (tripType) {
      TripEventType.TRAIN -> R.drawable.rail_icon
      TripEventType.CAR -> R.drawable.car_icon
      TripEventType.HOTEL -> R.drawable.hotel_icon
      else -> R.drawable.flight_icon
    }
  }

  fun loadEventDetails() {
    // The event is logged before the load starts, whether or not the load later succeeds.
    tracker.logEvent(
      StringDecoder.decode("iiohA"),
      EventBundle(StringDecoder.decode("iiof"), tripType.lineOfBusiness).bundle,
    )
    // The trips load on the io scheduler and results arrive on the main executor. On success, the
    // event matching type, reference and traveler is tracked. On failure the error is logged and
    // null is tracked, so trackBookingConfirmation runs exactly once either way.
    val loadEvent =
      tripRepository
        .loadTrips(true)
        .runOn(AppSchedulers.io())
        .deliverOn(ExecutorSchedulers.fromExecutor(AppSchedulers.mainExecutor))
        .consume(
          { repository ->
            val event =
              repository.getEventWithBookingReference(tripType, bookingReference, booking.travelerId())
            analytics.trackBookingConfirmation(tripType, event)
          },
          { throwable ->
            Logger.errorWithMessage(throwable, StringDecoder.decode("iion"), *arrayOfNulls(0))
            analytics.trackBookingConfirmation(this.tripType, null)
          },
        )

    // The subscription joins the same shared disposables as the delayed reload.
    disposables.register(loadEvent)
  }

  fun onViewDetails() {
    // A non-empty reference opens this trip's details, and an empty one falls back to the trips
    // list. The category event is logged in both cases.
    when {
      bookingReference.isNotEmpty() ->
        viewState.openTripDetails(tripType, booking.travelerId(), bookingReference, tripId)
      else -> viewState.openTrips()
    }

    logCategoryEvent()
  }

  @Traceable
  fun onAddToTripClicked() {
    analytics.trackEvent(
      resolveCategory(),
      analytics.labelFor(tripType, StringDecoder.decode("iiohq")),
      analytics.labelFor(tripType, StringDecoder.decode("iioh5")),
    )
    // Only hotels use the separate add flow, and every other type, including unlisted ones, uses
    // the generic one.
    if (tripType != TripEventType.HOTEL) {
      viewState.openAddToTrip()
    } else {
      viewState.openAddHotelToTrip()
    }
  }

  fun onEmailResult(positive: Boolean) {
    // A positive answer records the email request in the trip session before the view confirms it.
    // The dialog is dismissed on both answers.
    if (positive) {
      trackAction(StringDecoder.decode("iiohn"))
      tripSession.setEmailRequested(true)
      viewState.showEmailRequested()
    } else {
      trackAction(StringDecoder.decode("iioh7"))
    }
    viewState.dismissDialog()
  }

  fun trackAction(actionName: String) {
    // The action text is the formatted category prefix, then a decoded separator, then actionName.
    // The category is resolved twice, once for the event and once for the prefix.
    analytics.trackEvent(
      resolveCategory(),
      getTripLabel(),
      java.lang.StringBuilder()
        .append(
          java.lang.String.format(
            StringDecoder.decode("iiohh"),
            resolveCategory().label,
          )
        )
        .append(StringDecoder.decode("iiohi"))
        .append(actionName)
        .toString(),
    )
  }

  fun onAddResult(positive: Boolean) {
    // After a positive answer the success text reuses the same label that getTripLabel builds for
    // the event.
    if (positive) {
      trackAction(StringDecoder.decode("iioH"))
      viewState.showAddSuccess(getTripLabel())
    } else {
      trackAction(StringDecoder.decode("iiog"))
    }
    viewState.dismissDialog()
  }

  fun logCategoryEvent() {
    when (tripType) {
      TripEventType.TRAIN ->
        analytics.trackTrainAction(StringDecoder.decode("iiohQ"), StringDecoder.decode("iioh1"))
      TripEventType.CAR ->
        analytics.trackCarAction(StringDecoder.decode("iiohe"), StringDecoder.decode("iiohG"))
      TripEventType.HOTEL ->
        analytics.trackHotelAction(StringDecoder.decode("iiohU"), StringDecoder.decode("iiohJ"))
      TripEventType.FLIGHT ->
        analytics.trackFlightAction(StringDecoder.decode("iiohW"), StringDecoder.decode("iiohN"))
      else -> {}
    }
  }

  fun registerBooking() {
    // Registration needs both a non-empty booking reference and a non-empty supplier reference.
    // getSupplierReference runs twice, once to check and once to pass the value. Types without a
    // supplier branch give null, so nothing is registered for them.
    if (bookingReference.isNotEmpty() && getSupplierReference().isNullOrEmpty().not()) {
      tripRepository.registerBooking(
        bookingReference,
        getSupplierReference(),
        booking.travelerId(),
        tripType,
      )
    }
  }

  fun getBookedMessageRes(): Int {
    return when (tripType) {
      TripEventType.TRAIN -> R.string.your_train_is_booked
      TripEventType.HOTEL -> R.string.your_hotel_is_booked
      TripEventType.FLIGHT -> R.string.your_flight_is_booked
      else -> R.string.your_car_is_booked
    }
  }

  /**
   * Tracks the user's choice after a cancellation request and either exits or stays on the page.
   *
   * @param positive whether the user chose to exit
   */
  fun onCancelResult(positive: Boolean) {
    // Each branch tracks two actions before the view navigates.
    if (positive) {
      trackAction(StringDecoder.decode("iiohR"))
      trackAction(StringDecoder.decode("iiohE"))
      viewState.exit()
    } else {
      trackAction(StringDecoder.decode("iioho"))
      trackAction(StringDecoder.decode("iiohr"))
      viewState.stayOnPage()
    }
  }

  fun logDismissEvent() {
    // Unlike logCategoryEvent, this method also logs HIRED_CAR, using the car action.
    when (tripType) {
      TripEventType.TRAIN ->
        analytics.trackTrainAction(StringDecoder.decode("iiohz"), StringDecoder.decode("iioh0"))
      TripEventType.CAR,
      TripEventType.HIRED_CAR ->
        analytics.trackCarAction(StringDecoder.decode("iiohC"), StringDecoder.decode("iiohs"))
      TripEventType.HOTEL ->
        analytics.trackHotelAction(StringDecoder.decode("iiohX"), StringDecoder.decode("iiohB"))
      TripEventType.FLIGHT ->
        analytics.trackFlightAction(StringDecoder.decode("iiohT"), StringDecoder.decode("iiohy"))
      else -> {}
    }
  }

  fun getSupplierReference(): String? =
    when (tripType) {
      TripEventType.TRAIN -> tripRepository.trainSupplierReference()
      TripEventType.CAR -> tripRepository.carSupplierReference()
      TripEventType.HOTEL -> tripRepository.hotelSupplierReference()
      TripEventType.FLIGHT -> tripRepository.flightSupplierReference()
      else -> null
    }

  fun scheduleReload() {

    // This tracks the reload action first, then asks the view to reload the trip.
    fun refreshView() {
      trackAction(StringDecoder.decode("iioV"))
      viewState.reloadTrip()
    }

    // When the device is offline no reload is scheduled, and nothing here retries later. When
    // online, refreshView runs on the main scheduler after DELAY_MS, which is 2000 ms.
    if (networkMonitor.isOnline()) {
      val reloadTrip =
        Delayed.after(DELAY_MS.toLong(), TimeUnit.MILLISECONDS, MainScheduler.get()).runOnComplete { refreshView() }

      disposables.register(reloadTrip)
    }
  }

  companion object {
    /** Delay before reloading the trip [ms] */
    const val DELAY_MS = 2000
  }
}
