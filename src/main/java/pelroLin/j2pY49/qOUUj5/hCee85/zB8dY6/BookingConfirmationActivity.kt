/*
 * Hosts the booking confirmation screen: a presenter built from the launching intent's extras
 * drives this view, which renders a Compose confirmation screen, shows feedback, rate and enjoyed
 * dialogs, and moves on to search, trip summary, feedback, home or the app store. Dialog outcomes
 * go back to presenter result callbacks chosen by dialog id, as true on open and false on dismiss.
 * Each navigation away from this screen starts the next activity and then calls
 * setLeavingScreen(true). Each lifecycle callback notifies ActivityLifecycleHelper before calling
 * the superclass.
 */
package pelroLin.j2pY49.qOUUj5.hCee85.zB8dY6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.ActivityInterceptor

import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2
import pelroLin.j2pY49.qOUUj5.nF0g31.FeedbackActivity
import pelroLin.j2pY49.qOUUj5.q4eTY4.SearchFormActivity
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.AccessMode
import com.travel.app.trips.data.model.types.TripEventType
import pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.TripSummaryActivity

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.ActivityComponent
import unnamed.ActivityIntents
import unnamed.AnalyticsScreen
import unnamed.AppStore
import unnamed.BookingConfirmationBinding
import unnamed.BookingConfirmationView
import unnamed.ConfirmationDialog
import unnamed.ConfirmationScaffold
import unnamed.ConfirmationScreen
import unnamed.ConfirmationViewModel
import unnamed.SearchFormMode

/**
 * The booking confirmation screen.
 */
class BookingConfirmationActivity : BaseActivity2(),
    BookingConfirmationView,
    ConfirmationDialog.Listener,
    ConfirmationDialog.ClickListener {
    /**
     * Filled by component.inject in injectComponent; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var interceptor: ActivityInterceptor

    @InjectPresenter
    lateinit var confirmationPresenter: BookingConfirmationPresenter

    /**
     * Binds to the view with id composeView, so it is usable only after setContentView in onCreate
     * has inflated the layout.
     */
    private val binding by viewBinding(BookingConfirmationBinding::bind, R.id.composeView)

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before super.onCreate, the same order used in onResume, onPause
        // and onDestroy.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        supportActionBar?.Y(false)
    }

    override fun dismissDialog() {
        // Does nothing when no fragment carries this tag; otherwise the removal is committed as
        // its own transaction.
        supportFragmentManager.findFragmentByTag(StringDecoder.decode("11dO"))?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Each known dialog id maps to one presenter result call with true; any other id is ignored.
     */
    override fun onDialogOpened(dialogId: ConfirmationDialog.DialogId, data: Bundle?) {
        when (dialogId) {
            ConfirmationDialog.DialogId.FEEDBACK -> confirmationPresenter.onAddToTripResult(true)
            ConfirmationDialog.DialogId.RATE -> confirmationPresenter.onSaveToTripResult(true)
            ConfirmationDialog.DialogId.ENJOYED -> confirmationPresenter.onSendResult(true)
            else -> {}
        }
    }

    /**
     * Mirrors onDialogOpened with false for the same three ids.
     */
    override fun onDialogDismissed(dialogId: ConfirmationDialog.DialogId, data: Bundle?) {
        when (dialogId) {
            ConfirmationDialog.DialogId.FEEDBACK -> confirmationPresenter.onAddToTripResult(false)
            ConfirmationDialog.DialogId.RATE -> confirmationPresenter.onSaveToTripResult(false)
            ConfirmationDialog.DialogId.ENJOYED -> confirmationPresenter.onSendResult(false)
            else -> {}
        }
    }

    /**
     * Derived from the presenter's trip event type each time it is read; any type besides flight,
     * hotel or train yields OTHER.
     */
    override val headerStyle: AnalyticsScreen.ScreenName
        get() = when (confirmationPresenter.tripEventType) {
            TripEventType.FLIGHT -> AnalyticsScreen.ScreenName.FLIGHT
            TripEventType.HOTEL -> AnalyticsScreen.ScreenName.HOTEL
            TripEventType.TRAIN -> AnalyticsScreen.ScreenName.TRAIN
            else -> AnalyticsScreen.ScreenName.OTHER
        }

    override fun openFeedback(pageName: String) =
        startActivity(FeedbackActivity.createIntent(this, pageName))

    override fun openSearch() = with(SearchFormActivity.createIntent(this, SearchFormMode.MAIN)) {
        // REORDER_TO_FRONT brings an existing search activity forward instead of stacking a new
        // one; this activity is not finished here.
        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(this)
        setLeavingScreen(true)
    }

    override fun openSearchAlternate() =
        with(SearchFormActivity.createIntent(this, SearchFormMode.ALTERNATE)) {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(this)
            setLeavingScreen(true)
        }

    override fun openTripSummary(
        tripEventType: TripEventType,
        userId: Int,
        bookingReference: String,
        tripId: String
    ) {
        // Argument order differs from this method's parameters: bookingReference and tripId come
        // before userId, and the access mode is always TRAVELER.
        val intent = TripSummaryActivity.createIntent(
            this,
            tripEventType,
            bookingReference,
            tripId,
            userId,
            AccessMode.TRAVELER,
            userSession.currentUser()
        )
        // CLEAR_TOP clears the activities above an existing trip summary activity in the task when
        // one is present.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        setLeavingScreen(true)
    }


    override fun showConfirmationScreen(confirmationScreenAttributes: ConfirmationViewModel) {
        // Each call replaces the whole Compose content with a new scaffold built from the given
        // model.
        binding.composeView.setContent { ConfirmationScaffold { ConfirmationScreen(confirmationScreenAttributes) } }
    }

    override fun setItineraryTitle(bookingReference: String) =
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Marked before super.onBackPressed so the flag is set before the activity is finished.
        setLeavingScreen(true)
        super.onBackPressed()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; consuming it returns true, while every other item
        // goes to the superclass.
        return if (item.itemId == R.id.close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflating menu_close is what supplies the close item that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onRateLater() {
        // Choosing to rate later only reports a trip-opened event through the presenter.
        confirmationPresenter.trackTripOpened()
    }

    override fun openAppStore() {
        AppStore.open(this)
    }

    override fun onHomeClicked() {
        // Home navigation is delegated to the injected interceptor, so injection must have
        // happened first.
        interceptor.navigateHome(this)
        setLeavingScreen(true)
    }

    override fun showEnjoyedDialog() {
        val dialog = ConfirmationDialog.newInstance(
            null,
            getString(R.string.enjoyed_dialog_message), getString(R.string.enjoyed_yes),
            getString(R.string.enjoyed_no),
            ConfirmationDialog.DialogId.ENJOYED, null
        )
        // Unlike the feedback and rate dialogs, an earlier dialog under this tag is not removed
        // first.
        dialog.show(supportFragmentManager, StringDecoder.decode("11d3"))
    }

    override fun showFeedbackDialog() {
        val tag = StringDecoder.decode("11du")
        // Replaces any dialog that is already shown under this tag.
        supportFragmentManager.findFragmentByTag(tag).let {
            val dialog = ConfirmationDialog.newInstance(
                null,
                getString(R.string.feedback_dialog_message),
                getString(R.string.leave_feedback), getString(R.string.do_not_leave_feedback),
                ConfirmationDialog.DialogId.FEEDBACK, null
            )
            // Removal and addition share one transaction, leaving a single dialog under the tag.
            supportFragmentManager.beginTransaction().apply { if (it != null) remove(it) }.add(dialog, tag).commit()
        }
    }

    override fun showRateDialog() {
        val tag = StringDecoder.decode("11dF")
        // Replaces any dialog that is already shown under this tag.
        supportFragmentManager.findFragmentByTag(tag).let {
            val dialog = ConfirmationDialog.newInstance(
                null,
                getString(R.string.rate_dialog_message), getString(R.string.rate_app),
                getString(R.string.do_not_rate_app),
                ConfirmationDialog.DialogId.RATE, null
            )
            // Same single-transaction replacement as the feedback dialog, under its own tag.
            supportFragmentManager.beginTransaction().apply { if (it != null) remove(it) }.add(dialog, tag).commit()
        }
    }

    @ProvidePresenter
    fun providePresenter(): BookingConfirmationPresenter {
        // Moxy calls this to build the presenter; a missing booking reference or trip id falls
        // back to defaultValue.
        val defaultValue = StringDecoder.decode("11dK")
        val eventType =
            intent.getSerializableExtra(StringDecoder.decode("11dD")) as TripEventType
        val bookingReference = intent.getStringExtra(StringDecoder.decode("11dU")) ?: defaultValue
        val tripId = intent.getStringExtra(StringDecoder.decode("11dg")) ?: defaultValue

        return BookingConfirmationPresenter(eventType, bookingReference, tripId)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish: an enter animation of 0 means none, and the closing screen
        // slides out toward the bottom.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    companion object {
        @JvmField
        val extraKeyOne: String = StringDecoder.decode("11d1")

        @JvmField
        val extraKeyTwo: String = StringDecoder.decode("11d0")

        @JvmField
        val extraKeyThree: String = StringDecoder.decode("11dX")

        /**
         * JvmOverloads gives Java callers one overload with tripId and one without it, where
         * tripId is null.
         */
        @JvmOverloads
        fun createIntent(
            packageContext: Context,
            bookingReference: String,
            tripEventType: TripEventType?,
            tripId: String? = null
        ): Intent {
            // The booking reference is stored through ActivityIntents.newIntent together with its
            // key.
            val intent = ActivityIntents.newIntent(
                packageContext,
                BookingConfirmationActivity::class.java,
                StringDecoder.decode("11dhL"),
                bookingReference
            )
            // Both the trip event type and the trip id may be null and are put into the intent
            // exactly as given.
            intent.putExtra(StringDecoder.decode("11dhV"), tripEventType)
            intent.putExtra(StringDecoder.decode("11dhf"), tripId)
            return intent
        }
    }
}
