/*
 * Hosts a cancellation confirmation screen driven by a presenter built from intent extras. The
 * presenter calls back to render Compose content, set the toolbar title, or leave for the trip
 * summary, the refreshed trip summary, the search form or the injected navigator, and each exit
 * starts its target before calling closeScreen. Lifecycle events reach a shared helper before the
 * base activity, and the finish override adds a slide-out exit animation.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.Navigator
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import miriNor.op9R06.wPcVo0.snqWX4.SearchFormActivity
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import miriNor.op9R06.wPcVo0.icf6n8.k63SE3.TripSummaryActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.CancelConfirmationView
import unnamed.ConfirmationScreen
import unnamed.ConfirmationScreenAttributes
import unnamed.ScreenTracking
import unnamed.SearchFormTab

class CancelConfirmationActivity : BaseActivity2(), CancelConfirmationView {

    /**
     * Filled in by injectComponent; as a lateinit it throws if read before that.
     */
    @Inject lateinit var interceptor: Navigator
    @InjectPresenter lateinit var cancelConfirmationPresenter: CancelConfirmationPresenter
    /**
     * Looked up lazily in the compose layout, so valid only after setContentView in onCreate.
     */
    private val binding by viewBinding(CancelConfirmationViewBinder(R.id.composeView))

    override fun getTrackingScreen(): ScreenTracking.Screen = ScreenTracking.Screen.CANCEL_CONFIRMATION

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        supportActionBar?.X(false)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun createPresenter(): CancelConfirmationPresenter {
        // A missing extra, or one of another type, gives null through the safe cast instead of
        // throwing.
        val eventType = intent.getSerializableExtra(StringDecoder.decode("rEYVr")) as? TripEventType
        // A missing booking reference or trip id falls back to the same decoded default.
        val bookingReference = intent.getStringExtra(StringDecoder.decode("rEYVD")) ?: StringDecoder.decode("rEYV1")
        val tripId = intent.getStringExtra(StringDecoder.decode("rEYVW")) ?: StringDecoder.decode("rEYV1")

        return CancelConfirmationPresenter(eventType, bookingReference, tripId)
    }

    override fun showConfirmationScreen(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        // Replaces any earlier content, so each call redraws the whole screen inside the app
        // theme.
        binding.composeView.setContent {
            AppTheme {
                ConfirmationScreen(confirmationScreenAttributes)
            }
        }
    }

    override fun showBookingReference(bookingReference: String) {
        // The booking reference fills the format argument of the itinerary title string.
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        // closeScreen runs only after the next activity is started, the order every exit path here
        // follows.
        closeScreen(true)
    }

    override fun openTripSummary(trip: Trip, accessMode: AccessMode) {
        startActivity(
            TripSummaryActivity.createIntent(
                this,
                trip,
                accessMode
            )
        )
        closeScreen(true)
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        val intent = SearchFormActivity.createIntent(this, searchFormTab)
        // REORDER_TO_FRONT brings an existing search form activity forward instead of stacking a
        // new one; the assignment replaces any flags createIntent set.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeScreen(true)
    }

    override fun confirmCancellation() {
        interceptor.navigate(this)
        closeScreen(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.dravavo.app.R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; it finishes the activity, which also plays the exit
        // animation.
        return if (item.itemId == com.dravavo.app.R.id.close) {
            finish()
            return true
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

    override fun finish() {
        super.finish()
        // Placed right after super.finish so it applies to this exit: no enter animation for the
        // screen below, while this one slides out downward.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    companion object {
        @JvmField val TRIP_EVENT_TYPE_EXTRA = StringDecoder.decode("rEYO6")
        @JvmField val BOOKING_REFERENCE_EXTRA = StringDecoder.decode("rEYOu")
        @JvmField val TRIP_ID_EXTRA = StringDecoder.decode("rEYOK")

        /**
         * Builds an intent for this activity carrying the event type, which may be null, plus the
         * booking reference and trip id as extras.
         */
        fun createIntent(context: Context, tripEventType: TripEventType?, bookingReference: String, tripId: String): Intent {
            val intent = Intent(context, CancelConfirmationActivity::class.java)
            intent.putExtra(StringDecoder.decode("rEYUA"), tripEventType)
            intent.putExtra(StringDecoder.decode("rEYUa"), bookingReference)
            intent.putExtra(StringDecoder.decode("rEYUc"), tripId)
            return intent
        }
    }
}
