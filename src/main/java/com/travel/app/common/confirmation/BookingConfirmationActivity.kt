/*
 * Runs the booking confirmation screen. It reads the trip event type, booking reference and trip
 * id from the launching intent to build its presenter, then acts as the view the presenter drives:
 * it renders Compose content, shows the feedback, enjoyed and rate prompts, and opens the home,
 * feedback, trip summary or search form screens. Button results from the prompts come back through
 * the dialog listener callbacks and go to the presenter, chosen by dialog id. Each lifecycle
 * callback notifies ActivityEventDispatcher before calling super.
 */
package com.travel.app.common.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import com.travel.app.activity.BaseActivity2
import com.travel.app.feedback.FeedbackActivity
import com.example.app.search.SearchFormActivity
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.TripEventType
import com.travel.app.trips.summary.TripSummaryActivity

import runtime.hooks.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityComposeBinding
import unnamed.AppComponent
import unnamed.BookingConfirmationView
import unnamed.ConfirmationScreenAttributes
import unnamed.HomeNavigator
import unnamed.IntentBuilder
import unnamed.RatingHelper
import unnamed.ScreenContainer
import unnamed.ScreenTracking
import unnamed.SearchType
import unnamed.SimpleDialogFragment
import unnamed.SimpleDialogFragment.DialogId
import unnamed.composeConfirmationBody

/**
 * Implements both SimpleDialogFragment interfaces, so prompts created here report their button
 * results to onDialogPositiveResult and onDialogNegativeResult.
 */
class BookingConfirmationActivity : BaseActivity2(), BookingConfirmationView, SimpleDialogFragment.DialogListener,
    SimpleDialogFragment.DialogCallback {

    @InjectPresenter
    lateinit var confirmationPresenter: BookingConfirmationPresenter

    /**
     * Set by component.inject(this) in injectDependencies, and it must be set before
     * showRatingPrompt runs.
     */
    @Inject
    lateinit var ratingHelper: RatingHelper

    /**
     * Looks up R.id.composeView, so renderContent depends on onCreate having already set
     * R.layout.activity_compose as the content view.
     */
    private val binding: ActivityComposeBinding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)


    @ProvidePresenter
    fun createPresenter(): BookingConfirmationPresenter {
        // The launching intent must carry this extra as a TripEventType, because a missing or
        // differently typed value makes the non-null cast throw.
        val eventType = intent.getSerializableExtra(StringDecoder.decode("w22US")) as TripEventType
        // The booking reference and the trip id share this one fallback when their extras are
        // absent.
        val fallback = StringDecoder.decode("w22Uj")
        val bookingRef = intent.getStringExtra(StringDecoder.decode("w22Uh")) ?: fallback
        val tripId = intent.getStringExtra(StringDecoder.decode("w22UE")) ?: fallback

        return BookingConfirmationPresenter(
            eventType = eventType,
            bookingRef = bookingRef,
            tripId = tripId,
        )
    }

    /**
     * Passes the reference as the format argument of the itineraryNumberTitle string.
     */
    override fun setItineraryTitle(bookingReference: String) {
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    /**
     * Each call replaces the whole Compose tree with one built from the given attributes, wrapped
     * in ScreenContainer.
     */
    override fun renderContent(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        binding.composeView.setContent {
            ScreenContainer {
                composeConfirmationBody(
                    confirmationScreenAttributes = confirmationScreenAttributes,
                )
            }
        }
    }

    companion object {
        @JvmField
        val FIRST_EXTRA_KEY: String = StringDecoder.decode("w22U4")

        @JvmField
        val SECOND_EXTRA_KEY: String = StringDecoder.decode("w22U8")

        @JvmField
        val THIRD_EXTRA_KEY: String = StringDecoder.decode("w22Ug")

        @JvmOverloads
        fun createIntent(context: Context,
                         bookingReference: String,
                         tripEventType: TripEventType,
                         tripId: String? = null): Intent {
            // The booking reference goes through IntentBuilder.create together with a decoded key,
            // and the event type and trip id are added as extras afterwards.
            val intent = IntentBuilder.create(context, BookingConfirmationActivity::class.java,
                StringDecoder.decode("w22UX"), bookingReference)
            intent.putExtra(StringDecoder.decode("w22UQ"), tripEventType)
            intent.putExtra(StringDecoder.decode("w22UR"), tripId)
            return intent
        }
    }

    override fun showFeedbackDialog() {
        val tag = StringDecoder.decode("w22UM")
        val fragment =
            supportFragmentManager.findFragmentByTag(tag)
        // The prompt is added only when no fragment carries this tag yet, so it is shown once.
        if (fragment == null) {
            val dialog = SimpleDialogFragment.newInstance(titleText = null,
                getString(R.string.feedback_dialog_message),
                getString(R.string.leave_feedback),
                getString(R.string.do_not_leave_feedback),
                DialogId.TARGET_CONFIRMATION_EMAIL,
                null,
            )
            // Adding the dialog under the same tag lets the findFragmentByTag check find it on
            // later calls.
            supportFragmentManager.beginTransaction()
                .g(dialog, tag).m()
        }
    }

    /**
     * Does nothing when no fragment carries the tag.
     */
    override fun removeDialogFragment() {
        val fragment =
            supportFragmentManager.findFragmentByTag(StringDecoder.decode("w22UD"))
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .x(fragment).m()
        }
    }

    /**
     * Only forwards to the presenter's trackOpened.
     */
    override fun markScreenShown() {
        confirmationPresenter.trackOpened()
    }

    override fun openHomeScreen() {
        HomeNavigator.openHome(this)
    }

    override fun openFeedbackPage(pageName: String) {
        val intent = FeedbackActivity.createIntent(this, pageName)
        startActivity(intent)
    }

    /**
     * After the rating request, the activity is marked as navigating away.
     */
    override fun showRatingPrompt() {
        ratingHelper.requestRating(activity = this)
        setNavigatingAway(true)
    }

    /**
     * Plays the slide-out-bottom exit animation, and passing 0 gives no enter animation for the
     * screen underneath.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    /**
     * There is no check for an existing fragment with this tag here, unlike showFeedbackDialog and
     * showRateAppDialog, so each call shows a new dialog.
     */
    override fun showEnjoyedDialog() {

        SimpleDialogFragment.newInstance(
            titleText = null,
            getString(R.string.enjoyed_dialog_message),
            getString(R.string.enjoyed_yes),
            getString(R.string.enjoyed_no), DialogId.TARGET_ENJOYED_US,
            null
        ).show(supportFragmentManager, StringDecoder.decode("w22UW"))
    }

    override fun showRateAppDialog() {

        val tag = StringDecoder.decode("w22Ue")
        val fragment =
            supportFragmentManager.findFragmentByTag(tag)
        // Like the feedback prompt, it is added only when no fragment with this tag exists yet.
        if (fragment == null) {
            val dialog = SimpleDialogFragment.newInstance(titleText = null,
                getString(R.string.rate_dialog_message),
                getString(R.string.rate_app),
                getString(R.string.do_not_rate_app),
                DialogId.TARGET_RATE_APP,
                null,
            )
            supportFragmentManager.beginTransaction()
                .g(dialog, tag).m()
        }
    }

    override fun openTripSummary(tripEventType: TripEventType,
                                 userId: Int,
                                 bookingReference: String,
                                 tripId: String) {
        // Opens the summary in TRAVELER access mode with the session's trip context, and userId is
        // passed after tripId.
        val intent = TripSummaryActivity.createIntent(
            this,
            tripEventType,
            bookingReference,
            tripId,
            userId,
            AccessMode.TRAVELER,
            session.tripContext()
        )
        // With CLEAR_TOP, if a TripSummaryActivity is already in the task, the activities above it
        // are removed instead of adding another copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        setNavigatingAway(true)
    }

    /**
     * Follows the presenter's event type. For example, HOTEL gives HOTEL_CONFIRMATION, and any
     * type other than HOTEL, FLIGHT or TRAIN falls back to BOOKING_CONFIRMATION.
     */
    override val screenType: ScreenTracking.Screen
        get() = when (confirmationPresenter.eventType) {
            TripEventType.HOTEL -> ScreenTracking.Screen.HOTEL_CONFIRMATION
            TripEventType.FLIGHT -> ScreenTracking.Screen.FLIGHT_CONFIRMATION
            TripEventType.TRAIN -> ScreenTracking.Screen.TRAIN_CONFIRMATION
            else -> ScreenTracking.Screen.BOOKING_CONFIRMATION
        }

    /**
     * The dispatcher is notified before super.onCreate, and the layout is set afterwards so the
     * binding can find composeView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        supportActionBar?.X(false)
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Marks the activity as navigating away before the default back handling finishes it.
        setNavigatingAway(true)
        super.onBackPressed()
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item from menu_close calls finish, so it also plays the slide-out animation.
        return if (item.itemId == R.id.close) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }


    /**
     * Sends the positive answer to the presenter handler chosen by dialog id. Ids that are not
     * listed are ignored.
     */
    override fun onDialogPositiveResult(dialogId: DialogId, data: Bundle?) {
        when (dialogId) {
            DialogId.TARGET_ENJOYED_US -> confirmationPresenter.onConfirmationEmailResult(shouldShow = true)
            DialogId.TARGET_RATE_APP -> confirmationPresenter.onRemoveFromTripResult(shouldShow = true)
            DialogId.TARGET_CONFIRMATION_EMAIL -> confirmationPresenter.onAddToTripResult(shouldShow = true)
            else -> Unit
        }
    }

    /**
     * Mirrors onDialogPositiveResult for the same three ids, but passes shouldShow = false.
     */
    override fun onDialogNegativeResult(dialogId: DialogId, data: Bundle?) {
        when (dialogId) {
            DialogId.TARGET_ENJOYED_US -> confirmationPresenter.onConfirmationEmailResult(shouldShow = false)
            DialogId.TARGET_RATE_APP -> confirmationPresenter.onRemoveFromTripResult(shouldShow = false)
            DialogId.TARGET_CONFIRMATION_EMAIL -> confirmationPresenter.onAddToTripResult(shouldShow = false)
            else -> Unit
        }
    }

    override fun goToSearchForm() {
        val intent = SearchFormActivity.createIntent(this,
            searchType = SearchType.CONFIRMATION)
        // With REORDER_TO_FRONT, an existing SearchFormActivity is brought forward instead of a
        // new one being created.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        setNavigatingAway(true)
    }

    override fun goToSearchFormFromBanner() {
        // Identical to goToSearchForm except for the CONFIRMATION_BANNER search type, which lets
        // the search form tell the two entry points apart.
        val intent = SearchFormActivity.createIntent(this,
            searchType = SearchType.CONFIRMATION_BANNER)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        setNavigatingAway(true)

    }
}
