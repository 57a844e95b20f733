/*
 * Drives the booking confirmation screen and records analytics for the confirmed trip. On first
 * attach it fills the view with the booking reference and a details card, links the trip when a
 * reference and contact email exist, and logs a booking event plus an async lookup of the matching
 * trip event. If a feature flag allows, it schedules a delayed feedback prompt, then logs a screen
 * view. tripEventType drives nearly every branch: icon, message, contact email, analytics category
 * and which tracker call fires. Replies to the rating, email and notification prompts come back
 * through the on… methods, and background subscriptions are added to disposables and observed on
 * the main scheduler before touching viewState.
 */
package alleNex.naXzU1.lNogk7.ciCOE7.fRakU3

import com.dravavo.app.R

import text.decoder.StringDecoder

import java.util.concurrent.TimeUnit

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.TripEventRepository
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType
import travel.mobile.app.base.BasePresenter
import travel.mobile.app.errors.AppException

import mvp.InjectViewState

import unnamed.ActionItem
import unnamed.ActionMarker
import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.BookingConfirmationView
import unnamed.BookingInfo
import unnamed.ConfirmationCategory
import unnamed.ConnectivityChecker
import unnamed.DetailsItem
import unnamed.DiComponent.DiComponentBuilder
import unnamed.EmailFormatter
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.ObservableFactory
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.TextFormatter
import unnamed.TripActionsView
import unnamed.TripNotifier
import unnamed.TripRepository

/**
 * The constructor values stay fixed for the presenter's life, so every derived property below is
 * re-read from the same trip type, reference and id.
 */
@InjectViewState
class BookingConfirmationPresenter(
    tripEventType: TripEventType,
    bookingReference: String,
    tripId: String
) : BasePresenter<BookingConfirmationView>() {
    val tripEventType: TripEventType = tripEventType
    private val bookingReference: String = bookingReference
    private val tripId: String = tripId
    @Inject lateinit var tripActionsView: TripActionsView
    @Inject lateinit var database: BookingInfo
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var tripRepository: TripRepository
    @Inject lateinit var tripNotifier: TripNotifier
    @Inject lateinit var emailFormatter: EmailFormatter
    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var connectivityChecker: ConnectivityChecker

    /**
     * The lateinit fields stay unset until this injection runs, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    init {
        (component() as DiComponentBuilder).inject(this)
    }

    private fun showBookingDetails() {
        // The reference is shown only if it is non-empty and differs from a decoded sentinel.
        // Otherwise an error is logged, but the details card below is still shown.
        if (bookingReference.length > 0 && bookingReference != StringDecoder.decode("BBlj")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.e(AppException(StringDecoder.decode("BBlR")))
        }
        val bookingEmail: String = emailFormatter.emailForUser(database.userId())
        // An empty formatted email picks the wording for no confirmation email, and any other
        // value picks the will-send wording.
        val extraText: Int =
            if (bookingEmail.isEmpty()) R.string.trip_confirmation_without_email else R.string.trip_will_send_confirmation
        // The two actions call back into openTripDetails and addToTrip, so taps from the card land
        // in this presenter.
        viewState.showDetails(
            DetailsItem(
                tripIconRes,
                bookedMessageRes,
                extraText,
                bookingEmail,
                ActionItem(R.string.view_trip_details) { openTripDetails() },
                ActionItem(R.string.add_to_trip, R.drawable.icon__add) { addToTrip() })
        )
    }

    /**
     * Only TRAIN, CAR, HOTEL and FLIGHT emit an event. HIRED_CAR and any other type fall through
     * silently, unlike trackBookingCompleted, which groups HIRED_CAR with CAR.
     */
    fun trackTripAction() {
        if (tripEventType == TripEventType.TRAIN) {
            tripActionsView.trackTrainEvent(StringDecoder.decode("BBlP8"), StringDecoder.decode("BBlPI"))
        } else if (tripEventType == TripEventType.CAR) {
            tripActionsView.trackCarEvent(StringDecoder.decode("BBlP7"), StringDecoder.decode("BBlPa"))
        } else if (tripEventType == TripEventType.HOTEL) {
            tripActionsView.trackHotelEvent(StringDecoder.decode("BBlP4"), StringDecoder.decode("BBlP5"))
        } else {
            if (tripEventType == TripEventType.FLIGHT) {
                tripActionsView.trackFlightEvent(StringDecoder.decode("BBlPP"), StringDecoder.decode("BBlPB"))
            }
        }
    }

    /**
     * CAR is the fallback, so HIRED_CAR and any other unlisted type report under the car category.
     */
    private val analyticsCategory: ConfirmationCategory
        private get() {
            if (tripEventType == TripEventType.TRAIN) {
                return ConfirmationCategory.RAIL
            }
            if (tripEventType == TripEventType.HOTEL) {
                return ConfirmationCategory.HOTEL
            }
            if (tripEventType == TripEventType.FLIGHT) {
                return ConfirmationCategory.FLIGHT
            }
            return ConfirmationCategory.CAR
        }

    /**
     * With a reference, it opens that booking's details for the current user. With an empty
     * reference, it falls back to the trip list. Both paths then track the action.
     */
    fun openTripDetails() {
        if (bookingReference.length > 0) {
            viewState.openTripDetails(tripEventType, database.userId(), bookingReference, tripId)
        } else {
            viewState.showTrips()
        }
        trackTripAction()
    }

    @ActionMarker
    fun addToTrip() {
        // The label and action text are both built for the current trip type, then sent under the
        // category from analyticsCategory.
        val label = tripActionsView.labelFor(tripEventType, StringDecoder.decode("BBlPd"))
        val action = tripActionsView.labelFor(tripEventType, StringDecoder.decode("BBlPC"))
        tripActionsView.trackEvent(analyticsCategory, label, action)
        // Hotels get their own add-to-trip screen, and every other type shares the generic one.
        if (tripEventType == TripEventType.HOTEL) {
            viewState.openAddHotelToTrip()
        } else {
            viewState.openAddToTrip()
        }
    }

    fun saveTripLink() {
        // Nothing is linked when the reference is empty or the type's contact email is null or
        // empty. For example, HIRED_CAR makes contactEmail null, so that trip is skipped.
        if (bookingReference.length > 0 && !contactEmail.isNullOrEmpty()) {
            tripRepository.linkTrip(
                bookingReference,
                contactEmail,
                database.userId(),
                tripEventType
            )
        }
    }

    /**
     * Any type other than train, car or hotel gets the flight icon.
     */
    private val tripIconRes: Int
        private get() = if (tripEventType == TripEventType.TRAIN) {
            R.drawable.rail_icon
        } else if (tripEventType == TripEventType.CAR) {
            R.drawable.car_icon
        } else if (tripEventType == TripEventType.HOTEL) {
            R.drawable.hotel_icon
        } else {
            R.drawable.flight_icon
        }

    /**
     * Each read calls the repository again. Types outside the four listed yield null.
     */
    val contactEmail: String?
        get() = if (tripEventType == TripEventType.TRAIN) {
            tripRepository.trainContactEmail()
        } else if (tripEventType == TripEventType.CAR) {
            tripRepository.carContactEmail()
        } else if (tripEventType == TripEventType.HOTEL) {
            tripRepository.hotelContactEmail()
        } else {
            if (tripEventType == TripEventType.FLIGHT) {
                tripRepository.flightContactEmail()
            } else null
        }

    /**
     * The car message is the fallback for every type not matched above.
     */
    val bookedMessageRes: Int
        get() = if (tripEventType == TripEventType.TRAIN) {
            R.string.your_train_is_booked
        } else if (tripEventType == TripEventType.HOTEL) {
            R.string.your_hotel_is_booked
        } else if (tripEventType == TripEventType.FLIGHT) {
            R.string.your_flight_is_booked
        } else {
            R.string.your_car_is_booked
        }

    /**
     * The title is recomputed on every read by formatting the category label into a decoded
     * template.
     */
    val ratingDialogTitle: String
        get() = String.format(
            StringDecoder.decode("BBlPE"),
            analyticsCategory.label
        )

    /**
     * The details are shown before the trip is linked. The booking event starts an async fetch
     * that finishes later. The delayed prompt is only scheduled behind the flag, and the screen
     * view is logged last.
     */
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showBookingDetails()
        saveTripLink()
        trackBookingEvent()
        if (featureFlags.isDelayedPromptEnabled()) {
            trackBookingLoad()
        }
        trackScreenView()
    }

    /**
     * Each branch logs two actions before opening its screen: app rating for a friendly answer,
     * feedback for an unfriendly one.
     */
    fun onRatingAnswered(friendly: Boolean) {
        if (friendly) {
            trackAction(StringDecoder.decode("BBlPJ"))
            trackAction(StringDecoder.decode("BBlPz"))
            viewState.openAppRating()
        } else {
            trackAction(StringDecoder.decode("BBlPb"))
            trackAction(StringDecoder.decode("BBlPl"))
            viewState.openFeedback()
        }
    }

    /**
     * dismissPrompt runs on both branches, and when feedback is chosen it runs after showPrompt.
     */
    fun onEmailConfirmed(giveFeedback: Boolean) {
        if (giveFeedback) {
            trackAction(StringDecoder.decode("BBlQ"))
            viewState.showPrompt(ratingDialogTitle)
        } else {
            trackAction(StringDecoder.decode("BBlO"))
        }
        viewState.dismissPrompt()
    }

    /**
     * Here HIRED_CAR is tracked as a car event. A type outside these five logs nothing.
     */
    fun trackBookingCompleted() {
        if (tripEventType == TripEventType.TRAIN) {
            tripActionsView.trackTrainEvent(StringDecoder.decode("BBlP0"), StringDecoder.decode("BBlP9"))
        } else {
            if (tripEventType == TripEventType.CAR || tripEventType == TripEventType.HIRED_CAR) {
                tripActionsView.trackCarEvent(StringDecoder.decode("BBlPf"), StringDecoder.decode("BBlPt"))
            } else {
                if (tripEventType == TripEventType.HOTEL) {
                    tripActionsView.trackHotelEvent(StringDecoder.decode("BBlPZ"), StringDecoder.decode("BBlPS"))
                } else {
                    if (tripEventType == TripEventType.FLIGHT) {
                        tripActionsView.trackFlightEvent(StringDecoder.decode("BBlPm"), StringDecoder.decode("BBlPw"))
                    }
                }
            }
        }
    }

    /**
     * Only a yes enables notifications and shows the enabled state. The prompt is dismissed either
     * way.
     */
    fun onNotifyChoice(notify: Boolean) {
        if (notify) {
            trackAction(StringDecoder.decode("BBlPh"))
            tripNotifier.setNotificationsEnabled(true)
            viewState.showNotificationsEnabled()
        } else {
            trackAction(StringDecoder.decode("BBlPV"))
        }
        viewState.dismissPrompt()
    }

    /**
     * Every action uses the trip's category, with the rating title as label. The action text joins
     * the category-formatted prefix, a separator and actionName.
     */
    fun trackAction(actionName: String) {
        tripActionsView.trackEvent(
            analyticsCategory,
            ratingDialogTitle,
            TextFormatter.concat(
                String.format(StringDecoder.decode("BBlv"), analyticsCategory.label),
                StringDecoder.decode("BBlPq"),
                actionName
            )
        )
    }

    /**
     * A screen view is logged only for the four listed types, and any other type records nothing.
     */
    private fun trackScreenView() {
        if (tripEventType == TripEventType.TRAIN) {
            tripActionsView.trackTrainScreen(StringDecoder.decode("BBly"))
        } else if (tripEventType == TripEventType.CAR) {
            tripActionsView.trackCarScreen(StringDecoder.decode("BBlA"))
        } else if (tripEventType == TripEventType.HOTEL) {
            tripActionsView.trackHotelScreen(StringDecoder.decode("BBlx"))
        } else {
            if (tripEventType == TripEventType.FLIGHT) {
                tripActionsView.trackFlightScreen(StringDecoder.decode("BBlF"))
            }
        }
    }

    /**
     * The analytics event with the line of business is logged right away. The trip lookup runs
     * afterwards.
     */
    fun trackBookingEvent() {
        val tracker = analyticsTracker
        val lineOfBusiness: String = tripEventType.lineOfBusiness
        val params = AnalyticsParams(StringDecoder.decode("BBl1"), lineOfBusiness).bundle
        tracker.logEvent(StringDecoder.decode("BBlM"), params)
        disposables.add(
            tripRepository.getTrips(true)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerFactory.from(SchedulerProvider.main))
                .subscribe({ trips: TripEventRepository ->
                    val eventWithBookingReference =
                        trips.getEventWithBookingReference(tripEventType, bookingReference, database.userId())
                    // The event is matched by trip type, booking reference and current user id
                    // from the freshly fetched trips.
                    tripActionsView.trackBooking(tripEventType, eventWithBookingReference)
                }, { throwable: Throwable ->
                    Logger.error(throwable, StringDecoder.decode("BBl4"))
                    // On a fetch failure the booking is still reported with a null event, so
                    // trackBooking fires on both outcomes.
                    tripActionsView.trackBooking(tripEventType, null)
                })
        )
    }

    // Shows the feedback prompt once the delay has passed
    fun trackBookingLoad() {
        // Without connectivity no timer is started, so the feedback prompt never appears for this
        // attach.
        if (connectivityChecker.isConnected()) {
            disposables.add(
                ObservableFactory.timer(FEEDBACK_PROMPT_DELAY_MS.toLong(), TimeUnit.MILLISECONDS, IoScheduler.get())
                    .observeOn(SchedulerFactory.from(SchedulerProvider.main))
                    .subscribe {
                        // This runs on the main scheduler after the timer fires, so it logs the
                        // action before showing the prompt.
                        trackAction(StringDecoder.decode("BBlp"))
                        viewState.showFeedbackPrompt()
                    }
            )
        }
    }

    companion object {
        /**
         * The value is 2000 ms, so the prompt appears 2 seconds after the timer starts. It is
         * converted to Long for the timer call.
         */
        const val FEEDBACK_PROMPT_DELAY_MS: Int = 2000
    }
}
