/*
 * Hosts the screen that confirms a trip change, and carries out the navigation that its presenter
 * asks for. Its trip type, booking reference and trip id come from intent extras and are used to
 * build the presenter. The presenter then supplies Compose content and a title through the view
 * methods. Each navigation method starts its target screen and then calls closeScreen(true). The
 * lifecycle callbacks report to ActivityLifecycleTracker before they call super.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import com.dravavo.app.activity.trips.TripSummaryActivity
import com.dravavo.app.entity.event.TripAccessMode as AccessMode
import com.dravavo.app.entity.event.Trip
import com.dravavo.common.model.TripEventType
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import travel.mobile.app.exception.MissingExtraException

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.ActivitySettings
import unnamed.AppTheme
import unnamed.ChangeConfirmationView
import unnamed.ConfirmationContent
import unnamed.ConfirmationScreen
import unnamed.Inject
import unnamed.SearchFormTab
import by.kirich1409.viewbindingdelegate.viewBinding

class ChangeConfirmationActivity : 
    BaseActivity2(),
    ChangeConfirmationView {

    @Inject
    lateinit var interceptor: DeepLinkInterceptor

    @InjectPresenter
    lateinit var presenter: ChangeConfirmationPresenter

    /**
     * Resolves R.id.composeView, which exists only after onCreate inflates
     * R.layout.activity_compose, so showConfirmation depends on that layout being set.
     */
    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    /**
     * Called when the trip cannot be found locally. The user is sent home through the deep link
     * interceptor before this screen closes.
     */
    override fun closeFlow() {
        interceptor.navigateToHome(this)
        closeScreen(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super.onCreate runs, and so before the base class sets
        // anything up.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_compose)
        // The up arrow is hidden, so the screen is left only through the close menu item or the
        // navigation actions.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun finish() {
        super.finish()
        // Runs after every finish: there is no enter animation (0) and this screen slides out to
        // the bottom.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    /**
     * This is the hotel change path, which opens the search form on the hotels tab.
     */
    override fun navigateToSearchForChange() {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running search screen to the front
        startActivity(SearchFormActivity.createIntent(this, SearchFormTab.HOTELS).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        closeScreen(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item finishes with the slide-out animation. Every other item falls through to
        // the base handling.
        return if (item.getItemId() == R.id.close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showConfirmation(confirmationScreenAttributes: ConfirmationContent) {
        // Each call replaces the whole Compose content with a new ConfirmationScreen.
        this.binding.composeView.setContent {
            AppTheme {
                ConfirmationScreen(confirmationScreenAttributes)
            }
        }
    }

    /**
     * Moxy calls this to build the presenter. The trip type is required, and if it is missing or
     * not a TripEventType a MissingExtraException is thrown. The reference and the id fall back to
     * a decoded default string. The extra keys read here must match the ones written by
     * createIntent.
     */
    @ProvidePresenter
    fun createPresenter(): ChangeConfirmationPresenter {
        var tripType = intent.getSerializableExtra(StringDecoder.decode("3D6f")) as? TripEventType
        var itinerary = intent.getStringExtra(StringDecoder.decode("3D6M")) ?: StringDecoder.decode("3D6g8")
        var tripId = intent.getStringExtra(StringDecoder.decode("3D6E")) ?: StringDecoder.decode("3D6g8")
        return if (tripType != null) {
            ChangeConfirmationPresenter(tripType, itinerary, tripId)
        } else {
            throw MissingExtraException(StringDecoder.decode("3D6gv"))
        }
    }

    override fun openTripDetails(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.createIntent(this, trip, accessMode))
        closeScreen(true)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getScreenType(): ActivitySettings.ScreenType {
        return ActivitySettings.ScreenType.CONFIRMATION
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    /**
     * This is the new trip path, which opens the search form on the flights tab.
     */
    override fun navigateToSearchForNewTrip() {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running search screen to the front
        startActivity(SearchFormActivity.createIntent(this, SearchFormTab.FLIGHTS).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        closeScreen(true)
    }

    override fun showBookingReference(bookingReference: String) {
        // The title is a formatted string that includes the booking reference.
        setScreenTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun openTripSummary(tripSummaryParams: TripSummaryParams) {
        // This is the trip-refresh path, where the summary is opened by trip id alone.
        startActivity(TripSummaryActivity.createIntent(this, tripSummaryParams.tripId))
        closeScreen(true)
    }

    companion object {
        @JvmField
        val EXTRA_KEY_FIRST: String = StringDecoder.decode("3D6gK")
        @JvmField
        val EXTRA_KEY_SECOND: String = StringDecoder.decode("3D6gL")
        @JvmField
        val EXTRA_KEY_THIRD: String = StringDecoder.decode("3D6gC")

        /**
         * Writes the three extras under the same decoded keys that createPresenter reads. A null
         * tripEventType is accepted here, but the presenter can then not be created.
         */
        fun createIntent(context: Context, tripEventType: TripEventType?, bookingReference: String, tripId: String): Intent {
            return Intent(context, ChangeConfirmationActivity::class.java).putExtra(StringDecoder.decode("3D6f"), tripEventType).putExtra(StringDecoder.decode("3D6M"), bookingReference).putExtra(StringDecoder.decode("3D6E"), tripId)
        }
    }
}
