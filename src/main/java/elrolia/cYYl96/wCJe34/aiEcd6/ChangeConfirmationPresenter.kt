/*
 * Builds the content of the change confirmation screen and handles its two action buttons. On the
 * first view attach it shows the booking reference and a ConfirmationContent. That content has an
 * icon chosen by trip type, a description that depends on whether the user has an email, and
 * callbacks bound to the two click handlers. Each click sends navigation to viewState and records
 * analytics labels built from the trip type. Dependencies are injected in init, before any Moxy
 * callback uses them.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import moxy.InjectViewState

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import com.dravavo.app.entity.event.TripAccessMode as AccessMode
import com.dravavo.app.entity.event.Trip
import com.dravavo.common.model.TripEventType
import com.travel.app.presenter.BasePresenter
import travel.mobile.app.exception.MissingExtraException

import runtime.strings.StringDecoder

import unnamed.ActionItem
import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.ChangeConfirmationView
import unnamed.ConfirmationContent
import unnamed.EmailProvider
import unnamed.AppConfig
import unnamed.Inject
import timber.log.Timber
import unnamed.TripCategory
import unnamed.TripRepository
import androidx.annotation.VisibleForTesting

@InjectViewState
class ChangeConfirmationPresenter(
    val tripEventType: TripEventType,
    val bookingReference: String,
    val tripId: String) : BasePresenter<ChangeConfirmationView>() {

    @Inject
    lateinit var analytics: CarAnalytics
    @Inject
    lateinit var sessionManager: BookingProvider
    @Inject
    lateinit var emailProvider: EmailProvider
    @Inject
    lateinit var tripRepository: TripRepository
    @Inject
    lateinit var featureFlags: AppConfig

    /**
     * Must complete before onFirstViewAttach, which reads analytics, sessionManager and
     * emailProvider.
     */
    init {
        (appComponent() as AppComponent.Impl).inject(this)
    }

    private fun resolveAccessMode(trip: Trip): AccessMode {
        // The order of checks matters: an arranger who is also a traveler on the trip gets
        // TRAVELER.
        return if (trip.containsTraveler(sessionManager.currentUserId())) {
            AccessMode.TRAVELER
        } else if (sessionManager.currentUser().isArranger()) {
            AccessMode.ARRANGER
        } else {
            AccessMode.OTHER
        }
    }

    private fun getTripIconRes(): Int {
        var drawable: Int
        when (this.tripEventType) {
            TripEventType.FLIGHT -> {
                drawable = R.drawable.flight_icon
            }
            TripEventType.HOTEL -> {
                drawable = R.drawable.hotel_icon
            }
            TripEventType.TRAIN -> {
                drawable = R.drawable.rail_icon
            }
            TripEventType.CAR -> {
                drawable = R.drawable.car_icon
            }
            else -> {
                drawable = R.drawable.flight_icon
            }
        }
        return drawable
    }

    val tripCategory: TripCategory
        get() {
            var category: TripCategory
            when (this.tripEventType) {
                TripEventType.FLIGHT -> {
                    category = TripCategory.FLIGHT
                }
                TripEventType.HOTEL -> {
                    category = TripCategory.HOTEL
                }
                TripEventType.TRAIN -> {
                    category = TripCategory.TRAIN
                }
                else -> {
                    category = TripCategory.CAR
                }
            }
            return category
        }

    @VisibleForTesting
    fun onAddToTripClicked() {
        val eventType: String = analytics.buildLabel(this.tripEventType, StringDecoder.decode("3D6hv"))
        val action = analytics.buildLabel(this.tripEventType, StringDecoder.decode("3D6hY"))
        analytics.trackAddToTripClick(this.tripCategory, eventType, action)
        // Analytics are tracked first. A hotel then goes to the change search and any other type
        // to the new trip search.
        if (this.tripEventType != TripEventType.HOTEL) {
            viewState.navigateToSearchForNewTrip()
        } else {
            viewState.navigateToSearchForChange()
        }
    }

    /**
     * otherwise = 2 marks the method as private for code outside tests.
     */
    @VisibleForTesting(otherwise = 2)
    fun onViewTripDetailsClicked() {
        // With the flag on, the summary opens from the id and the reference without a repository
        // lookup. Otherwise the trip is loaded, and a missing trip ends the flow at home.
        if (featureFlags.isTripRefreshEnabled()) {
            viewState.openTripSummary(TripSummaryParams(tripId, bookingReference = bookingReference))

        } else {
            val trip = tripRepository.getTrip(tripId)
            if (trip != null) {
                viewState.openTripDetails(trip, resolveAccessMode(trip))
            } else {
                viewState.closeFlow()
            }
        }

        // Tracked after navigation on every branch, including when the flow closes.
        val animAction = analytics.buildLabel(this.tripEventType, StringDecoder.decode("3D6hj"))
        val label = analytics.buildLabel(this.tripEventType, StringDecoder.decode("3D6hk"))
        analytics.trackViewTripDetailsClick(animAction, label)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showConfirmationScreen()
    }

    @VisibleForTesting(otherwise = 2)
    fun showConfirmationScreen() {
        // An empty reference, or one equal to the decoded placeholder, is only logged. The title
        // stays unchanged but the content is still shown.
        if (bookingReference.length <= 0 || bookingReference == StringDecoder.decode("3D6hO")) {
            Timber.e(MissingExtraException(StringDecoder.decode("3D6hZ")))
        } else {
            viewState.showBookingReference(bookingReference)
        }
        val email = emailProvider.findEmail(sessionManager.currentUserId())
        // An empty email selects the description that does not mention sending a confirmation.
        val descriptionRes = if (email.length > 0) R.string.trip_will_send_confirmation else R.string.trip_confirmation_without_email
        viewState.showConfirmation(ConfirmationContent(getTripIconRes(), R.string.trip_change_confirmation_header, descriptionRes, email, ActionItem(R.string.view_trip_details) { onViewTripDetailsClicked() }, ActionItem(R.string.add_to_trip, R.drawable.icon__add) { onAddToTripClicked() }))

        // Tracked on every call, so each first attach records one view.
        analytics.trackConfirmationViewed(analytics.buildLabel(this.tripEventType, StringDecoder.decode("3D6hR")))
    }
}
