/*
 * Shows a booking confirmation screen whose content is drawn with Compose inside a view-bound
 * container, while a Moxy presenter built from the launch intent decides what to show and where to
 * go next. The presenter calls back through the view interface to set the title, render the
 * content, open dialogs and move to trip summary, search, feedback or an interstitial. Button
 * results from the confirmation dialogs come back through the two listener interfaces and go to
 * the presenter as true or false. Each lifecycle method reports to ActivityTracker before calling
 * super. The companion builds the launch intents.
 */
package renvoRix.j40Dc9.kbeXT6.cZK095.kGID70

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.RouteInterceptor

import renvoRix.j40Dc9.kbeXT6.cgN2Z1.SearchFormActivity
import renvoRix.j40Dc9.kbeXT6.iUbZu5.FeedbackActivity
import renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.TripSummaryActivity
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2

import app.trips.model.AccessMode
import app.trips.model.TripEventType

import guard.lifecycle.ActivityTracker
import guard.strings.StringDecoder

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.BookingConfirmationView
import unnamed.ConfirmationContent
import unnamed.ConfirmationDialogFragment
import unnamed.ConfirmationScreenAttributes
import unnamed.IntentBuilder
import unnamed.ScreenContainer
import unnamed.SearchTab
import unnamed.ThemeConfig
import unnamed.ActivityNavigator

/**
 * Implements both dialog listener interfaces, so dialog button results reach this activity and are
 * passed on to the presenter rather than handled here.
 */
internal class BookingConfirmationActivity : BaseActivity2(), BookingConfirmationView,
    ConfirmationDialogFragment.DialogActionListener, ConfirmationDialogFragment.DialogCancelListener {

    @InjectPresenter
    lateinit var confirmationPresenter: BookingConfirmationPresenter

    @Inject
    lateinit var interceptor: RouteInterceptor

    /**
     * The delegate finds the view with id composeView when it is first read, so it relies on the
     * layout set in onCreate being in place before showConfirmationScreen runs.
     */
    private val viewBinding by viewBinding({ rootView: View -> ActivityComposeBinding.bind(rootView) }, R.id.composeView)

    /**
     * Moxy calls this to build the presenter from the intent extras. A missing reference or trip
     * id falls back to the same decoded default string. The trip event type has no fallback, so
     * the cast to a non-null type fails if that extra is absent.
     */
    @ProvidePresenter
    internal fun createPresenter(): BookingConfirmationPresenter {
        val tripEventType = intent.getSerializableExtra(StringDecoder.decode("WxBxK")) as TripEventType
        val referenceExtra = intent.getStringExtra(StringDecoder.decode("WxBxs"))
        val fallback = StringDecoder.decode("WxBxu")
        val itineraryReference = referenceExtra ?: fallback
        val tripId = intent.getStringExtra(StringDecoder.decode("WxBxe")) ?: fallback
        return BookingConfirmationPresenter(tripEventType, itineraryReference, tripId)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In this and the other lifecycle overrides, the tracker call comes before super.
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)

        // The up arrow is hidden, so the screen is left through the close menu item, back, or one
        // of the navigation calls.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun setItineraryTitle(bookingReference: String) {
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    /**
     * Each call replaces whatever Compose content was set before, wrapped in the shared screen
     * container.
     */
    override fun showConfirmationScreen(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        viewBinding.composeView.setContent {
            ScreenContainer {
                ConfirmationContent(confirmationScreenAttributes)
            }
        }
    }

    /**
     * Picks the theme from the presenter's event type: for example, HOTEL gives ScreenId.HOTEL,
     * and any type other than flight, hotel or train gives DEFAULT.
     */
    override fun getTripTheme(): ThemeConfig.ScreenId {
        return when (confirmationPresenter.tripEventType) {
            TripEventType.FLIGHT -> ThemeConfig.ScreenId.FLIGHT
            TripEventType.HOTEL -> ThemeConfig.ScreenId.HOTEL
            TripEventType.TRAIN -> ThemeConfig.ScreenId.TRAIN
            else -> ThemeConfig.ScreenId.DEFAULT
        }
    }

    override fun openTripSummary(
        tripEventType: TripEventType,
        userId: Int,
        bookingReference: String,
        tripId: String
    ) {
        // The summary opens in traveler access mode with the current session id from
        // sessionManager.
        val intent = TripSummaryActivity.LAUNCHER.createIntent(
            this,
            tripEventType,
            bookingReference,
            tripId,
            userId,
            AccessMode.TRAVELER,
            sessionManager.sessionId
        )
        // With CLEAR_TOP, if a trip summary is already in the task, the activities above it, this
        // one included, are finished and that instance is brought forward.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        trackExit(true)
    }

    override fun showInterstitialAndClose() {
        interceptor.showInterstitial(this)
        trackExit(true)
    }

    override fun openHotelSearch() {
        val intent = SearchFormActivity.createIntentWithMeetingAndTrip(this, SearchTab.HOTEL)
        // REORDER_TO_FRONT moves an existing search form instance to the front instead of stacking
        // a new one. openFlightSearch does the same with the flight tab.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        trackExit(true)
    }

    override fun openFlightSearch() {
        val intent = SearchFormActivity.createIntentWithMeetingAndTrip(this, SearchTab.FLIGHT)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        trackExit(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    /**
     * Only the close item is handled here; it finishes the activity, and every other item goes to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every finish call, including the one from the close item, ends with the slide-out-to-bottom
     * animation and no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The exit is recorded before the base class handles back.
        trackExit(true)
        super.onBackPressed()
    }

    override fun closeAllScreens() {
        ActivityNavigator.closeAll(this)
    }

    /**
     * Maps each dialog's positive button to the matching presenter callback with true.
     * onDialogCancel below mirrors this with false. Other dialog ids are ignored.
     */
    override fun onDialogAction(dialogId: ConfirmationDialogFragment.DialogId, data: Bundle?) {
        when (dialogId) {
            ConfirmationDialogFragment.DialogId.ENJOYED -> confirmationPresenter.onConfirmDialogResult(true)
            ConfirmationDialogFragment.DialogId.RATE -> confirmationPresenter.onSaveTripResult(true)
            ConfirmationDialogFragment.DialogId.FEEDBACK -> confirmationPresenter.onShareResult(true)
            else -> {}
        }
    }

    override fun onDialogCancel(dialogId: ConfirmationDialogFragment.DialogId, data: Bundle?) {
        when (dialogId) {
            ConfirmationDialogFragment.DialogId.ENJOYED -> confirmationPresenter.onConfirmDialogResult(false)
            ConfirmationDialogFragment.DialogId.RATE -> confirmationPresenter.onSaveTripResult(false)
            ConfirmationDialogFragment.DialogId.FEEDBACK -> confirmationPresenter.onShareResult(false)
            else -> {}
        }
    }

    override fun showEnjoyedDialog() {
        // A new enjoyed dialog is shown on every call, with no check for an existing fragment
        // under its tag.
        ConfirmationDialogFragment.newInstance(
            null,
            getString(R.string.enjoyed_dialog_message),
            getString(R.string.enjoyed_yes),
            getString(R.string.enjoyed_no),
            ConfirmationDialogFragment.DialogId.ENJOYED, null
        )
            .show(supportFragmentManager, StringDecoder.decode("WxBxZ"))
    }

    override fun showRateDialog() {
        val tag = StringDecoder.decode("WxBx5")
        // The rate dialog is shown whether or not a fragment already sits under this tag.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // Swaps any dialog found under this tag for the new one
        fragment.let {
            // The rate dialog offers rating the app or declining, and reports under the RATE id.
            val dialog = ConfirmationDialogFragment.newInstance(
                null,
                getString(R.string.rate_dialog_message),
                getString(R.string.rate_app),
                getString(R.string.do_not_rate_app),
                ConfirmationDialogFragment.DialogId.RATE, null
            )
            supportFragmentManager.beginTransaction()
                .apply { if (it != null) remove(it) }.add(dialog, tag)
                .commit()
        }
    }

    override fun showFeedbackDialog() {
        val tag = StringDecoder.decode("WxBxL")
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // Swaps any dialog found under this tag for the new one
        fragment.let {
            val dialog = ConfirmationDialogFragment.newInstance(
                null,
                getString(R.string.feedback_dialog_message),
                getString(R.string.leave_feedback),
                getString(R.string.do_not_leave_feedback),
                ConfirmationDialogFragment.DialogId.FEEDBACK, null
            )
            // The feedback dialog follows the same rule as the rate dialog: it is shown whether or
            // not a fragment already exists under its tag.
            supportFragmentManager.beginTransaction()
                .apply { if (it != null) remove(it) }.add(dialog, tag)
                .commit()
        }

    }

    override fun openFeedback(pageName: String) {
        startActivity(FeedbackActivity.createIntent(this, pageName))
    }

    /**
     * Removes the fragment stored under this tag. If there is none, nothing happens.
     */
    override fun dismissDialog() {
        supportFragmentManager.findFragmentByTag(StringDecoder.decode("WxBxz"))?.let {
            supportFragmentManager.beginTransaction()
                .remove(it).commit()
        }
    }

    /**
     * Skipping is reported to the presenter as its primary action.
     */
    override fun onSkipped() {
        confirmationPresenter.trackPrimaryAction()
    }

    /**
     * JvmField exposes the extra keys as plain static fields to Java callers.
     */
    companion object {
        @JvmField
        val EXTRA_ITINERARY_REFERENCE: String = StringDecoder.decode("WxBxo")

        @JvmField
        val EXTRA_TRIP_EVENT_TYPE: String = StringDecoder.decode("WxBxt")

        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("WxBx3")

        /**
         * Builds the intent with no trip id.
         */
        fun createIntent(
            context: Context,
            itineraryRef: String,
            tripEventType: TripEventType?
        ): Intent {
            return createIntentWithTrip(context, itineraryRef, tripEventType, null)
        }

        fun createIntentWithTrip(
            context: Context,
            bookingReference: String,
            tripEventType: TripEventType?,
            tripId: String? = null
        ): Intent {
            // IntentBuilder carries the booking reference. The event type and trip id are then put
            // as separate extras, and a null trip id is still put under its key.
            val intent = IntentBuilder.build(
                context,
                BookingConfirmationActivity::class.java,
                StringDecoder.decode("WxBx2"),
                bookingReference
            )
            intent.putExtra(StringDecoder.decode("WxBxQ"), tripEventType)
            intent.putExtra(StringDecoder.decode("WxBxA"), tripId)
            return intent
        }
    }
}
