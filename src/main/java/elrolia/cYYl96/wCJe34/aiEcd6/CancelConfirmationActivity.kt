/*
 * Shows a Compose confirmation screen after a trip is cancelled and routes the user on from there.
 * createIntent packs the event type, booking reference and trip id into extras. providePresenter
 * reads them back under the same decoded keys to build CancelConfirmationPresenter, which then
 * drives this activity through the CancelConfirmationView callbacks. Each navigation callback
 * starts the next screen and then calls closeScreen(true). finish always ends with a
 * slide-out-to-bottom transition.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.dravavo.app.entity.event.TripAccessMode as AccessMode
import com.dravavo.app.entity.event.Trip
import com.dravavo.common.model.TripEventType
import com.dravavo.app.activity.trips.TripSummaryActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.Analytics
import unnamed.AppTheme
import unnamed.CancelConfirmationView
import unnamed.ConfirmationContent
import unnamed.ConfirmationScreen
import unnamed.SearchFormTab

/**
 * Confirmation screen after cancelling [Trip]
 */
class CancelConfirmationActivity : BaseActivity2(), CancelConfirmationView {

    @Inject
    lateinit var interceptor: DeepLinkInterceptor

    companion object {
        @JvmField
        val EXTRA_TRIP_EVENT_TYPE =
            StringDecoder.decode("3D6zn")
        @JvmField
        val EXTRA_BOOKING_REFERENCE =
            StringDecoder.decode("3D6z6")
        @JvmField
        val EXTRA_TRIP_ID =
            StringDecoder.decode("3D6zW")

        /**
         * tripEventType may be null. The three values are stored under the same decoded keys that
         * providePresenter reads, so those keys must stay identical in both places.
         */
        fun createIntent(context: Context, tripEventType: TripEventType?, bookingReference: String, tripId: String): Intent {
            val intent = Intent(context, CancelConfirmationActivity::class.java)
            intent.putExtra(
                StringDecoder.decode("3D63u"),
                tripEventType
            )
            intent.putExtra(
                StringDecoder.decode("3D63i"),
                bookingReference
            )
            intent.putExtra(
                StringDecoder.decode("3D63n"),
                tripId
            )
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)

        // Hides the Up arrow. The close item added in onCreateOptionsMenu is the way out from the
        // toolbar.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun getScreen(): Analytics.AnalyticsScreen = Analytics.AnalyticsScreen.CANCEL_CONFIRMATION

    @InjectPresenter
    lateinit var cancelConfirmationPresenter: CancelConfirmationPresenter

    /**
     * The binding is resolved against the composeView container, so it can only be used after
     * setContentView has run in onCreate.
     */
    val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    @ProvidePresenter
    fun providePresenter(): CancelConfirmationPresenter {
        // The safe cast gives null instead of throwing when the extra is missing or holds another
        // type.
        val tripEventType = intent.getSerializableExtra(
            StringDecoder.decode("3D63u")) as? TripEventType
        // A missing booking reference or trip id falls back to the same decoded default string, so
        // the presenter never receives null for either one.
        val bookingReference = intent.getStringExtra(
            StringDecoder.decode("3D63i")) ?: StringDecoder.decode("3D6Aq")
        val tripId = intent.getStringExtra(StringDecoder.decode("3D63n")) ?: StringDecoder.decode("3D6Aq")
        return CancelConfirmationPresenter(tripEventType, bookingReference, tripId)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun showConfirmationScreen(confirmationScreenAttributes: ConfirmationContent) {
        // Each call replaces any earlier Compose content, so the screen shows only the latest
        // attributes, wrapped in AppTheme.
        binding.composeView.setContent {
            AppTheme {
                ConfirmationScreen(confirmationScreenAttributes)
            }
        }
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        val intent = SearchFormActivity.createIntent(
            this,
            searchFormTab
        )
        // REORDER_TO_FRONT brings an existing search form instance in this task to the front
        // instead of stacking a new copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeScreen(true)
    }

    override fun openTripSummary(tripSummaryParams: TripSummaryParams) {
        // Only the trip id is passed on, whereas openTripDetails passes the whole Trip together
        // with its access mode.
        startActivity(
            TripSummaryActivity.createIntent(
                this,
                tripSummaryParams.tripId
            )
        )
        closeScreen(true)
    }

    override fun openTripDetails(trip: Trip, accessMode: AccessMode) {
        startActivity(
            TripSummaryActivity.createIntent(
                this,
                trip,
                accessMode
            )
        )
        closeScreen(true)
    }

    override fun onCancelClicked() {
        // The injected deep link interceptor receives this activity before the screen is closed.
        interceptor.intercept(this)
        closeScreen(true)
    }

    override fun showItineraryNumber(bookingReference: String) {
        // The title is the itineraryNumberTitle string resource formatted with the booking
        // reference.
        changeActivityTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    /**
     * The close item calls finish directly, not closeScreen. Any other item is handled by the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    override fun finish() {
        super.finish()
        // This is called after super.finish so that it replaces the default exit animation. A
        // value of 0 means no enter animation, and the closing screen slides out toward the
        // bottom.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }
}
