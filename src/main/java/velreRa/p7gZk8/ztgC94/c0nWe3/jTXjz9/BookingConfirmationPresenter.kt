/*
 * Drives a booking confirmation screen for one product type, booking reference and trip id that
 * are fixed at construction. On first attach it renders the header, sends the booking payload to
 * the repository, loads trips to report the confirmation to the tracker, may schedule a delayed
 * prompt, and records a screen view. Later, user choices arrive through the prompt handlers and
 * the header buttons. Icons, messages, payloads and most tracking keys are picked from eventType,
 * and tracking goes through trackingCategory and trackingLabel.
 */
package velreRa.p7gZk8.ztgC94.c0nWe3.jTXjz9

import travel.mobile.app.errors.MissingValueException
import travel.mobile.app.presentation.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.TripCollection

import moxy.InjectViewState

import com.dravavo.app.R

import java.util.concurrent.TimeUnit

import util.strings.StringDecoder

import unnamed.ActionButton
import unnamed.AnalyticsTracker
import unnamed.Analytics
import unnamed.App
import unnamed.AppConfig
import unnamed.BookingConfirmationView
import unnamed.CancelHeaderModel
import unnamed.Command
import unnamed.Connectivity
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.LineOfBusinessBundle
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.MessageFormatter
import unnamed.Observable
import unnamed.Preferences
import unnamed.Schedulers
import unnamed.TrackingCategory
import unnamed.TripRepository
import unnamed.UserSession
import unnamed.LabelFormatter

@InjectViewState
class BookingConfirmationPresenter(val eventType: ProductType, private val bookingReference: String, private val tripId: String) : BasePresenter<BookingConfirmationView>() {
  @Inject lateinit var tracker: AnalyticsTracker
  @Inject lateinit var trip: UserSession
  @Inject lateinit var navigator: Analytics
  @Inject lateinit var bookingRepository: TripRepository
  @Inject lateinit var preferences: Preferences
  @Inject lateinit var contactRepository: MessageFormatter
  @Inject lateinit var featureFlags: AppConfig
  @Inject lateinit var connectivity: Connectivity

  /**
   * This must run before onFirstViewAttach or any handler reads the lateinit fields. Otherwise
   * those reads throw UninitializedPropertyAccessException.
   */
  init {
    ((appComponent() as App.AppComponentBuilder).inject(this))
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    showConfirmation()
    sendTripEventToService()
    loadTripEvents()
    // The delayed prompt needs this feature flag, and scheduleReload adds its own connectivity
    // check.
    if (featureFlags.isDelayedPromptEnabled()) {
      scheduleReload()
    }
    trackScreenView()
  }

  /**
   * Only a positive choice saves the opt-in and confirms it in the view. Both paths track one
   * action and dismiss the prompt.
   */
  fun onNotificationChosen(positive: Boolean) {
    if (positive) {
      trackAction(StringDecoder.decode("q6MT"))
      preferences.saveNotificationOptIn(true)
      viewState.showNotificationsEnabled()
    } else {
      trackAction(StringDecoder.decode("q6Ml"))
    }
    viewState.dismissPrompt()
  }

  /**
   * Each branch tracks two actions. Unlike the other prompt handlers, this one never calls
   * dismissPrompt.
   */
  fun onEmailPreferenceChosen(positive: Boolean) {
    if (positive) {
      trackAction(StringDecoder.decode("q6Mx"))
      trackAction(StringDecoder.decode("q6MD"))
      viewState.showEmailAccepted()
    } else {
      trackAction(StringDecoder.decode("q6M8"))
      trackAction(StringDecoder.decode("q6M3"))
      viewState.showEmailDeclined()
    }
  }

  fun onShareChosen(positive: Boolean) {
    if (positive) {
      trackAction(StringDecoder.decode("q6Mz"))
      viewState.startShare(trackingLabel)
    } else {
      trackAction(StringDecoder.decode("q6Mo"))
    }
    viewState.dismissPrompt()
  }

  /**
   * With an empty reference the user goes to the trip list instead of one trip. The primary action
   * is tracked either way.
   */
  fun openBookingDetails() {
    if (bookingReference.isNotEmpty()) {
      viewState.openTripDetails(eventType, trip.userId(), bookingReference, tripId)
    } else {
      viewState.openTripList()
    }
    trackPrimaryAction()
  }

  fun trackTripAction() {
    when (eventType) {
      ProductType.FLIGHT -> tracker.trackFlightAction(StringDecoder.decode("q6MI"), StringDecoder.decode("q6Md"))
      ProductType.TRAIN -> tracker.trackTrainAction(StringDecoder.decode("q6M4"), StringDecoder.decode("q6MQ"))
      // HIRED_CAR shares the car action here, but trackScreenView and trackPrimaryAction match
      // only CAR and skip it.
      ProductType.CAR, ProductType.HIRED_CAR -> tracker.trackCarAction(StringDecoder.decode("q6Mw"), StringDecoder.decode("q6Mt"))
      ProductType.HOTEL -> tracker.trackHotelAction(StringDecoder.decode("q6Mb"), StringDecoder.decode("q6MK"))
      else -> {}
    }
  }

  private fun showConfirmation() {
    // An empty reference and one specific decoded value both count as missing. In that case the
    // exception is only logged, and the header below still renders.
    if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("q6MH")) {
      viewState.showBookingReference(bookingReference)
    } else {
      Logger.tree.logException(MissingValueException(StringDecoder.decode("q6MJ")))
    }
    val contactEmail = contactRepository.emailFor(trip.userId())
    // An empty email selects the message variant that names no address.
    val messageResId = if (contactEmail.isNotEmpty()) R.string.trip_will_send_confirmation else R.string.trip_confirmation_without_email
    // The two header buttons call back into openBookingDetails and onAddToTrip.
    val headerModel = CancelHeaderModel(iconResId, bookedMessageRes, messageResId, contactEmail, ActionButton(R.string.view_trip_details, null, { openBookingDetails() }), ActionButton(R.string.add_to_trip, R.drawable.icon__add, { onAddToTrip() }))
    viewState.showHeader(headerModel)
  }

  // Shows the delayed prompt after a short pause, only while online.
  fun scheduleReload() {
    if (connectivity.isConnected()) {
      // The timer fires on the main thread, so reloadAndRender can use viewState directly. It is
      // held in subscriptions so it is disposed with the others.
      subscriptions.add(Observable.timer(2000, TimeUnit.MILLISECONDS, MainScheduler.mainThread()).subscribe {
        reloadAndRender()
      })
    }
  }

  /**
   * It reloads no data: it tracks one action and asks the view for the delayed prompt.
   */
  private fun reloadAndRender() {
    trackAction(StringDecoder.decode("q6MR"))
    viewState.showDelayedPrompt()
  }

  private val iconResId: Int
    get() = when (eventType) {
      ProductType.TRAIN -> R.drawable.rail_icon
      ProductType.CAR -> R.drawable.car_icon
      ProductType.HOTEL -> R.drawable.hotel_icon
      else -> R.drawable.flight_icon
    }

  val bookedMessageRes: Int
    get() = when (eventType) {
      ProductType.FLIGHT -> R.string.your_flight_is_booked
      ProductType.TRAIN -> R.string.your_train_is_booked
      ProductType.HOTEL -> R.string.your_hotel_is_booked
      else -> R.string.your_car_is_booked
    }

  fun loadTripEvents() {
    navigator.logEvent(StringDecoder.decode("q6Mu"), LineOfBusinessBundle(StringDecoder.decode("q6Mh"), eventType.getLineOfBusiness()).bundle)
    // loadTrips(true) runs on the IO scheduler, and its result is delivered on the main executor.
    subscriptions.add(
      bookingRepository.loadTrips(true)
        .subscribeOn(IoScheduler.io())
        .observeOn(Schedulers.from(IoScheduler.mainExecutor))
        .subscribe({ onTripEventLoaded(it) }, { onTripEventError(it) })
    )
  }

  private fun onTripEventLoaded(trip: TripCollection) {
    // this.trip is needed because the parameter named trip shadows the UserSession field. Whatever
    // the lookup returns goes to the tracker unchanged.
    val event = trip.getEventWithBookingReference(eventType, bookingReference, this.trip.userId())
    tracker.trackBookingConfirmation(eventType, event)
  }

  private fun onTripEventError(throwable: Throwable) {
    Logger.tree.logError(throwable, StringDecoder.decode("q6MZ"))
    // On failure the confirmation is still reported, with a null event, so the tracker gets one
    // call on either path.
    tracker.trackBookingConfirmation(eventType, null)
  }

  fun sendTripEventToService() {
    // bookingFieldValue is a getter that calls the repository, so it is read twice here, once for
    // the check and once for the argument. Unmatched types yield null and send nothing.
    if (bookingReference.isNotEmpty() && bookingFieldValue?.isNotEmpty() == true) {
      bookingRepository.sendBookingEvent(bookingReference, bookingFieldValue, trip.userId(), eventType)
    }
  }

  val bookingFieldValue: String?
    get() = when (eventType) {
      ProductType.FLIGHT -> bookingRepository.flightBookingPayload()
      ProductType.TRAIN -> bookingRepository.trainBookingPayload()
      ProductType.HOTEL -> bookingRepository.hotelBookingPayload()
      ProductType.CAR -> bookingRepository.carBookingPayload()
      else -> null
    }

  @Command fun onAddToTrip() {
    // The tracker builds both labels from eventType, while the category comes from
    // trackingCategory.
    tracker.trackEvent(trackingCategory, tracker.labelFor(eventType, StringDecoder.decode("q6Ms")), tracker.labelFor(eventType, StringDecoder.decode("q6Mj")))
    // Hotels open a dedicated add-to-trip screen, and every other type uses the generic one.
    if (eventType != ProductType.HOTEL) {
      viewState.openAddToTrip()
    } else {
      viewState.openAddToTripForHotel()
    }
  }

  private fun trackScreenView() {
    when (eventType) {
      ProductType.FLIGHT -> tracker.trackFlightScreen(StringDecoder.decode("q6MB"))
      ProductType.TRAIN -> tracker.trackTrainScreen(StringDecoder.decode("q6Mc"))
      ProductType.CAR -> tracker.trackCarScreen(StringDecoder.decode("q6MA"))
      ProductType.HOTEL -> tracker.trackHotelScreen(StringDecoder.decode("q6Mv"))
      else -> {}
    }
  }

  fun trackPrimaryAction() {
    when (eventType) {
      ProductType.FLIGHT -> tracker.trackFlightAction(StringDecoder.decode("q6Mf"), StringDecoder.decode("q6Ma"))
      ProductType.TRAIN -> tracker.trackTrainAction(StringDecoder.decode("q6Me"), StringDecoder.decode("q6M5"))
      ProductType.CAR -> tracker.trackCarAction(StringDecoder.decode("q6MV"), StringDecoder.decode("q6MG"))
      ProductType.HOTEL -> tracker.trackHotelAction(StringDecoder.decode("q6M7"), StringDecoder.decode("q6Mg"))
      else -> {}
    }
  }

  /**
   * Unmatched types, HIRED_CAR among them, are reported under the CAR category.
   */
  private val trackingCategory: TrackingCategory
    get() = when (eventType) {
      ProductType.FLIGHT -> TrackingCategory.FLIGHT
      ProductType.TRAIN -> TrackingCategory.TRAIN
      ProductType.HOTEL -> TrackingCategory.HOTEL
      else -> TrackingCategory.CAR
    }

  /**
   * The third argument joins three parts through LabelFormatter.build: a string formatted with the
   * category code, a fixed decoded part, and the given action.
   */
  fun trackAction(action: String) {
    tracker.trackEvent(
      trackingCategory,
      trackingLabel,
      LabelFormatter.build(String.format(StringDecoder.decode("q6MO"), trackingCategory.code), StringDecoder.decode("q6MN"), action)
    )
  }

  /**
   * This is recomputed on each read, so it always follows the category chosen by eventType.
   */
  val trackingLabel: String
    get() = String.format(StringDecoder.decode("q6MU0"), trackingCategory.code)

  companion object {
    const val DELAY_MS = 2000
  }
}
