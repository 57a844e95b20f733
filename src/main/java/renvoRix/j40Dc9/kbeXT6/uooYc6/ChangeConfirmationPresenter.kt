/*
 * Decides what the change-confirmation screen shows and where each of its actions leads, using the
 * constructor arguments and injected services. Dependencies are injected in init, so they are set
 * before Moxy calls onFirstViewAttach. That first attach builds the screen once: it sets the
 * title, chooses the email message, wires two actions and tracks a screen view. The positive
 * action calls showTripSummary and the negative one calls notifyConfirmation. tripEventType
 * selects the icon, the analytics category, the tracking labels and which search tab to open.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import com.travel.app.errors.MissingExtraException
import com.travel.app.presenter.BasePresenter
import app.trips.model.AccessMode
import app.trips.model.Trip
import app.trips.model.TripEventType

import runtime.strings.StringDecoder

import moxy.InjectViewState

import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.ChangeConfirmationView
import unnamed.Ck6
import unnamed.ConfirmationAction
import unnamed.ConfirmationScreenAttributes
import unnamed.MessageFormatter
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.TG5
import unnamed.TripRepository
import unnamed.UserSession
import unnamed.Yw2

@InjectViewState
class ChangeConfirmationPresenter(
    private val tripEventType: TripEventType,
    private val bookingReference: String,
    private val tripId: String
) : BasePresenter<ChangeConfirmationView>() {

    @Yw2
    lateinit var userSession: UserSession

    @Yw2
    lateinit var tripRepository: TripRepository

    @Yw2
    lateinit var messageFormatter: MessageFormatter

    @Yw2
    lateinit var resourceProvider: SearchFormRouter

    @Yw2
    lateinit var preferences: PreferenceStore

    /**
     * Injection happens in the constructor, because the lateinit fields would throw if they were
     * read before it.
     */
    init {
        (getAppComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    private fun getIconResId(): Int {
        // Types without a branch fall back to the flight icon; for example CAR gives car_icon,
        // while any unlisted type gives flight_icon.
        return when (tripEventType) {
            TripEventType.FLIGHT -> R.drawable.flight_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }
    }

    fun getTrackingCategory(): AnalyticsKeys {
        // There is no CAR branch here, so CAR is tracked under OTHER even though it has its own
        // icon.
        return when (tripEventType) {
            TripEventType.FLIGHT -> AnalyticsKeys.FLIGHT
            TripEventType.HOTEL -> AnalyticsKeys.HOTEL
            TripEventType.TRAIN -> AnalyticsKeys.TRAIN
            else -> AnalyticsKeys.OTHER
        }
    }

    /**
     * Moxy calls this only on the first view attach, so the confirmation screen is built once per
     * presenter instance.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmationScreen()
    }

    @Ck6(otherwise = 2)
    fun showConfirmationScreen() {
        // An empty reference, or one equal to a decoded sentinel, is logged as an error instead of
        // shown. The screen still renders without the itinerary title.
        if (bookingReference.isEmpty() || bookingReference == StringDecoder.decode("Wxqg9")) {
            TG5.a.e(MissingExtraException(StringDecoder.decode("Wxqg6")))
        } else {
            viewState.showItineraryNumber(bookingReference)
        }

        val emailAddresses = messageFormatter.formatEmailAddresses(userSession.getCurrentUser())
        // A non-empty address list selects the "will send confirmation" text; an empty list
        // selects the variant without email.
        val emailMessageResId = if (emailAddresses.isNotEmpty()) {
            R.string.trip_will_send_confirmation
        } else {
            R.string.trip_confirmation_without_email
        }

        viewState.showConfirmationScreen(
            ConfirmationScreenAttributes(
                iconResId = getIconResId(),
                headerResId = R.string.trip_change_confirmation_header,
                messageResId = emailMessageResId,
                emailAddresses = emailAddresses,
                positiveAction = ConfirmationAction(
                    labelResId = R.string.view_trip_details,
                    onClick = { showTripSummary() }
                ),
                negativeAction = ConfirmationAction(
                    labelResId = R.string.add_to_trip,
                    iconResId = R.drawable.icon__add,
                    onClick = { notifyConfirmation() }
                )
            )
        )

        // The screen-view label joins the event type with a decoded suffix and is tracked after
        // the content is pushed to the view.
        val startLabel = resourceProvider.formatEventLabel(tripEventType, StringDecoder.decode("WxqgZ"))
        resourceProvider.trackScreenView(startLabel)
    }

    private fun resolveAccessMode(trip: Trip): AccessMode {
        // Order matters: the traveler check comes first, so a user who is both a traveler on the
        // trip and an arranger gets TRAVELER.
        return when {
            trip.containsTraveler(userSession.getCurrentUser()) -> AccessMode.TRAVELER
            userSession.getUserProfile().isArranger() -> AccessMode.ARRANGER
            else -> AccessMode.OTHER
        }
    }

    @Ck6(otherwise = 2)
    fun showTripSummary() {
        // With trip refresh on, only tripId and bookingReference are passed and the two middle
        // parameters are null. Otherwise the trip must already be in the cache; if it is not, the
        // user is sent home.
        if (preferences.isTripRefreshEnabled()) {
            val tripSummaryParams = TripSummaryParams(tripId, null, null, bookingReference)
            viewState.openTripRefreshSummary(tripSummaryParams)
        } else {
            val trip = tripRepository.getTripCache().getTripByTripId(tripId)
            if (trip != null) {
                val accessMode = resolveAccessMode(trip)
                viewState.openTripSummary(trip, accessMode)
            } else {
                viewState.exitToHome()
            }
        }

        // The action is tracked on every branch, after navigation has been requested.
        val action = resourceProvider.formatEventLabel(tripEventType, StringDecoder.decode("WxqgH"))
        val label = resourceProvider.formatEventLabel(tripEventType, StringDecoder.decode("WxqgG"))
        resourceProvider.trackAction(action, label)
    }

    @Ck6
    fun notifyConfirmation() {
        // The event is tracked before navigation, using the category from getTrackingCategory.
        val action = resourceProvider.formatEventLabel(tripEventType, StringDecoder.decode("Wxqgg"))
        val label = resourceProvider.formatEventLabel(tripEventType, StringDecoder.decode("Wxqgy"))
        resourceProvider.trackEvent(getTrackingCategory(), action, label)

        // Only HOTEL opens hotel search; FLIGHT, TRAIN, CAR and every other type open flight
        // search.
        if (tripEventType != TripEventType.HOTEL) {
            viewState.openFlightSearch()
        } else {
            viewState.openHotelSearch()
        }
    }
}
