/*
 * Builds the confirmation screen for one changed trip event and reacts to its two buttons. The
 * event type, booking reference and trip id are fixed at construction, and the injected session,
 * repository, formatter, analytics and config are filled in by init. When the first view attaches,
 * showScreen sends the title and a ConfirmationScreenAttributes to the view and logs a screen
 * view. The view-trip button either passes ids to a summary screen or looks the trip up locally,
 * and the add button opens a search chosen by event type.
 */
package com.travel.app.activity

import androidx.annotation.VisibleForTesting

import com.dravavo.app.R

import jalnonor.gA9KI4.qscKQ4.kNKBZ6.MissingArgumentException
import jalnonor.gA9KI4.qscKQ4.nPGuc7.BasePresenter
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.Trip
import app.travel.core.booking.model.api.trip.TripEventType

import iEeht4.eYcbZ2.StringDecoder

import javax.inject.Inject

import rtlJu8.InjectViewState

import unnamed.ActionButton
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.ChangeConfirmationView
import unnamed.ConfirmationScreenAttributes
import unnamed.DiComponent
import unnamed.EmailFormatter
import unnamed.Logger
import unnamed.SessionStore
import unnamed.TripRepository
import unnamed.TripSummaryParams

@InjectViewState
class ChangeConfirmationPresenter(
    private val tripEventType: TripEventType,
    private val bookingReference: String,
    private val tripId: String,
) : BasePresenter<ChangeConfirmationView>() {
    @Inject
    lateinit var session: SessionStore

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var emailFormatter: EmailFormatter

    @Inject
    lateinit var tracker: AnalyticsManager

    @Inject
    lateinit var profile: AppConfig

    /**
     * Every lateinit field is filled here, before any view attaches. The cast throws if the shared
     * component is a different implementation.
     */
    init {
        (component as DiComponent.ComponentImpl)
            .inject(this)
    }

    /**
     * Checks run in order, so a user who is listed on the trip and is also an arranger gets
     * TRAVELER.
     */
    private fun resolveAccessMode(trip: Trip): AccessMode =
        if (trip.containsTraveler(session.userProfile)) {
            AccessMode.TRAVELER
        } else if (session.user.isArranger()) {
            AccessMode.ARRANGER
        } else {
            AccessMode.OTHER
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only on the first attach, so the screen is built once per presenter instance.
        showScreen()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showScreen() {
        // An empty reference, or one equal to the decoded value, leaves the title unset and logs
        // an error instead.
        if (bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("wwFQ6")) {
            viewState.showBookingReference(bookingReference)
        } else {
            Logger.e(MissingArgumentException(StringDecoder.decode("wwFQx")))
        }

        val isArrangerUser = session.user.isArranger()
        // Arrangers get a decoded constant in place of their own formatted email.
        val userEmail =
            if (isArrangerUser) {
                StringDecoder.decode("wwFQG")
            } else {
                emailFormatter.formatEmail(session.userProfile)
            }

        val iconRes = getEventIcon()

        val headerRes =
            if (isArrangerUser) {
                R.string.trip_change_confirmation_header_arranger
            } else {
                R.string.trip_change_confirmation_header
            }
        val infoRes =
            if (userEmail.isNotEmpty()) {
                R.string.trip_will_send_confirmation
            } else {
                R.string.trip_confirmation_without_email
            }
        viewState.showConfirmation(
            ConfirmationScreenAttributes(
                iconRes = iconRes,
                headerRes = headerRes,
                infoRes = infoRes,
                email = userEmail,
                primaryAction = ActionButton(R.string.view_trip_details, onClick = { onViewTrip() }),
                secondaryAction =
                    ActionButton(
                        R.string.add_to_trip,
                        iconId = R.drawable.icon__add,
                        onClick = { onAddToTrip() },
                    ),
            ),
        )
        // Recorded after the content is shown, with a label made from the event type and a decoded
        // suffix.
        tracker.trackScreenView(tracker.getLabel(tripEventType, StringDecoder.decode("wwFQn")))
    }

    private fun getEventIcon(): Int {
        return when (tripEventType) {
            TripEventType.FLIGHT -> R.drawable.flight_icon
            TripEventType.HOTEL -> R.drawable.hotel_icon
            TripEventType.TRAIN -> R.drawable.rail_icon
            TripEventType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }
    }

    /**
     * Unlike the icon mapping, CAR falls through to OTHER_TYPE here.
     */
    val eventType: AppConstants
        get() =
            when (tripEventType) {
                TripEventType.FLIGHT -> AppConstants.FLIGHT_TYPE
                TripEventType.HOTEL -> AppConstants.HOTEL_TYPE
                TripEventType.TRAIN -> AppConstants.TRAIN_TYPE
                else -> AppConstants.OTHER_TYPE
            }

    @VisibleForTesting
    fun onAddToTrip() {
        val category = tracker.getLabel(tripEventType, StringDecoder.decode("wwFQJ"))
        val action = tracker.getLabel(tripEventType, StringDecoder.decode("wwFQZ"))
        // The event is tracked before navigating. HOTEL events open the search form, and all other
        // types open the revamp search.
        tracker.trackEvent(eventType, category, action)
        if (tripEventType == TripEventType.HOTEL) {
            viewState.openSearchForm()
        } else {
            viewState.openRevampSearch()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onViewTrip() {
        // With lookup enabled, no local trip is needed and only the ids are forwarded.
        if (profile.isTripLookupEnabled) {
            viewState.openTripSummary(
                TripSummaryParams(
                    tripId = tripId,
                    bookingRef = bookingReference,
                ),
            )
        } else {
            val trip = tripRepository.trips.getTripByTripId(tripId)
            if (trip != null) {
                viewState.openTrip(trip, resolveAccessMode(trip))
            } else {
                // A trip id unknown to the repository closes the screen instead of opening a trip.
                viewState.closeScreen()
            }
        }
        // Tracking runs after whichever navigation branch was taken, including closeScreen.
        val screen = tracker.getLabel(tripEventType, StringDecoder.decode("wwFQF"))
        val action = tracker.getLabel(tripEventType, StringDecoder.decode("wwFQi"))
        tracker.trackView(screen, action)
    }
}
