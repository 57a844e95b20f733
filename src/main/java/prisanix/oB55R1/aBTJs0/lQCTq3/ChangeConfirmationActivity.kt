/*
 * Hosts the confirmation screen shown after a trip change, with a Moxy presenter driving what it
 * shows and where it goes next. createPresenter reads an event type, a booking reference and a
 * trip id from the launching intent and builds the presenter from them. The presenter then calls
 * back through ChangeConfirmationView: it sets the toolbar title, hands over
 * ConfirmationScreenAttributes that are rendered with Compose into the composeView, and later asks
 * for a trip summary, a search form or an exit through UrlNavigator. Each of those navigation
 * callbacks starts the next screen before closing this one. Lifecycle callbacks are reported to
 * ActivityLifecycleHelper ahead of the superclass calls.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.compose.runtime.Composable
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.UrlNavigator
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import corporate.travel.app.errors.MessageException
import prisanix.oB55R1.aBTJs0.gef053.SearchFormActivity
import app.trips.model.booking.Trip
import app.trips.model.booking.TripEventType
import app.trips.model.booking.TripRole
import prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.TripSummaryActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.monitor.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AppTheme
import unnamed.ChangeConfirmationView
import unnamed.ComposeBinding
import unnamed.ConfirmationLayout
import unnamed.ConfirmationScreenAttributes
import unnamed.ScreenTracker.ScreenType
import unnamed.SearchMode

@Suppress("DEPRECATION")
class ChangeConfirmationActivity : BaseActivity2(), ChangeConfirmationView {

    companion object {
        @JvmField
        val TRIP_EVENT_TYPE_KEY = StringDecoder.decode("mmdM5")

        @JvmField
        val BOOKING_REFERENCE_KEY = StringDecoder.decode("mmdM3")

        @JvmField
        val TRIP_ID_KEY = StringDecoder.decode("mmdMH")

        /**
         * Builds an explicit intent carrying the three launch values; the event type may be passed
         * as null here, but createPresenter throws when it cannot read a TripEventType back.
         */
        fun createIntent(
            context: Context,
            tripEventType: TripEventType?,
            bookingReference: String,
            tripId: String,
        ): Intent {
            return Intent(context, ChangeConfirmationActivity::class.java)
                .putExtra(StringDecoder.decode("mmdfS"), tripEventType)
                .putExtra(StringDecoder.decode("mmdfD"), bookingReference)
                .putExtra(StringDecoder.decode("mmdfu"), tripId)
        }
    }

    @Inject
    lateinit var navigationInterceptor: UrlNavigator

    @InjectPresenter
    lateinit var presenter: ChangeConfirmationPresenter

    /**
     * Binds to the composeView inside the layout that onCreate sets, so it can only be used after
     * setContentView has run.
     */
    private val binding: ComposeBinding by viewBinding(ComposeBinding::bind, R.id.composeView)

    override fun getScreenType(): ScreenType = ScreenType.CHANGE_CONFIRMATION

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before super.onCreate, so it sees the activity before the base
        // class does its own setup; pause, resume and destroy follow the same order.
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        // The close menu item inflated below is then the way to leave the screen from its toolbar.
        supportActionBar?.X(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.getItemId()) {
        R.id.close -> {
            // Goes through the overridden finish, so this exit also gets the slide-out animation.
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    /**
     * Every finish, whatever triggers it, uses no enter animation for the screen underneath and
     * slides this one out to the bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun showConfirmation(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        // Each call replaces the whole Compose content, so only the most recent attributes are
        // shown.
        binding.composeView.setContent {
            ConfirmationContent(confirmationScreenAttributes)
        }
    }

    @Composable
    private fun ConfirmationContent(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        AppTheme {
            ConfirmationBody(confirmationScreenAttributes)
        }
    }

    @Composable
    private fun ConfirmationBody(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        ConfirmationLayout(confirmationScreenAttributes)
    }

    /**
     * Moxy calls this to create the presenter. A missing extra, or one that is not a
     * TripEventType, becomes null through the safe cast and ends in a MessageException. A missing
     * reference or id does not fail; both fall back to the same decoded default string.
     */
    @ProvidePresenter
    fun createPresenter(): ChangeConfirmationPresenter {
        val tripEventType: TripEventType? =
            intent.getSerializableExtra(StringDecoder.decode("mmdM7")) as? TripEventType
        val fallback = StringDecoder.decode("mmdMS")
        val bookingReference = intent.getStringExtra(StringDecoder.decode("mmdM9")) ?: fallback
        val tripId = intent.getStringExtra(StringDecoder.decode("mmdMD")) ?: fallback
        val type = tripEventType ?: throw MessageException(StringDecoder.decode("mmdMu"))
        return ChangeConfirmationPresenter(type, bookingReference, tripId)
    }

    override fun showBookingReference(bookingReference: String) {
        // The reference is formatted into the itinerary title string and used as the toolbar
        // title.
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun openTripSummary(trip: Trip, accessMode: TripRole) {
        startActivity(TripSummaryActivity.factory.createTripIntentForMode(this, trip, accessMode))
        // The next screen is started before this one finishes, so nothing is left uncovered during
        // the switch.
        finishWithAnimation(true)
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.factory.createIntent(this, tripSummaryParams))
        finishWithAnimation(true)
    }

    override fun openHotelSearch() {
        val intent = SearchFormActivity.IntentFactory.buildIntent(this@ChangeConfirmationActivity, SearchMode.HOTEL)
        // Sets the same launch flags as openTripSearch; the two methods differ only in the
        // SearchMode they pass.
        intent.setFlags(131072)
        startActivity(intent)
        finishWithAnimation(true)
    }

    override fun openTripSearch() {
        val intent = SearchFormActivity.IntentFactory.buildIntent(this@ChangeConfirmationActivity, SearchMode.TRIP)
        intent.setFlags(131072)
        startActivity(intent)
        finishWithAnimation(true)
    }

    override fun closeScreen() {
        // The navigator decides where to go using this activity; this screen then finishes
        // whatever it chose.
        navigationInterceptor.navigate(this)
        finishWithAnimation(true)
    }
}
