/*
 * Shows a confirmation screen after a trip change and sends the user on to a trip summary, a new
 * search or home. Moxy creates the presenter through createPresenter from the intent extras. The
 * presenter then calls back into the view methods here. Those methods either render Compose
 * content into the binding, or start another activity and then call closeScreen(true). Each
 * lifecycle override reports to ActivityTracker before it delegates to super. createIntent is the
 * companion entry point for building the launching intent.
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

import com.travel.app.errors.MissingExtraException
import renvoRix.j40Dc9.kbeXT6.cgN2Z1.SearchFormActivity
import renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.TripSummaryActivity
import app.trips.model.AccessMode
import app.trips.model.Trip
import app.trips.model.TripEventType

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.AppTheme
import unnamed.ChangeConfirmationView
import unnamed.ConfirmationScreen
import unnamed.ConfirmationScreenAttributes
import unnamed.CutoverCallbacks.ScreenId
import unnamed.SearchTab
import unnamed.Yw2

class ChangeConfirmationActivity : BaseActivity2(), ChangeConfirmationView {

    /**
     * Moxy calls this to build the presenter. A missing event-type extra, or one that is not a
     * TripEventType, throws MissingExtraException, so the screen cannot start without it. A
     * missing booking reference or trip id instead falls back to a decoded default string and is
     * never null.
     */
    @ProvidePresenter
    fun createPresenter(): ChangeConfirmationPresenter {
        return ChangeConfirmationPresenter(
            tripEventType = intent.getSerializableExtra(StringDecoder.decode("Wxq3E")) as? TripEventType
                ?: throw MissingExtraException(StringDecoder.decode("Wxq3j")),
            bookingReference = intent.getStringExtra(StringDecoder.decode("Wxq30"))
                ?: StringDecoder.decode("Wxq3B"),
            tripId = intent.getStringExtra(StringDecoder.decode("Wxq37")) ?: StringDecoder.decode("Wxq3B")
        )
    }

    /**
     * Filled in by injectComponent and used only by exitToHome to open the home screen.
     */
    @Yw2
    lateinit var interceptor: RouteInterceptor

    @InjectPresenter
    lateinit var presenter: ChangeConfirmationPresenter

    /**
     * Bound lazily to R.id.composeView, so it is usable only after setContentView in onCreate has
     * inflated activity_compose.
     */
    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        // setContentView must run before any presenter call reaches showConfirmationScreen,
        // because that method writes into the inflated compose view.
        supportActionBar?.X(false)
    }

    /**
     * Returning true keeps the inflated close menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing here goes through the finish override below, so the close button also
            // plays the slide-out-bottom exit animation.
            R.id.close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getScreenId(): ScreenId {
        return ScreenId.CHANGE_CONFIRMATION
    }

    /**
     * The animation override runs after super.finish, so every finish slides this screen down.
     * Passing 0 as the enter animation leaves the revealed screen without its own transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun openHotelSearch() {
        val intent = SearchFormActivity.createIntent(this, SearchTab.HOTEL)
        // REORDER_TO_FRONT brings an existing search form activity to the top instead of stacking
        // a second copy on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeScreen(true)
    }

    override fun openFlightSearch() {
        val intent = SearchFormActivity.createIntent(this, SearchTab.FLIGHT)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeScreen(true)
    }

    /**
     * Like the other navigation methods, this starts the target first and only then calls
     * closeScreen(true).
     */
    override fun exitToHome() {
        interceptor.openHome(this)
        closeScreen(true)
    }

    override fun showConfirmationScreen(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        // setContent replaces any earlier composition, so a repeated call redraws the screen with
        // the new attributes.
        binding.composeView.setContent {
            AppTheme {
                ConfirmationScreen(confirmationScreenAttributes)
            }
        }
    }

    override fun openTripSummary(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.LAUNCHER.createIntent(this, trip, accessMode))
        closeScreen(true)
    }

    override fun showItineraryNumber(bookingReference: String) {
        // The booking reference is substituted into the itineraryNumberTitle format string.
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        closeScreen(true)
    }

    companion object {
        @JvmField
        val EXTRA_TRIP_EVENT_TYPE: String = StringDecoder.decode("Wxq3c")

        @JvmField
        val EXTRA_BOOKING_REFERENCE: String = StringDecoder.decode("Wxq3J")

        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("Wxq32")

        /**
         * tripEventType is nullable here, yet createPresenter throws MissingExtraException when
         * the event-type extra it reads is absent.
         */
        fun createIntent(context: Context, tripEventType: TripEventType?, bookingReference: String, tripId: String): Intent {
            return Intent(context, ChangeConfirmationActivity::class.java).apply {
                putExtra(StringDecoder.decode("Wxq3H"), tripEventType)
                putExtra(StringDecoder.decode("Wxq3G"), bookingReference)
                putExtra(StringDecoder.decode("Wxq3p"), tripId)
            }
        }
    }
}
