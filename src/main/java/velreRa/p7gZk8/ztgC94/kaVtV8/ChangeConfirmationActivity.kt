/*
 * Shows a Compose confirmation screen after a trip change and hands every decision to
 * ChangeConfirmationPresenter, which Moxy creates through providePresenter from the intent extras.
 * The presenter calls back through ChangeConfirmationView. showBookingReference sets the title and
 * showConfirmation renders the content. Each open method starts another activity and then closes
 * this one with closeScreen(true). createIntent packs the product type, booking reference and trip
 * id, and providePresenter reads them back, throwing when no product type is found. The lifecycle
 * callbacks notify ActivityLifecycleHelper before calling the superclass.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.lifecycle.hooks.ActivityLifecycleHelper
import protect.strings.StringDecoder
import travel.mobile.app.errors.MissingValueException
import velreRa.p7gZk8.ztgC94.lZWTX5.SearchFormActivity
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip
import velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.TripSummaryActivity
import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.AppTheme
import unnamed.ChangeConfirmationView
import unnamed.ConfirmationScreen
import unnamed.ConfirmationScreenAttributes
import unnamed.ScreenTracker
import unnamed.SearchOrigin
import java.io.Serializable

class ChangeConfirmationActivity: BaseActivity(), ChangeConfirmationView {

    companion object {
        @JvmField
        val EXTRA_TRIP_EVENT_TYPE: String = StringDecoder.decode("qqhqS")
        @JvmField
        val EXTRA_BOOKING_REFERENCE: String = StringDecoder.decode("qqhqP")
        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("qqhqi")

        /**
         * tripEventType may be null here, but a null value makes providePresenter throw
         * MissingValueException, so the screen cannot start without a product type.
         */
        fun createIntent(
            context: Context,
            tripEventType: ProductType?,
            bookingReference: String,
            tripId: String,
        ): Intent =
            Intent(context, ChangeConfirmationActivity::class.java).apply {
                putExtra(StringDecoder.decode("qqhQ"), tripEventType)
                putExtra(StringDecoder.decode("qqhT"), bookingReference)
                putExtra(StringDecoder.decode("qqhl"), tripId)
            }
    }

    /**
     * The delegate binds composeView from the activity's view when it is first accessed. It must
     * therefore not be read before onCreate has inflated activity_compose.
     */
    private val binding: ActivityComposeBinding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    @InjectPresenter
    lateinit var presenter: ChangeConfirmationPresenter

    @Inject
    lateinit var interceptor: NavigationInterceptor

    override fun openSearchForm() {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing search form instance forward instead
        // of stacking a new one. closeScreen(true) then removes this screen from behind it.
        val intent = SearchFormActivity.createIntentWithMeeting(this, SearchOrigin.HOTEL_CHANGE_CONFIRMATION).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        startActivity(intent)
        closeScreen(true)
    }

    override fun openSearchFormFromHotel() {
        // This is the same navigation as openSearchForm and differs only in the SearchOrigin
        // passed. The presenter picks this method for every product type except HOTEL.
        val intent = SearchFormActivity.createIntentWithMeeting(this, SearchOrigin.CHANGE_CONFIRMATION).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        startActivity(intent)
        closeScreen(true)
    }

    override fun dismissWithInterceptor() {
        // The presenter calls this when the trip cannot be found locally. The interceptor gets to
        // act on this activity before the screen closes.
        interceptor.intercept(this)
        closeScreen(true)
    }

    override fun finish() {
        super.finish()
        // Every finish path, including the close menu item, leaves with a slide-out-to-bottom exit
        // animation and no enter animation.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun getScreenType(): ScreenTracker.Screen = ScreenTracker.Screen.CHANGE_CONFIRMATION

    @ProvidePresenter
    fun providePresenter(): ChangeConfirmationPresenter {
        // The as? cast yields null both when the extra is absent and when it is not a ProductType,
        // and either case ends in the exception below.
        val serializableExtra: Serializable? = intent.getSerializableExtra(StringDecoder.decode("qqhqB"))
        val tripEventType: ProductType? = serializableExtra as? ProductType
        // The booking reference and trip id fall back to a decoded default instead of null, so
        // only the product type is mandatory.
        val bookingReference = intent.getStringExtra(StringDecoder.decode("qqhqv")) ?: StringDecoder.decode("qqhqA")
        val tripId = intent.getStringExtra(StringDecoder.decode("qqhqc")) ?: StringDecoder.decode("qqhqA")
        // Throwing here stops presenter creation, so the activity cannot run without a product
        // type.
        if (tripEventType == null) {
            throw MissingValueException(StringDecoder.decode("qqhq1"))
        }

        return ChangeConfirmationPresenter(tripEventType, bookingReference, tripId)
    }

    override fun showConfirmation(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        // setContent replaces any earlier content, so each showConfirmation call re-renders the
        // whole screen with the new attributes.
        binding.composeView.setContent {
            AppTheme {
                ConfirmationScreen(confirmationScreenAttributes)
            }
        }
    }

    override fun injectComponent(component: ActivityComponent){
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override calls the helper before the matching superclass callback.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)

        supportActionBar?.X(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The inflated close item is handled in onOptionsItemSelected, which calls the overridden
        // finish and so plays the slide-out animation.
        menuInflater.inflate(R.menu.menu_close, menu)

        return true
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun openTripSummary(trip: Trip, accessMode: TravelerRole) {
        // The access mode is the one the presenter resolved from the current user's relation to
        // the trip.
        startActivity(TripSummaryActivity.buildIntent(this, trip, accessMode))
        closeScreen(true)
    }

    override fun showBookingReference(bookingReference: String) {
        // The presenter calls this only when the reference passes the check in loadScreen.
        // Otherwise the title is left as it was.
        setScreenTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        closeScreen(true)
    }
}
