/*
 * Shows the confirmation screen after a trip change and carries out the navigation its presenter
 * asks for. The presenter is built from three intent extras and calls back into the view to set
 * the title, render Compose content, or leave the screen. Every navigation callback starts its
 * target and then finishes this activity, so the screen never stays underneath. Create, resume,
 * pause and destroy are each reported to ActivityEventDispatcher before the base class handles
 * them.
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
import jalnonor.gA9KI4.qscKQ4.kNKBZ6.MissingArgumentException
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.Trip
import app.travel.core.booking.model.api.trip.TripEventType
import com.travel.app.trips.summary.TripSummaryActivity
import com.travel.app.zalrano.ZalraNoActivity

import iEeht4.eYcbZ2.StringDecoder
import iEeht4.sfl2n0.rdVUU4.ActivityEventDispatcher

import javax.inject.Inject

import rtlJu8.nPGuc7.InjectPresenter
import rtlJu8.nPGuc7.ProvidePresenter

import unnamed.ActivityComponent
import unnamed.ActivityComposeBinding
import unnamed.Analytics
import unnamed.AppTheme
import unnamed.ChangeConfirmationView
import unnamed.ConfirmationContent
import unnamed.ConfirmationScreenAttributes
import unnamed.Router
import unnamed.SearchType
import unnamed.TripSummaryParams

class ChangeConfirmationActivity : BaseActivity(), ChangeConfirmationView {
    /**
     * Bound to the composeView inside the activity_compose layout, so it is usable only after
     * setContentView in onCreate.
     */
    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    @Inject
    lateinit var router: Router

    @InjectPresenter
    lateinit var presenter: ChangeConfirmationPresenter

    @ProvidePresenter
    fun createPresenter(): ChangeConfirmationPresenter {
        // The event type is required: a missing extra, or one that is not a TripEventType, ends in
        // MissingArgumentException. The booking reference and trip id instead fall back to a
        // decoded default, and the presenter checks the reference against a decoded value of its
        // own.
        val eventType = intent.getSerializableExtra(StringDecoder.decode("wwFQr")) as? TripEventType
        val bookingRef = intent.getStringExtra(StringDecoder.decode("wwFR9")) ?: StringDecoder.decode("wwFRU")
        val tripId = intent.getStringExtra(StringDecoder.decode("wwFRw")) ?: StringDecoder.decode("wwFRU")
        eventType?.let {
            return ChangeConfirmationPresenter(it, bookingRef, tripId)
        } ?: throw MissingArgumentException(StringDecoder.decode("wwFR2"))
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getAnalyticsScreen(): Analytics.AnalyticsScreen = Analytics.AnalyticsScreen.CHANGE_CONFIRMATION

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher is called before super here and in the other lifecycle overrides, so it
        // sees each event before the base activity does.
        ActivityEventDispatcher.dispatchCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        supportActionBar?.X(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_close, menu)
        // Returning true makes the inflated close menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                // Goes through the finish override below, so closing also plays the slide-out
                // animation.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Zero means no enter animation for the screen underneath, while this one slides out to
        // the bottom.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun showBookingReference(bookingReference: String) {
        // The action bar title is a formatted string resource with the booking reference as its
        // argument.
        setActionBarTitle(getString(R.string.itineraryNumberTitle, bookingReference))
    }

    override fun showConfirmation(confirmationScreenAttributes: ConfirmationScreenAttributes) {
        // setContent replaces any earlier composition, so a repeated showConfirmation redraws
        // rather than stacks content.
        binding.composeView.setContent {
            AppTheme {
                ConfirmationContent(confirmationScreenAttributes)
            }
        }
    }

    override fun openSearchForm() {
        // The feature flag picks the search entry point, with the flight form as the fallback.
        val intent =
            if (featureFlags.isZalraNoEnabled()) {
                ZalraNoActivity.createIntent(this)
            } else {
                SearchFormActivity.IntentFactory.createIntent(
                    this,
                    SearchType.FLIGHT,
                )
            }.apply {
                // REORDER_TO_FRONT brings an existing instance of the target activity forward
                // instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        startActivity(intent)

        // Called after startActivity so that the target is already launched when this screen
        // closes.
        finishWithAnimation(true)
    }

    override fun openRevampSearch() {
        // Mirrors openSearchForm, but uses the revamp intent or the hotel form.
        val intent =
            if (featureFlags.isZalraNoEnabled()) {
                ZalraNoActivity.createRevampIntent(this)
            } else {
                SearchFormActivity.IntentFactory.createIntent(
                    this,
                    SearchType.HOTEL,
                )
            }.apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        startActivity(intent)
        finishWithAnimation(true)
    }

    override fun closeScreen() {
        // The router handles closing first, and this screen then finishes with its animation.
        router.close(this)
        finishWithAnimation(true)
    }

    override fun openTripSummary(params: TripSummaryParams) {
        // Used when trip lookup is enabled; only ids are passed and the summary screen loads the
        // trip.
        startActivity(
            TripRefreshSummaryActivity.createIntent(
                this,
                params,
            ),
        )
        finishWithAnimation(true)
    }

    override fun openTrip(
        trip: Trip,
        accessMode: AccessMode,
    ) {
        // Used when the trip is already loaded, together with the access mode the presenter
        // resolved.
        val intent = TripSummaryActivity.TripIntentFactory.buildTripIntent(this, trip, accessMode)
        startActivity(intent)
        finishWithAnimation(true)
    }

    override fun onDestroy() {
        ActivityEventDispatcher.dispatchDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.dispatchPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.dispatchResume(this)
        super.onResume()
    }

    companion object {
        /**
         * JvmField exposes these keys as static fields to Java callers.
         */
        @JvmField
        val EXTRA_TRIP_EVENT_TYPE: String = StringDecoder.decode("wwFQO")

        @JvmField
        val EXTRA_BOOKING_REFERENCE: String = StringDecoder.decode("wwFQV")

        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("wwFQ7")

        /**
         * The eventType parameter may be null, but the presenter factory needs a TripEventType
         * extra and throws without one.
         */
        fun createIntent(context: Context, eventType: TripEventType?, bookingReference: String, tripId: String): Intent =
            Intent(context, ChangeConfirmationActivity::class.java).apply {
                putExtra(StringDecoder.decode("wwFUq"), eventType)
                putExtra(StringDecoder.decode("wwFUz"), bookingReference)
                putExtra(StringDecoder.decode("wwFUB"), tripId)
            }
    }
}
