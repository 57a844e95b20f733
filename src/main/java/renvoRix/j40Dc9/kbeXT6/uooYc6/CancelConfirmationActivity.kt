/*
 * Shows the trip cancellation confirmation as Compose content, driven by a Moxy presenter built
 * from three intent extras: trip event type, booking reference and trip id. The presenter calls
 * back into the view to set the toolbar title, fill the Compose view and choose where to go next.
 * Each navigation callback starts its target, or delegates to RouteInterceptor, and then calls
 * finishScreen(true). Leaving through the close menu item slides the screen out to the bottom.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.RouteInterceptor
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import renvoRix.j40Dc9.kbeXT6.cgN2Z1.SearchFormActivity
import app.trips.model.AccessMode
import app.trips.model.Trip
import app.trips.model.TripEventType
import renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.TripSummaryActivity

import instrumentation.lifecycle.ActivityTracker
import instrumentation.strings.StringDecoder

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.AppTheme
import unnamed.CancelConfirmationView
import unnamed.ConfirmationScreen
import unnamed.ConfirmationScreenAttributes
import unnamed.ScreenTracking.ScreenId
import unnamed.SearchTab

/**
 * Activity for the trip cancellation Confirmation screen
 */
class CancelConfirmationActivity : BaseActivity2(), CancelConfirmationView {

    /**
     * Bound lazily to the composeView inside activity_compose, so it can only be used after
     * onCreate has set that layout.
     */
    val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    /**
     * Filled by injectComponent; navigateHome relies on it.
     */
    @Inject
    lateinit var interceptor: RouteInterceptor

    companion object {
        @JvmField
        val EXTRA_TRIP_EVENT_TYPE = StringDecoder.decode("Wxqxv")
        @JvmField
        val EXTRA_BOOKING_REFERENCE = StringDecoder.decode("Wxqxm")
        @JvmField
        val EXTRA_TRIP_ID = StringDecoder.decode("WxqxI")

        /**
         * The event type is stored as a Serializable extra and may be null. The booking reference
         * and trip id are plain string extras.
         */
        fun createIntent(
            context: Context,
            tripEventType: TripEventType?,
            bookingReference: String,
            tripId: String
        ): Intent {
            val intent = Intent(context, CancelConfirmationActivity::class.java)
            intent.putExtra(StringDecoder.decode("Wxq36"), tripEventType)
            intent.putExtra(StringDecoder.decode("Wxq3Z"), bookingReference)
            intent.putExtra(StringDecoder.decode("Wxq3h"), tripId)
            return intent
        }
    }

    override val screenType = ScreenId.CANCEL_CONFIRMATION

    @InjectPresenter
    lateinit var cancelConfirmationPresenter: CancelConfirmationPresenter

    @ProvidePresenter
    fun providePresenter(): CancelConfirmationPresenter {
        // Moxy calls this to build the presenter. A missing or mismatched event type becomes null
        // through the safe cast, and a missing reference or trip id falls back to the same decoded
        // default string.
        val tripEventType = intent.getSerializableExtra(StringDecoder.decode("WxqxQ")) as? TripEventType
        val bookingReference = intent.getStringExtra(StringDecoder.decode("WxqxA")) ?: StringDecoder.decode("Wxqx8")
        val tripId = intent.getStringExtra(StringDecoder.decode("WxqxF")) ?: StringDecoder.decode("Wxqx8")

        return CancelConfirmationPresenter(tripEventType, bookingReference, tripId)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun navigateHome() {
        interceptor.navigateHome(this)
        finishScreen(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_compose)

        supportActionBar?.X(false)
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun showBookingReference(bookingReference: String) {
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    /**
     * Each call replaces the whole Compose content, wrapped in AppTheme, so the screen shows the
     * most recent attributes passed in.
     */
    override fun showConfirmationScreen(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        binding.composeView.setContent {
            AppTheme {
                ConfirmationScreen(confirmationScreenAttributes)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true lets the close menu show.
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; any other item goes to the base class.
        when (item.itemId) {
            R.id.close -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Passing 0 gives the screen underneath no enter animation while this one slides out to
        // the bottom. This runs on every call to finish, including the one from the close item.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun openTripSummary(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.LAUNCHER.buildIntent(this, trip, accessMode))
        finishScreen(true)
    }

    override fun openSearchForm(searchFormTab: SearchTab) {
        startActivity(
            SearchFormActivity.createIntentWithMeetingAndTrip(this, searchFormTab).apply {
                // REORDER_TO_FRONT brings an existing search form instance forward instead of
                // stacking a new one on top.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        )
        finishScreen(true)
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finishScreen(true)
    }
}
