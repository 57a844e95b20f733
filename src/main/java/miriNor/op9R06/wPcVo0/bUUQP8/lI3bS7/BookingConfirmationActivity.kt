/*
 * Shows a booking confirmation screen drawn with Compose and turns the user's choices on it into
 * navigation. A Moxy presenter, built from the launch intent's extras, works through the
 * BookingConfirmationView methods overridden here: it can set the screen content and toolbar
 * title, show or dismiss the enjoyed, rate and feedback dialogs, and open other screens. Answers
 * from those ConfirmationDialog fragments come back through onDialogResult and onDialogCancelled,
 * which map each dialog Id to a presenter call with true or false. Most navigation methods start
 * the next activity and then call closeScreen(true). The companion builds launch intents and holds
 * the composables that render the screen.
 */
package miriNor.op9R06.wPcVo0.bUUQP8.lI3bS7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.compose.runtime.Composable

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.Navigator

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import protection.hooks.ActivityHooks
import protection.strings.StringDecoder

import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import miriNor.op9R06.wPcVo0.icf6n8.k63SE3.TripSummaryActivity
import miriNor.op9R06.wPcVo0.lpM2L9.FeedbackActivity
import miriNor.op9R06.wPcVo0.snqWX4.SearchFormActivity

import unnamed.ActivityBookingConfirmationBinding
import unnamed.ActivityComponent
import unnamed.BookingConfirmationView
import unnamed.ConfirmationBody
import unnamed.ConfirmationDialog
import unnamed.ConfirmationScreenAttributes
import unnamed.IntentHelper
import unnamed.NavigationHelper
import unnamed.Scaffold
import unnamed.SearchAction
import unnamed.Tracking

/**
 * Implements both ConfirmationDialog listener interfaces so the dialog fragments it shows can
 * report their answers back to it.
 */
class BookingConfirmationActivity : BaseActivity2(), BookingConfirmationView, ConfirmationDialog.Listener, ConfirmationDialog.DismissListener {

    /**
     * Used only by dismissInterceptor.
     */
    @Inject lateinit var interceptor: Navigator
    @InjectPresenter lateinit var confirmationPresenter: BookingConfirmationPresenter
    /**
     * Moxy calls this to create the presenter, so the extras are read when the presenter is
     * created, not on every recreation of the activity.
     */
    @ProvidePresenter
    fun providePresenter(): BookingConfirmationPresenter {
        // The cast is not nullable, so the intent must carry a TripEventType under this key or
        // presenter creation throws.
        val tripEventType = intent.getSerializableExtra(StringDecoder.decode("rEIE9")) as TripEventType
        // A missing string extra falls back to a fixed default, so the presenter is never given
        // null for the email or the trip id.
        val emailAddress = intent.getStringExtra(StringDecoder.decode("rEIEp")) ?: StringDecoder.decode("rEIEn")
        val tripId = intent.getStringExtra(StringDecoder.decode("rEIE2")) ?: StringDecoder.decode("rEIEn")
        return BookingConfirmationPresenter(tripEventType, emailAddress, tripId)
    }

    /**
     * The binding looks up the view with id composeView inside the content view, so it can only be
     * used after onCreate has set the layout.
     */
    private val binding by viewBinding(ActivityBookingConfirmationBinding::bind, R.id.composeView)

    override fun goHome() {
        NavigationHelper.goHome(this)
    }

    override fun restartSearch() {
        // REORDER_TO_FRONT brings an existing search form instance to the top of the task instead
        // of stacking a new one.
        startActivity(SearchFormActivity.IntentBuilder.createIntentDefault(this, SearchAction.ACTION_SCHEDULE).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
        closeScreen(true)
    }

    /**
     * Same as restartSearch, but the search form is opened with ACTION_REDO instead of
     * ACTION_SCHEDULE.
     */
    override fun restartSearchAlt() {
        startActivity(SearchFormActivity.IntentBuilder.createIntentDefault(this, SearchAction.ACTION_REDO).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
        closeScreen(true)
    }

    override fun openTripSummary(
        tripEventType: TripEventType,
        userId: Int,
        bookingReference: String,
        tripId: String
    ) {
        startActivity(TripSummaryActivity.create(
            this,
            tripEventType,
            bookingReference,
            tripId,
            userId,
            AccessMode.TRAVELER,
            tripAccessPresenter.current()
        ).apply {
            // CLEAR_TOP removes any activities above an existing trip summary instance, so
            // returning from it does not land back on this confirmation.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        closeScreen(true)
    }

    override fun openFeedback(pageName: String) {
        startActivity(FeedbackActivity.create(this, pageName))
    }

    override fun onLeaveRequested() {
        // A leave request from a ConfirmationDialog is passed straight to the presenter rather
        // than closing the screen here.
        confirmationPresenter.scheduleConfirmation()
    }

    override fun dismissInterceptor() {
        // The interceptor is given the activity before closeScreen runs, so it can act while this
        // screen still exists.
        interceptor.proceed(this)
        closeScreen(true)
    }

    override fun setScreenAttributes(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        // Each call replaces the previous composition, so the screen always shows the latest
        // attributes the presenter sent.
        binding.composeView.setContent {
            confirmationScreen(confirmationScreenAttributes)
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun showBookingReference(bookingReference: String) {
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun showEnjoyedDialog() {
        // Unlike the feedback and rate dialogs, this one is shown without first removing a
        // fragment under the same tag.
        ConfirmationDialog.newInstance(
            null,
            getString(R.string.enjoyed_dialog_message),
            getString(R.string.enjoyed_yes),
            getString(R.string.enjoyed_no),
            ConfirmationDialog.Id.ENJOYED,
            null
        ).show(supportFragmentManager, StringDecoder.decode("rEIEA"))
    }

    override fun showFeedbackDialog() {
        val TAG_FRAGMENT_FEEDBACK = StringDecoder.decode("rEIEq")
        // Plain let rather than ?.let, so the block runs even when no fragment holds the tag; it
        // is null then and only the add happens.
        supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_FEEDBACK).let {
            val feedbackDialog = ConfirmationDialog.newInstance(
                                    null,
                                    getString(R.string.feedback_dialog_message),
                                    getString(R.string.leave_feedback),
                                    getString(R.string.do_not_leave_feedback),
                                    ConfirmationDialog.Id.FEEDBACK,
                                    null)
            // Any fragment already holding this tag is removed and the new dialog added under the
            // same tag in one transaction, so at most one
            // fragment ever holds the tag.
            supportFragmentManager.beginTransaction()
                .apply { if (it != null) remove(it) }
                .add(feedbackDialog, TAG_FRAGMENT_FEEDBACK)
                .commit()
        }
    }

    override fun showRateDialog() {
        val TAG_FRAGMENT_RATE = StringDecoder.decode("rEIEc")
        supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_RATE).let {
            val rateDialog = ConfirmationDialog.newInstance(
                                null,
                                getString(R.string.rate_dialog_message),
                                getString(R.string.rate_app),
                                getString(R.string.do_not_rate_app),
                                ConfirmationDialog.Id.RATE,
                                null)
            // Same replace-in-one-transaction pattern as the feedback dialog: any fragment
            // already attached under this tag is removed first.
            supportFragmentManager.beginTransaction()
                .apply { if (it != null) remove(it) }
                .add(rateDialog, TAG_FRAGMENT_RATE)
                .commit()
        }
    }

    override fun dismissDialog() {
        // Removes the fragment under this tag if one is attached; when none is found, nothing
        // happens.
        val TAG_FRAGMENT_FEEDBACK = StringDecoder.decode("rEIEx")
        supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_FEEDBACK)?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hooks run before super.onCreate, so they see the activity before the base class sets
        // it up.
        ActivityHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        // The up arrow is hidden; the close menu item is the toolbar's only way out.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated close menu visible.
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onDestroy() {
        ActivityHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityHooks.onResume(this)
        super.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // closeScreen runs before the default back handling finishes the activity.
        closeScreen(true)
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun getTripCategory(): Tracking.Trip {
        // For example, HOTEL maps to Tracking.Trip.HOTEL, while any type other than FLIGHT, HOTEL
        // or TRAIN is reported as OTHER.
        return when (confirmationPresenter.tripEventType) {
            TripEventType.FLIGHT -> Tracking.Trip.FLIGHT
            TripEventType.HOTEL -> Tracking.Trip.HOTEL
            TripEventType.TRAIN -> Tracking.Trip.TRAIN
            else -> Tracking.Trip.OTHER
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit uses no enter animation and slides this screen out
        // toward the bottom.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun onDialogResult(id: ConfirmationDialog.Id, args: Bundle?) {
        // A positive answer sends true to the presenter method for that dialog: ENJOYED goes to
        // onAddToTripResult, RATE to onSaveTripResult and FEEDBACK to onShareResult; other Ids are
        // ignored.
        when(id) {
            ConfirmationDialog.Id.ENJOYED -> confirmationPresenter.onAddToTripResult(true)
            ConfirmationDialog.Id.RATE -> confirmationPresenter.onSaveTripResult(true)
            ConfirmationDialog.Id.FEEDBACK -> confirmationPresenter.onShareResult(true)
            else -> Unit
        }
    }

    override fun onDialogCancelled(id: ConfirmationDialog.Id, args: Bundle?) {
        // Mirrors onDialogResult with false, so every cancelled dialog of a known Id still gets an
        // answer.
        when(id) {
            ConfirmationDialog.Id.ENJOYED -> confirmationPresenter.onAddToTripResult(false)
            ConfirmationDialog.Id.RATE -> confirmationPresenter.onSaveTripResult(false)
            ConfirmationDialog.Id.FEEDBACK -> confirmationPresenter.onShareResult(false)
            else -> Unit
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item calls finish directly without closeScreen, unlike the back button, and
        // returns true to mark the event handled.
        return if (item.itemId == R.id.close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object IntentFactory {
        /**
         * JvmField exposes these tags as plain static fields to Java callers.
         */
        @JvmField val FEEDBACK_TAG: String = StringDecoder.decode("rEIE0")
        @JvmField val RATE_TAG: String = StringDecoder.decode("rEIEL")
        @JvmField val ENJOYED_TAG: String = StringDecoder.decode("rEIEZ")

        /**
         * Delegates with a null trip id, so the trip id extra is still put, only with a null
         * value.
         */
        fun createIntent(context: Context, bookingReference: String, tripEventType: TripEventType?)
            = createIntentWithTrip(context, bookingReference, tripEventType, null)

        fun createIntentWithTrip(context: Context, bookingReference: String, tripEventType: TripEventType?, tripId: String? = null) = IntentHelper.create(
            context,
            BookingConfirmationActivity::class.java,
            StringDecoder.decode("rEIE1"),
            bookingReference
        ).also {
            // Both extras are always put, even when tripEventType or tripId is null.
            it.putExtra(StringDecoder.decode("rEIEW"), tripEventType)
            it.putExtra(StringDecoder.decode("rEIEU"), tripId)
        }

        @Composable
        private fun confirmationScreen(confirmationScreenAttributes: ConfirmationScreenAttributes) {
            // The body is wrapped in Scaffold; these composables are private to the companion, so
            // only setScreenAttributes renders them.
            Scaffold { confirmationBody(confirmationScreenAttributes) }
        }

        @Composable
        private fun confirmationBody(confirmationScreenAttributes: ConfirmationScreenAttributes) {
            ConfirmationBody.render(confirmationScreenAttributes)
        }
    }
}
