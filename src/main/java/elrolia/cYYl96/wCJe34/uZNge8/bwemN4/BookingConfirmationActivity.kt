/*
 * Hosts the booking confirmation screen as the view side of BookingConfirmationPresenter, which is
 * built from the launching intent's extras and drives the screen through the view callbacks. The
 * presenter asks the activity to show Compose content, set the itinerary title, show rate, enjoyed
 * and feedback dialogs, or navigate to trip summary, search form, store or feedback pages. Dialog
 * button clicks return to the presenter as a true or false result for the matching dialog id.
 * Leaving the screen goes through closeActivity(true), and finish() applies a slide-out-bottom
 * exit animation. Companion factories build the launch intent with booking reference, trip type
 * and optional trip id.
 */
package elrolia.cYYl96.wCJe34.uZNge8.bwemN4

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor

import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import elrolia.cYYl96.wCJe34.bx0bY9.FeedbackActivity
import elrolia.cYYl96.wCJe34.kMej00.fW13w6.TripSummaryActivity
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEventType
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.AccessMode
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.AlertDialogFragment
import unnamed.AlertDialogFragment.DialogId
import unnamed.AlertDialogFragment.DialogId.ENJOYED_DIALOG
import unnamed.AlertDialogFragment.DialogId.FEEDBACK_DIALOG
import unnamed.AlertDialogFragment.DialogId.RATE_DIALOG
import unnamed.Analytics
import unnamed.AppTheme
import unnamed.BookingConfirmationView
import unnamed.ConfirmationContent
import unnamed.ConfirmationScreen
import unnamed.Injected
import unnamed.IntentUtils
import unnamed.SearchOrigin
import unnamed.StoreNavigator

/**
 * Shows the confirmation screen of a booking.
 */
class BookingConfirmationActivity : BaseActivity2(), BookingConfirmationView,
    AlertDialogFragment.PositiveClickListener, AlertDialogFragment.NegativeClickListener {
    /**
     * Filled in by injectComponent; it is used only when the presenter asks to close, so that
     * pending deep-link navigation continues before the screen closes.
     */
    @Injected
    lateinit var interceptor: DeepLinkInterceptor

    /**
     * Created by the presenter library through createPresenter and read by getPageType and every
     * dialog result callback.
     */
    @InjectPresenter
    lateinit var confirmationPresenter: BookingConfirmationPresenter

    /**
     * Bound against the composeView id inside the activity_compose layout that onCreate sets, so
     * it must not be read before setContentView has run.
     */
    private val binding: ActivityComposeBinding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The intent must carry the trip type extra, because a missing value makes the non-null cast
     * throw; the two string extras instead fall back to the same decoded default when absent.
     */
    @ProvidePresenter
    fun createPresenter(): BookingConfirmationPresenter =
        BookingConfirmationPresenter(
            intent.getSerializableExtra(StringDecoder.decode("338DN")) as TripEventType,
            intent.getStringExtra(StringDecoder.decode("338DY")) ?: StringDecoder.decode("338Dj"),
            intent.getStringExtra(StringDecoder.decode("338Dk")) ?: StringDecoder.decode("338Dj"),
        )
    /**
     * Maps the presenter's trip type to an analytics page: for example TRAIN gives
     * TRAIN_CONFIRMATION, and any type other than flight, hotel or train gives the generic
     * BOOKING_CONFIRMATION.
     */
    override fun getPageType(): Analytics.PageType {
        return when (confirmationPresenter.tripType) {
            TripEventType.FLIGHT -> Analytics.PageType.FLIGHT_CONFIRMATION
            TripEventType.HOTEL -> Analytics.PageType.HOTEL_CONFIRMATION
            TripEventType.TRAIN -> Analytics.PageType.TRAIN_CONFIRMATION
            else -> Analytics.PageType.BOOKING_CONFIRMATION
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // closeActivity runs before the default back handling in super.
        closeActivity(true)
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle tracker is told before super runs; the pause, resume and destroy overrides
        // below keep the same order.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        supportActionBar?.Y(false)
    }

    /**
     * Returning true makes the inflated close menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean = menuInflater.inflate(R.menu.menu_close, menu).let { true }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Selecting the close item finishes the activity and consumes the event; any other
            // item falls through to super.
            R.id.close -> finish().let { return true }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit uses the slide-out-bottom animation and the
        // incoming screen has no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun openTripSummary(tripEventType: TripEventType, userId: Int, bookingReference: String, tripId: String) {
        val intent = TripSummaryActivity.newIntent(
            this,
            tripEventType,
            bookingReference,
            tripId,
            userId,
            AccessMode.TRAVELER,
            sessionManager.currentSession(),
        )
        // CLEAR_TOP removes any activities above an existing trip summary in the task, so the user
        // lands on it instead of stacking a copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        closeActivity(true)
    }

    override fun openSearchFormFromRating() {
        val intent = SearchFormActivity.newIntent(this, SearchOrigin.RATING)
        // REORDER_TO_FRONT brings an existing search form forward instead of creating a new
        // instance.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeActivity(true)
    }

    override fun showRateDialog() {
        val tag = StringDecoder.decode("338DJ")
        val fragment = obtainFragmentManager().findFragmentByTag(tag)
        // The tag lookup keeps a second rate dialog from being added when one is already attached,
        // for example after a repeated presenter request.
        if (fragment == null) {
            AlertDialogFragment.newInstance(
                null,
                getString(R.string.rate_dialog_message),
                getString(R.string.rate_app),
                getString(R.string.do_not_rate_app),
                RATE_DIALOG,
                null,
            ).let { obtainFragmentManager().beginTransaction().add(it, tag).q() }
        }
    }

    override fun dismissRateDialog() {
        // If no fragment with this tag is attached, the safe call skips the transaction and
        // nothing happens.
        obtainFragmentManager().findFragmentByTag(StringDecoder.decode("338D0"))
            ?.let { obtainFragmentManager().beginTransaction().B(it).q() }
    }

    override fun onRatingRequested() {
        confirmationPresenter.requestRating()
    }

    override fun showEnjoyedDialog() {
        // Unlike the rate and feedback dialogs, this is shown without first looking up an existing
        // fragment by tag.
        AlertDialogFragment.newInstance(
            null,
            getString(R.string.enjoyed_dialog_message),
            getString(R.string.enjoyed_yes),
            getString(R.string.enjoyed_no),
            ENJOYED_DIALOG,
            null,
        ).show(obtainFragmentManager(), StringDecoder.decode("338Dd"))
    }

    override fun showFeedbackDialog() {
        val tag = StringDecoder.decode("338DM")
        val fragment = obtainFragmentManager().findFragmentByTag(tag)
        // Same guard as the rate dialog: a feedback dialog already attached under this tag is not
        // added again.
        if (fragment == null) {
            AlertDialogFragment.newInstance(
                null,
                getString(R.string.feedback_dialog_message),
                getString(R.string.leave_feedback),
                getString(R.string.do_not_leave_feedback),
                FEEDBACK_DIALOG,
                null,
            ).let { obtainFragmentManager().beginTransaction().add(it, tag).q() }
        }
    }

    override fun openStore() {
        StoreNavigator.openAppStore(this)
    }
    override fun openSearchFormFromTrip() {
        val intent = SearchFormActivity.newIntent(this, SearchOrigin.TRIP)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeActivity(true)
    }
    override fun showItineraryNumber(bookingReference: String) {
        // The booking reference is substituted into the itineraryNumberTitle string resource.
        setScreenTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }
    override fun showConfirmationScreen(confirmationScreenAttributes: ConfirmationContent) {
        // Each call replaces the whole Compose content, so the latest ConfirmationContent wins.
        binding.composeView.setContent {
            AppTheme {
                ConfirmationScreen(confirmationScreenAttributes)
            }
        }
    }
    override fun openFeedbackPage(pageName: String) {
        startActivity(FeedbackActivity.newIntent(this, pageName))
    }
    /**
     * Reports true to the presenter for the dialog that raised the callback; ids other than the
     * three known dialogs are ignored.
     */
    override fun onDialogOpened(dialogId: DialogId, data: Bundle?) {
        when (dialogId) {
            ENJOYED_DIALOG -> confirmationPresenter.onEnjoyedDialogResult(true)
            RATE_DIALOG -> confirmationPresenter.onRateDialogResult(true)
            FEEDBACK_DIALOG -> confirmationPresenter.onFeedbackDialogResult(true)
            else -> {}
        }
    }
    /**
     * Mirror of onDialogOpened that reports false for the same three dialog ids and ignores the
     * rest.
     */
    override fun onDialogClosed(dialogId: DialogId, data: Bundle?) {
        when (dialogId) {
            ENJOYED_DIALOG -> confirmationPresenter.onEnjoyedDialogResult(false)
            RATE_DIALOG -> confirmationPresenter.onRateDialogResult(false)
            FEEDBACK_DIALOG -> confirmationPresenter.onFeedbackDialogResult(false)
            else -> {}
        }
    }

    override fun onCloseRequested() {
        // Navigation continues through the interceptor before this screen is closed.
        interceptor.continueNavigation(this)
        closeActivity(true)
    }
    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }
    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }
    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }
    /**
     * These keys are public for Java callers through JvmField; the factories below write their own
     * decoded keys.
     */
    companion object {
        @JvmField
        val EXTRA_TRIP_ID = StringDecoder.decode("338DX")
        @JvmField
        val EXTRA_BOOKING_REFERENCE = StringDecoder.decode("338D2")
        @JvmField
        val EXTRA_TRIP_EVENT_TYPE = StringDecoder.decode("338DK")

        /**
         * Factory method that creates an [Intent] that can be used to launch the [BookingConfirmationActivity]
         */
        @JvmOverloads
        fun buildIntent(
            context: Context,
            bookingReference: String,
            eventType: TripEventType?,
        ): Intent {
            // Delegates with no trip id, so the trip id extra is written as null.
            return buildIntentWithTrip(context, bookingReference, eventType, tripId = null)
        }

        /**
         * Factory method that creates an [Intent] that can be used to launch the [BookingConfirmationActivity]
         */
        @JvmOverloads
        fun buildIntentWithTrip(
            context: Context,
            bookingReference: String,
            tripEventType: TripEventType?,
            tripId: String? = null,
        ): Intent {
            // The booking reference goes in through IntentUtils under a decoded key, and the trip
            // type and trip id are then added as extras even when they are null.
            return IntentUtils.createIntent(
                context,
                BookingConfirmationActivity::class.java,
                StringDecoder.decode("338t"),
                bookingReference,
            ).apply {
                putExtra(StringDecoder.decode("338G"), tripEventType)
                putExtra(StringDecoder.decode("338I"), tripId)
            }
        }
    }
}
