/*
 * Hosts a Compose confirmation screen whose content and navigation come from a Moxy presenter.
 * providePresenter builds ChangeConfirmationPresenter from the intent extras. The presenter then
 * calls back through the ChangeConfirmationView methods to set the toolbar title, render the
 * confirmation content, and open the next screen. Each navigation callback starts its target
 * activity and then calls finishScreen(true). Lifecycle callbacks notify ActivityLifecycleHelper
 * before delegating to the base class, and the companion object builds the launching intent.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.InterceptorNavigator
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.travel.app.exception.MissingExtraException
import miriNor.op9R06.wPcVo0.snqWX4.SearchFormActivity
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import miriNor.op9R06.wPcVo0.icf6n8.k63SE3.TripSummaryActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityComposeBinding
import unnamed.AppComponent
import unnamed.AppScaffold
import unnamed.ChangeConfirmationView
import unnamed.Composable
import unnamed.ConfirmationContent
import unnamed.ConfirmationScreenAttributes
import unnamed.Inject
import unnamed.Lob
import unnamed.Tracking
import unnamed.viewBinding

class ChangeConfirmationActivity : BaseActivity2(), ChangeConfirmationView {

    @Inject
    lateinit var interceptor: InterceptorNavigator

    @InjectPresenter
    lateinit var presenter: ChangeConfirmationPresenter

    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    @ProvidePresenter
    fun providePresenter(): ChangeConfirmationPresenter {
        // The event type is read as a Serializable and safe-cast, so a missing extra and an extra
        // of another type both give null.
        val tripEventType =
                intent.getSerializableExtra(StringDecoder.decode("rEYOi")).let { it as? TripEventType }
        val bookingReference = intent.getStringExtra(StringDecoder.decode("rEYON"))
        // One decoded fallback string replaces a missing booking reference or trip id, so only the
        // event type is required to build the presenter.
        val fallback = StringDecoder.decode("rEYOo")
        val tripId = intent.getStringExtra(StringDecoder.decode("rEYOl"))

        if (tripEventType != null) {
            return ChangeConfirmationPresenter(tripEventType, bookingReference ?: fallback, tripId ?: fallback)
        }

        // With no usable event type no presenter can exist, so this throws MissingExtraException
        // and the screen cannot open.
        throw MissingExtraException(StringDecoder.decode("rEYOs"))
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), so every call to finish, including the close menu item,
        // slides the screen out to the bottom with no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before the base class handles creation, matching the resume,
        // pause and destroy callbacks below.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)

        super.onCreate(savedInstanceState)

        // This layout supplies the composeView that the binding resolves and that showConfirmation
        // later fills.
        setContentView(R.layout.activity_compose)

        supportActionBar?.X(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here; every other item falls through to the base class.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun openSearchForm() {
        val intent = SearchFormActivity.createIntentDefault(this, Lob.PRIMARY)
        // REORDER_TO_FRONT brings an existing search form instance forward instead of stacking a
        // new one on top.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finishScreen(true)
    }

    override fun openAlternateSearchForm() {
        val intent = SearchFormActivity.createIntentDefault(this, Lob.ALTERNATE)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finishScreen(true)
    }

    /**
     * The presenter chooses this path when the trip id is not found in the local trip store.
     */
    override fun openTripInterceptor() {
        interceptor.navigate(this)
        finishScreen(true)
    }

    override fun showBookingReference(bookingReference: String) {
        // Formats the booking reference into the itineraryNumberTitle string to build the toolbar
        // title.
        setToolbarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun showConfirmation(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        // Replaces the whole Compose content on each call, so a repeated showConfirmation redraws
        // the screen with the new attributes.
        binding.composeView.setContent {
            ConfirmationScaffold(confirmationScreenAttributes)
        }
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(
                TripRefreshSummaryActivity.createIntent(
                        this,
                        tripSummaryParams,
                ),
        )
        finishScreen(true)
    }

    override fun openTripSummary(trip: Trip, accessMode: AccessMode) {
        startActivity(
                TripSummaryActivity.createIntentWithDefaults(this, trip, accessMode),
        )
        finishScreen(true)
    }

    override fun getAnalyticsScreen(): Tracking.ScreenId {
        return Tracking.ScreenId.CHANGE_CONFIRMATION
    }

    @Composable
    private fun ConfirmationScaffold(attributes: ConfirmationScreenAttributes) {
        AppScaffold {
            ConfirmationScreen(attributes)
        }
    }

    @Composable
    private fun ConfirmationScreen(attributes: ConfirmationScreenAttributes) {
        ConfirmationContent(attributes)
    }

    companion object Navigator {
        @JvmField
        val EXTRA_TRIP_EVENT_TYPE: String = StringDecoder.decode("rEYOM")

        @JvmField
        val EXTRA_BOOKING_REFERENCE: String = StringDecoder.decode("rEYO9")

        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("rEYOw")

        /**
         * Builds the launching intent, using decoded keys written inline rather than the constants
         * above.
         */
        fun createIntent(
                context: Context,
                tripEventType: TripEventType?,
                bookingReference: String,
                tripId: String
        ): Intent {
            // tripEventType may be null here, although providePresenter refuses to build a
            // presenter when it reads no event type.
            return Intent(context, ChangeConfirmationActivity::class.java).apply {
                putExtra(StringDecoder.decode("rEYUR"), tripEventType)
                putExtra(StringDecoder.decode("rEYU8"), bookingReference)
                putExtra(StringDecoder.decode("rEYUk"), tripId)
            }
        }
    }
}
