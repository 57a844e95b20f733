/*
 * Shows a cancellation confirmation screen driven by a Moxy presenter. The presenter is built from
 * intent extras (trip event type, booking reference, trip id) and calls back through
 * CancelConfirmationView to render Compose content, set the toolbar title or navigate elsewhere.
 * Each navigation callback starts its target and then calls closeScreen(true). Lifecycle callbacks
 * notify ActivityEventDispatcher before delegating to the superclass.
 */
package com.travel.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity

import com.example.app.search.SearchFormActivity
import com.travel.app.zalrano.ZalraNoActivity
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.Trip
import app.travel.core.booking.model.api.trip.TripEventType
import com.travel.app.trips.summary.TripSummaryActivity

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder

import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.AppTheme
import unnamed.CancelConfirmationView
import unnamed.ConfirmationScreen
import unnamed.ConfirmationScreenAttributes
import unnamed.Router
import unnamed.ScreenTracking
import unnamed.SearchFormTab
import unnamed.TripSummaryParams

class CancelConfirmationActivity : BaseActivity2(), CancelConfirmationView {
    /**
     * Resolved lazily against R.id.composeView, so it is only usable after setContentView in
     * onCreate has inflated the layout.
     */
    private val binding: ActivityComposeBinding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    /**
     * Filled in by inject(component); cancel() depends on it being set.
     */
    @Inject
    lateinit var router: Router

    /**
     * Moxy calls this factory when it needs a new presenter instance, so the extras are read from
     * the intent at that point.
     */
    @ProvidePresenter
    fun providePresenter(): CancelConfirmationPresenter {
        // The safe cast yields null when the extra is missing or has another type, so the
        // presenter must accept a null event type.
        val tripEventType = intent.getSerializableExtra(StringDecoder.decode("wwFR5")) as? TripEventType
        // A missing extra falls back to a decoded default instead of null, so the presenter always
        // receives non-null strings; tripId below follows the same rule.
        val bookingReference = intent.getStringExtra(StringDecoder.decode("wwFRS")) ?: StringDecoder.decode("wwFRs")
        val tripId = intent.getStringExtra(StringDecoder.decode("wwFRh")) ?: StringDecoder.decode("wwFRs")

        return CancelConfirmationPresenter(
            tripEventType = tripEventType,
            bookingReference = bookingReference,
            tripId = tripId,
        )
    }

    @InjectPresenter
    lateinit var cancelConfirmationPresenter: CancelConfirmationPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher is notified before super.onCreate runs, and the other lifecycle methods
        // follow the same order.
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose);

        supportActionBar?.X(false);
    }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu);
        // Returning true makes the inflated close menu visible.
        return true;
    }

    public override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this);
        super.onDestroy();
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here, and it goes through finish(), so it also plays the
        // slide-out animation.
        return if (item.itemId == R.id.close) {
            finish();
            true;
        } else {
            super.onOptionsItemSelected(item);
        };
    }

    public override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this);
        super.onPause();
    }

    public override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this);
        super.onResume();
    }

    public override fun finish() {
        super.finish();

        // Must run after super.finish(): 0 gives the revealed screen no enter animation while this
        // one slides out towards the bottom.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom);
    }

    public override fun getPageType(): ScreenTracking.PageType {
        return ScreenTracking.PageType.CANCEL_CONFIRMATION;
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this);
    }

    override fun cancel() {
        router.openHome(this);
        // Home is opened through the router first, then this screen is closed.
        closeScreen(true);
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        // The feature toggle chooses which search activity opens; both receive the same tab.
        val searchFormIntent = if (featureToggles.isZalraNoEnabled()) {
            ZalraNoActivity.createIntent(this, searchFormTab);
        } else {
            SearchFormActivity.createIntent(this, searchFormTab);
        };
        // Brings an existing instance of the search activity to the front rather than stacking a
        // new copy.
        searchFormIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
        startActivity(searchFormIntent);
        closeScreen(true);
    }

    override fun openTripSummary(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.createIntent(this, trip, accessMode));
        closeScreen(true);
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams));
        closeScreen(true);
    }

    override fun showConfirmation(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        // Each call replaces the previous Compose content, so calling it again re-renders with the
        // new attributes.
        binding.composeView.setContent {
            AppTheme {
                ConfirmationScreen(confirmationScreenAttributes);
            }
        };
    }

    override fun showItineraryNumber(bookingReference: String) {
        // The booking reference is formatted into the itineraryNumberTitle string resource.
        val itineraryNumber = getString(R.string.itineraryNumberTitle, bookingReference);
        setToolbarTitle(itineraryNumber);
    }

    companion object {
        @JvmField
        val EXTRA_BOOKING_REFERENCE_KEY: String = StringDecoder.decode("wwFRK");

        @JvmField
        val EXTRA_TRIP_EVENT_TYPE_KEY: String = StringDecoder.decode("wwFRa");

        @JvmField
        val EXTRA_TRIP_ID_KEY: String = StringDecoder.decode("wwFRD");

        /**
         * tripEventType may be null; it is stored as a Serializable extra and cast back in
         * providePresenter.
         */
        fun createIntent(context: Context, tripEventType: TripEventType?, bookingReference: String, tripId: String): Intent {
            return Intent(context, CancelConfirmationActivity::class.java).apply {
                putExtra(StringDecoder.decode("wwFQf"), tripEventType);
                putExtra(StringDecoder.decode("wwFQW"), bookingReference);
                putExtra(StringDecoder.decode("wwFQv"), tripId);
            };
        }
    }
}
