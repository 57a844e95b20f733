/*
 * Drives the change confirmation screen from three values: the trip event type, the booking
 * reference and the trip id. Dependencies are injected in init, and on the first view attach
 * loadConfirmation sets the title, renders the confirmation and tracks a page view. The two action
 * buttons call back into openTripSummary and trackAndOpenSearch. Those methods record analytics
 * and choose the next screen from the event type, a trip-refresh flag and a trip store lookup.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.travel.app.exception.MissingExtraException
import com.travel.app.presenter.BasePresenter
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppGraph
import unnamed.AuthStore
import unnamed.ChangeConfirmationView
import unnamed.ConfirmationAction
import unnamed.ConfirmationScreenAttributes
import unnamed.Inject
import unnamed.Logger
import unnamed.MessageProvider
import unnamed.TrackingEvent
import unnamed.TripRepository
import unnamed.VisibleForTesting

@InjectViewState
class ChangeConfirmationPresenter(
        @JvmField val tripEventType: TripEventType,
        @JvmField val bookingReference: String,
        @JvmField val tripId: String
) : BasePresenter<ChangeConfirmationView>() {

    @Inject
    lateinit var session: AuthStore

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var messageProvider: MessageProvider

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var tripState: ApiConfig

    /**
     * Injection in init fills the lateinit fields before onFirstViewAttach triggers
     * loadConfirmation; reading any of them earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
        (getAppComponent() as AppGraph.PresenterComponent).inject(this)
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadConfirmation()
    }

    /**
     * Maps each listed type to its icon, for example TRAIN to rail_icon; any other type falls back
     * to the flight icon.
     */
    private fun getTripIcon(): Int {
        return when (tripEventType) {
            TripEventType.FLIGHT -> R.drawable.flight_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }
    }

    /**
     * Branch order decides the result: a user who is both a traveler on the trip and an arranger
     * gets TRAVELER, because the first matching branch wins.
     */
    private fun getAccessMode(trip: Trip): AccessMode = when {
        session.let { trip.containsTraveler(it.getUserId()) } -> AccessMode.TRAVELER
        session.getUser().isArranger -> AccessMode.ARRANGER
        else -> AccessMode.OTHER
    }

    /**
     * CAR has no branch here, so it is tracked as OTHER even though getTripIcon gives it its own
     * icon.
     */
    fun getTrackingCategory(): TrackingEvent {
        return when (tripEventType) {
            TripEventType.FLIGHT -> TrackingEvent.FLIGHT
            TripEventType.HOTEL -> TrackingEvent.HOTEL
            TripEventType.TRAIN -> TrackingEvent.TRAIN
            else -> TrackingEvent.OTHER
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun loadConfirmation() {
        // The title is shown only when the reference is non-empty and differs from one decoded
        // string; otherwise an exception is logged and the title is left unchanged.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("rEYUU")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.e(
                    MissingExtraException(StringDecoder.decode("rEYUO")),
            )
        }

        // Header, body text and both action buttons
        val message = messageProvider.getConfirmationEmail(
            session.getUserId(),
        )
        // A non-empty email gives the "will send" text with the email as its value; an empty one
        // gives the text without an email.
        val messageResId = if (message.isNotEmpty()) {
            R.string.trip_will_send_confirmation
        } else {
            R.string.trip_confirmation_without_email
        }
        viewState.showConfirmation(
                ConfirmationScreenAttributes(
                        iconId = getTripIcon(),
                        topTextId = R.string.trip_change_confirmation_header,
                        bottomTextId = messageResId,
                        bottomTextValue = message,
                        confirmationActionPrimary = ConfirmationAction(
                                labelResId = R.string.view_trip_details,
                                action = ::openTripSummary,
                        ),
                        confirmationActionSecondary = ConfirmationAction(
                                iconResId = R.drawable.icon__add,
                                labelResId = R.string.add_to_trip,
                                action = ::trackAndOpenSearch,
                        ),
                ),
        )

        // Analytics
        val analyticsSource = analytics.formatEventName(tripEventType, StringDecoder.decode("rEYUV"))

        // The page view is tracked after the content is shown, once on each call to
        // loadConfirmation.
        analytics.trackPageView(analyticsSource)
    }

    @VisibleForTesting
    fun trackAndOpenSearch() {
        val category = analytics.formatEventName(tripEventType, StringDecoder.decode("rEYWG"))
        val source = analytics.formatEventName(
                tripEventType, StringDecoder.decode("rEYWC"))

        // The event is tracked before navigating, so it is recorded even though the screen
        // finishes right after.
        analytics.trackEvent(
                getTrackingCategory(),
                category,
                source,
        )

        // Only HOTEL opens the primary search form; every other type, FLIGHT included, opens the
        // alternate form.
        when (tripEventType) {
            TripEventType.HOTEL -> viewState.openSearchForm()
            else -> viewState.openAlternateSearchForm()
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun openTripSummary() {
        // With the flag on, the summary is opened from the trip id and booking reference without a
        // local lookup; with it off, the trip store is searched, and the interceptor opens when no
        // trip is found.
        if (tripState.isTripRefreshEnabled()) {
            viewState.openTripRefreshSummary(
                    TripSummaryParams(
                            tripId = tripId,
                            confirmationId = bookingReference,
                    ),
            )
        } else {
            val trip = tripRepository.getTripStore().getTripByTripId(tripId)
            if (trip != null) {
                viewState.openTripSummary(
                        trip,
                        getAccessMode(trip),
                )
            } else {
                viewState.openTripInterceptor()
            }
        }

        // The action is tracked after navigation is requested, whichever branch was taken.
        val category = analytics.formatEventName(tripEventType, StringDecoder.decode("rEYWz"))
        val source = analytics.formatEventName(
                tripEventType, StringDecoder.decode("rEYU3"))

        analytics.trackAction(category, source)
    }
}
