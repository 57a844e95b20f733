/*
 * Shows a confirmation screen for a trip, built by a presenter from values carried in the
 * launching intent, and routes the user onward. The presenter drives the screen through the view
 * callbacks. It supplies the screen attributes, which are rendered with Compose inside the app
 * theme, the booking reference for the toolbar title, and the destination to open next. Each
 * onward navigation starts its destination and then calls tripsClicked(true). Lifecycle steps
 * reach a shared helper before the base class, and every exit slides the screen out downward.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.UrlNavigator
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import prisanix.oB55R1.aBTJs0.gef053.SearchFormActivity
import app.trips.model.booking.Trip
import app.trips.model.booking.TripEventType
import app.trips.model.booking.TripRole
import prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.TripSummaryActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AppTheme
import unnamed.CancelConfirmationBinding
import unnamed.CancelConfirmationView
import unnamed.ConfirmationScreen
import unnamed.ConfirmationScreenAttributes
import unnamed.PageTracking
import unnamed.SearchFormTab
import javax.inject.Inject

class CancelConfirmationActivity : BaseActivity2(), CancelConfirmationView {

    /**
     * Set by injectDependencies through the activity component. Used only to open the home screen.
     */
    @Inject
    lateinit var interceptor: UrlNavigator

    @InjectPresenter
    lateinit var cancelConfirmationPresenter: CancelConfirmationPresenter

    /**
     * The binding looks up composeView from the inflated layout, so it is valid only after
     * setContentView in onCreate has run.
     */
    private val binding by viewBinding(CancelConfirmationBinding::bind, R.id.composeView)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_compose)

        supportActionBar?.X(false)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    /**
     * The close item finishes the screen, which plays the slide-out from the finish override.
     * Other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun showConfirmation(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        // setContent replaces any earlier composition, so each call shows only the latest
        // attributes.
        binding.composeView.setContent {
            AppTheme {
                ConfirmationScreen(confirmationScreenAttributes)
            }
        }
    }

    override fun goToHome() {
        interceptor.openHome(this)
        // Home opens through the navigator first, and then tripsClicked(true) runs, the same order
        // as the other navigation callbacks.
        tripsClicked(true)
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing search form instance forward instead
        // of stacking a new one.
        startActivity(SearchFormActivity.buildIntent(this, searchFormTab).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        tripsClicked(true)
    }

    override fun showBookingReference(bookingReference: String) {
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        tripsClicked(true)
    }

    override fun openTripSummary(trip: Trip, accessMode: TripRole) {
        startActivity(TripSummaryActivity.createTripIntent(this, trip, accessMode))
        tripsClicked(true)
    }

    /**
     * Moxy calls this to build the presenter. A missing extra, or one that is not a TripEventType,
     * gives a null event type. A missing booking reference or trip id falls back to the same
     * decoded default string.
     */
    @ProvidePresenter
    fun createPresenter(): CancelConfirmationPresenter {
        val tripEventType = intent.getSerializableExtra(StringDecoder.decode("mmdn")) as? TripEventType
        val bookingReference = intent.getStringExtra(StringDecoder.decode("mmdT")) ?: StringDecoder.decode("mmdB")
        val tripId = intent.getStringExtra(StringDecoder.decode("mmdy")) ?: StringDecoder.decode("mmdB")

        return CancelConfirmationPresenter(tripEventType, bookingReference, tripId)
    }

    override fun injectDependencies(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getScreenType(): PageTracking.Page = PageTracking.Page.CANCEL_CONFIRMATION

    /**
     * Overriding finish makes every exit, including the close item, use no enter animation and the
     * bottom slide-out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    companion object {
        @JvmField
        val TRIP_EVENT_TYPE: String = StringDecoder.decode("mmdd")

        @JvmField
        val BOOKING_REFERENCE: String = StringDecoder.decode("mmdG")

        @JvmField
        val TRIP_ID: String = StringDecoder.decode("mmdL")

        /**
         * Builds the launch intent with the event type, booking reference and trip id stored under
         * decoded keys. The event type may be null.
         */
        fun createIntent(
            context: Context,
            tripEventType: TripEventType?,
            bookingReference: String,
            tripId: String
        ) =
            Intent(context, CancelConfirmationActivity::class.java).apply {
                putExtra(StringDecoder.decode("mmdKe"), tripEventType)
                putExtra(StringDecoder.decode("mmdKf"), bookingReference)
                putExtra(StringDecoder.decode("mmdKa"), tripId)
            }
    }
}
