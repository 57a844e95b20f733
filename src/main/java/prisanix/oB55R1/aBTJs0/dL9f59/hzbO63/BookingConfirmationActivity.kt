/*
 * Shows a booking confirmation screen whose Compose content and dialogs are driven by a Moxy
 * presenter built from the launching intent's extras. The presenter calls back through the
 * BookingConfirmationView methods: showScreen sets the Compose content, the show and dismiss
 * dialog methods manage alert fragments, and the open and goBack methods start other screens.
 * Answers to those dialogs return to the presenter through the positive and negative click
 * listeners, with each dialog id mapped to one presenter method called with true or false. Every
 * lifecycle override calls ActivityLifecycleHelper before the superclass, and most navigation
 * paths call setNavigatingAway(true).
 */
package prisanix.oB55R1.aBTJs0.dL9f59.hzbO63

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.compose.runtime.Composable
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.UrlNavigator
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import prisanix.oB55R1.aBTJs0.uWqE60.FeedbackActivity
import prisanix.oB55R1.aBTJs0.gef053.SearchFormActivity
import app.trips.model.booking.TripEventType
import app.trips.model.booking.TripRole
import prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.TripSummaryActivity
import guard.runtime.lifecycle.ActivityLifecycleHelper
import guard.strings.StringDecoder
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.ActivityNavigator
import unnamed.AlertDialogFragment
import unnamed.AppTheme
import unnamed.BookingConfirmationScreen
import unnamed.BookingConfirmationView
import unnamed.ConfirmationScreenAttributes
import unnamed.IntentBuilder
import unnamed.ScreenTheme
import unnamed.SearchFormMode

class BookingConfirmationActivity : BaseActivity2(), BookingConfirmationView,
    AlertDialogFragment.PositiveClickListener, AlertDialogFragment.NegativeClickListener {
    /**
     * Bound to the view with id composeView; showScreen is the only member that reads it.
     */
    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    /**
     * Filled in by injectDependencies and used only by goBack.
     */
    @Inject
    lateinit var interceptor: UrlNavigator

    /**
     * Moxy supplies this through createPresenter, so it must not be read before Moxy has attached
     * the presenter.
     */
    @InjectPresenter
    lateinit var confirmationPresenter: BookingConfirmationPresenter

    /**
     * Wraps the confirmation content in AppTheme so the screen is drawn with the app's theme.
     */
    @Composable
    private fun ConfirmationScreen(attributes: ConfirmationScreenAttributes) {
        AppTheme { ConfirmationContent(attributes = attributes) }
    }

    @Composable
    private fun ConfirmationContent(
        attributes: ConfirmationScreenAttributes
    ) = BookingConfirmationScreen(attributes)

    /**
     * The intent must carry a TripEventType under the event-type key, because the non-null cast
     * throws if that extra is missing or of another type.
     */
    @ProvidePresenter
    fun createPresenter(): BookingConfirmationPresenter {
        val eventType =
            intent.getSerializableExtra(StringDecoder.decode("mKwMN")) as TripEventType
        // One shared fallback is used for both the trip id and the booking reference when either
        // string extra is absent.
        val noTripId = StringDecoder.decode("mKwMZ")
        val tripId = intent.getStringExtra(StringDecoder.decode("mKwMR")) ?: noTripId
        val bookingReference =
            intent.getStringExtra(StringDecoder.decode("mKwMq")) ?: noTripId
        return BookingConfirmationPresenter(eventType, tripId, bookingReference)
    }

    /**
     * The lifecycle helper runs before super.onCreate, and the layout must be set before
     * showScreen can reach binding.composeView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        getSupportActionBar()?.X(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.menu_close, menu)
        return true
    }

    /**
     * The navigating-away flag is set before the default handling so it is already in place when
     * the activity finishes.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setNavigatingAway(true)
        super.onBackPressed()
    }

    /**
     * The transition is set after super.finish: 0 means no enter animation, and the leaving screen
     * slides out toward the bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    /**
     * A positive answer sends true to the presenter method tied to that dialog id, and any other
     * id is ignored by returning Unit.
     */
    override fun onDialogConfirmed(dialogId: AlertDialogFragment.DialogId, data: Bundle?) =
        when (dialogId) {
            AlertDialogFragment.DialogId.ENJOYED -> confirmationPresenter.onDialogAnswered(true)
            AlertDialogFragment.DialogId.RATE -> confirmationPresenter.onAddToTripAnswered(true)
            AlertDialogFragment.DialogId.FEEDBACK -> confirmationPresenter.onDetailsDialogResult(true)
            else -> {
                Unit
            }
        }

    /**
     * Mirrors onDialogConfirmed: the same dialog ids reach the same presenter methods, but with
     * false.
     */
    override fun onDialogDismissed(dialogId: AlertDialogFragment.DialogId, data: Bundle?) =
        when (dialogId) {
            AlertDialogFragment.DialogId.ENJOYED -> confirmationPresenter.onDialogAnswered(false)
            AlertDialogFragment.DialogId.RATE -> confirmationPresenter.onAddToTripAnswered(false)
            AlertDialogFragment.DialogId.FEEDBACK -> confirmationPresenter.onDetailsDialogResult(false)
            else -> {
                Unit
            }
        }

    /**
     * Only the close item from menu_close is handled here; it finishes with the slide-out
     * animation and consumes the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    /**
     * Injection sets the interceptor field that goBack relies on.
     */
    override fun injectDependencies(component: ActivityComponent) =
        component.inject(this)

    /**
     * Each call replaces the whole Compose content, so the latest attributes from the presenter
     * always win.
     */
    override fun showScreen(confirmationScreenAttributes: ConfirmationScreenAttributes) =
        binding.composeView.setContent { ConfirmationScreen(attributes = confirmationScreenAttributes) }

    /**
     * Reloading only asks the presenter to track its category event.
     */
    override fun reloadPresenter() =
        confirmationPresenter.trackCategoryEvent()

    /**
     * Flight, hotel and train event types map to their own colors, and any other type falls back
     * to DEFAULT.
     */
    override fun getThemeColor(): ScreenTheme.Color = when (confirmationPresenter.eventType) {
        TripEventType.FLIGHT -> ScreenTheme.Color.FLIGHT
        TripEventType.HOTEL -> ScreenTheme.Color.HOTEL
        TripEventType.TRAIN -> ScreenTheme.Color.TRAIN
        else -> ScreenTheme.Color.DEFAULT
    }

    /**
     * Acts only when no fragment exists under this tag yet, so the dialog is shown once.
     */
    override fun showRateDialog() {
        val tag = StringDecoder.decode("mKwMv")
        val dialog = supportFragmentManager.findFragmentByTag(tag)
        if (dialog == null) {
            val newDialog = AlertDialogFragment.newInstance(
                null,
                getString(R.string.rate_dialog_message),
                getString(R.string.rate_app),
                getString(R.string.do_not_rate_app),
                AlertDialogFragment.DialogId.RATE,
                null
            )
            supportFragmentManager
                .beginTransaction()
                .add(newDialog, tag)
                .m()
        }
    }

    /**
     * Removes the fragment found under its tag and does nothing when no such fragment exists, so
     * calling it twice is harmless.
     */
    override fun dismissFeedbackDialog() {
        val fragment = supportFragmentManager.findFragmentByTag(StringDecoder.decode("mKwMF"))
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .x(fragment)
                .m()
        }
    }

    override fun showFeedbackDialog() {
        val tag = StringDecoder.decode("mKwMc")
        val feedbackFragment = supportFragmentManager.findFragmentByTag(tag)
        // Only adds the feedback prompt when no dialog is shown under this tag yet
        if (feedbackFragment == null) {
            val newFeedbackFragment = AlertDialogFragment.newInstance(
                null,
                getString(R.string.feedback_dialog_message),
                getString(R.string.leave_feedback),
                getString(R.string.do_not_leave_feedback),
                AlertDialogFragment.DialogId.FEEDBACK,
                null
            )
            supportFragmentManager
                .beginTransaction()
                .add(newFeedbackFragment, tag)
                .m()
        }
    }

    /**
     * Unlike the rate and feedback dialogs, this one is shown without first looking up an existing
     * fragment, so every call adds a new dialog.
     */
    override fun showEnjoyedDialog() {
        val fragment = AlertDialogFragment.newInstance(
            null,
            getString(R.string.enjoyed_dialog_message),
            getString(R.string.enjoyed_yes),
            getString(R.string.enjoyed_no),
            AlertDialogFragment.DialogId.ENJOYED,
            null
        )
        fragment.show(supportFragmentManager, StringDecoder.decode("mKwMD"))
    }

    /**
     * The page name is passed unchanged to FeedbackActivity's intent factory.
     */
    override fun openFeedback(pageName: String) {
        val intent = FeedbackActivity.createIntent(this, pageName)
        startActivity(intent)
    }

    /**
     * The booking reference fills the placeholder in the itineraryNumberTitle string.
     */
    override fun showItineraryNumber(bookingReference: String) =
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))

    /**
     * The summary always opens in the traveler role and inherits the session's mirroring state.
     */
    override fun openTripSummary(
        tripEventType: TripEventType,
        userId: Int,
        bookingReference: String,
        tripId: String
    ) {
        val intent =
            TripSummaryActivity
                .createIntent(
                    this,
                    tripEventType,
                    bookingReference,
                    tripId,
                    userId,
                    TripRole.TRAVELER,
                    userSession.isMirroring()
                )
        // CLEAR_TOP drops activities above an existing trip summary in the task instead of
        // stacking another one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        setNavigatingAway(true)
    }

    /**
     * Closing is delegated to ActivityNavigator and does not set the navigating-away flag.
     */
    override fun closeScreen() = ActivityNavigator.close(this)

    /**
     * The injected interceptor decides the destination, and the flag is set only after navigate
     * returns.
     */
    override fun goBack() {
        interceptor.navigate(this)
        setNavigatingAway(true)
    }

    override fun openSearchForm() {
        val intent = SearchFormActivity.buildIntent(this, SearchFormMode.PRIMARY)
        // REORDER_TO_FRONT brings an existing search form activity forward instead of creating
        // another instance.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        setNavigatingAway(true)
    }

    /**
     * Same flow as openSearchForm, but the form opens in SECONDARY mode.
     */
    override fun openSearchFormAlternate() {
        val intent = SearchFormActivity.buildIntent(this, SearchFormMode.SECONDARY)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        setNavigatingAway(true)
    }

    companion object {
        @JvmField
        val EXTRA_TRIP_EVENT_TYPE: String = StringDecoder.decode("mKwMi")
        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("mKwMw")
        @JvmField
        val EXTRA_BOOKING_REFERENCE: String = StringDecoder.decode("mKwM5")

        @JvmOverloads
        fun createIntent(
            context: Context,
            bookingReference: String,
            tripEventType: TripEventType?,
            tripId: String? = null
        ): Intent {
            val intent = IntentBuilder.create(context, BookingConfirmationActivity::class.java,
                StringDecoder.decode("mKwf"),
                bookingReference)
            intent.putExtra(StringDecoder.decode("mKwa"), tripEventType)
            intent.putExtra(StringDecoder.decode("mKwx"), tripId)
            return intent
        }
    }
}
