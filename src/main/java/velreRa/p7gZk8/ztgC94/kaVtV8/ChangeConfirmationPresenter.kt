/*
 * Builds the change-confirmation screen from the product type, booking reference and trip id it is
 * constructed with, and decides where its two buttons lead. The init block injects the session,
 * repository, formatter, analytics and settings, so these lateinit fields are set before
 * onFirstViewAttach runs loadScreen. loadScreen sets the title, chooses the description by whether
 * the current user has an email, and passes the view buttons that call openTripSummary and
 * trackAndNavigate. Each of these three paths also sends an analytics event built from the product
 * type.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8

import androidx.annotation.VisibleForTesting
import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import javax.inject.Inject
import moxy.InjectViewState
import protect.strings.StringDecoder
import travel.mobile.app.errors.MissingValueException
import travel.mobile.app.presenter.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip
import unnamed.ActionButton
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.ChangeConfirmationView
import unnamed.ConfirmationScreenAttributes
import unnamed.ErrorReporter
import unnamed.MessageFormatter
import unnamed.PlannerSettings
import unnamed.ServiceProvider
import unnamed.TrackingCategory
import unnamed.UserSession

@InjectViewState
class ChangeConfirmationPresenter(
    private val tripEventType: ProductType,
    private val bookingReference: String,
    private val tripId: String,
) : BasePresenter<ChangeConfirmationView>() {

    @Inject
    lateinit var session: UserSession

    @Inject
    lateinit var tripsRepository: ServiceProvider

    /**
     * Supplies the current user's email. An empty result selects the description text that has no
     * email in it.
     */
    @Inject
    lateinit var contactInfo: MessageFormatter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var tripSettings: PlannerSettings

    /**
     * The checks run in order, so a user listed on the trip is TRAVELER even when also an
     * arranger. Only users not on the trip can be ARRANGER, and anyone else is OTHER.
     */
    private fun resolveAccessMode(trip: Trip): TravelerRole =
        when {
            trip.containsTraveler(session.currentUserId()) -> TravelerRole.TRAVELER
            session.currentUser().isArranger() -> TravelerRole.ARRANGER
            else -> TravelerRole.OTHER
        }

    /**
     * CAR has its own icon but tracks as OTHER in getTrackingEvent. Any type not listed shows the
     * flight icon.
     */
    private val iconRes: Int get() =
        when(tripEventType){
            ProductType.FLIGHT -> R.drawable.flight_icon
            ProductType.HOTEL -> R.drawable.hotel_icon
            ProductType.TRAIN -> R.drawable.rail_icon
            ProductType.CAR -> R.drawable.car_icon
            else -> R.drawable.flight_icon
        }

    /**
     * For example, CAR and any unlisted type both map to TrackingCategory.OTHER.
     */
    fun getTrackingEvent(): TrackingCategory =
        when(tripEventType){
            ProductType.FLIGHT -> TrackingCategory.FLIGHT
            ProductType.HOTEL -> TrackingCategory.HOTEL
            ProductType.TRAIN -> TrackingCategory.TRAIN
            else -> TrackingCategory.OTHER
        }

    @VisibleForTesting
    fun trackAndNavigate(){
        // Two names are resolved from the same product type with different second arguments. They
        // are then passed as the domain and product of the add-to-trip event.
        val domain = analytics.getProductName(
            tripEventType,
            StringDecoder.decode("qqhqo")
        )
        val product = analytics.getProductName(
            tripEventType,
            StringDecoder.decode("qqhq2")
        )
        analytics.trackAddToTrip(getTrackingEvent(), domain, product)
        // HOTEL goes to openSearchForm with the HOTEL_CHANGE_CONFIRMATION origin. Every other type
        // goes to openSearchFormFromHotel with the CHANGE_CONFIRMATION origin.
        if(tripEventType != ProductType.HOTEL){
            viewState.openSearchFormFromHotel()
        }else{
            viewState.openSearchForm()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun openTripSummary() {
        // With trip refresh enabled, the summary is opened from the ids alone, with no repository
        // lookup.
        if (tripSettings.isTripRefreshEnabled()) {
            viewState.openTripRefreshSummary(
                TripSummaryParams(
                    tripId = tripId,
                    confirmationNumber = bookingReference,
                )
            )
        } else {
            // Without trip refresh, the trip must be in the local repository. If it is not, the
            // screen is dismissed through the navigation interceptor.
            val trip = tripsRepository.trips().getTripByTripId(tripId)
            if (trip != null) {
                viewState.openTripSummary(trip, resolveAccessMode(trip))
            } else {
                viewState.dismissWithInterceptor()
            }
        }
        // The view-details event is sent after whichever of the three navigation branches ran.
        val domain = analytics.getProductName(tripEventType, StringDecoder.decode("qqhqm"))
        val product = analytics.getProductName(tripEventType, StringDecoder.decode("qqhqF"))
        analytics.trackViewTripDetails(domain, product)
    }

    /**
     * This runs at construction, before Moxy attaches a view. The cast throws ClassCastException
     * if component() is not a PresenterInjector.
     */
    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * Moxy calls this once per presenter, so loadScreen is not rerun when the activity is
     * recreated, and the view state replays its queued commands instead.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadScreen()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun loadScreen(){
        if(bookingReference.isNotEmpty() && bookingReference != StringDecoder.decode("qqhqr")){
            viewState.showBookingReference(bookingReference)
        }else{
            // A missing booking reference is only reported; the screen is still shown
            val exception = MissingValueException(StringDecoder.decode("qqhqh"))
            ErrorReporter.report(exception)
        }

        // If the email is empty, trip_confirmation_without_email is chosen, and the empty text is
        // still passed to the screen.
        val confirmationText = contactInfo.getEmail(session.currentUserId())
        val confirmationDescriptionResId = if (confirmationText.isNotEmpty()) {
            R.string.trip_will_send_confirmation
        } else {
            R.string.trip_confirmation_without_email
        }

        // The attributes are, in order: the icon, header, description, text, the view-details
        // button and the add-to-trip button with its icon. Both button lambdas call back into this
        // presenter.
        viewState.showConfirmation(
            ConfirmationScreenAttributes(
                iconRes,
                R.string.trip_change_confirmation_header,
                confirmationDescriptionResId,
                confirmationText,
                ActionButton(
                    R.string.view_trip_details,
                    action = { openTripSummary() }
                ),
                ActionButton(
                    R.string.add_to_trip,
                    R.drawable.icon__add,
                    { trackAndNavigate() }
                ),
            )
        )
        // A screen-view event is sent each time loadScreen runs.
        val domain = analytics.getProductName(tripEventType, StringDecoder.decode("qqhqu"))
        analytics.trackScreenView(domain)
    }
}
