/*
 * Routes an incoming trip request to the right screen and then closes itself. Moxy builds the
 * presenter from this activity's intent extras. The presenter then calls one of the view methods
 * here. Each navigation method starts its target activity and calls finish() so that this blank
 * routing screen drops off the back stack. The error paths show a toast or dialog and finish once
 * the user dismisses it.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.u3juZ4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.lx1Lk4.BermudaPunchoutPresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip
import com.travel.app.trips.summary.TripSummaryAccessIntents
import velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.TripSummaryActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import runtime.hooks.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.ActivityIntents
import unnamed.ContextUtils
import unnamed.ExternalUrlOpener
import unnamed.TripRoutingView

/**
 * Forwards to the screen matching the requested trip and finishes itself.
 */
class TripRoutingActivity: BaseActivity(), TripRoutingView, ExternalUrlOpener {

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    /**
     * Reads the extras only when Moxy needs a new presenter. A missing parcelable or string
     * arrives as null, and a missing boolean falls back to false.
     */
    @ProvidePresenter
    fun createTripRoutingPresenter(): TripRoutingPresenter {
        val deepLinkTrip = intent.getParcelableExtra<DeepLinkRoute.Trips>(StringDecoder.decode("qUta"))
        return TripRoutingPresenter(deepLinkTrip,
                intent.getStringExtra(StringDecoder.decode("qUt7")),
                intent.getBooleanExtra(StringDecoder.decode("qUtg"), false))
    }

    /**
     * Finishing right after startActivity means that pressing back on the target screen skips this
     * routing screen.
     */
    override fun openRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.newIntent(this, tripSummaryParams))
        finish()
    }

    override fun openRefreshSummaryCopy(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.newIntentTripCopy(this, tripSummaryParams))
        finish()
    }

    override fun openTripSummary(trip: Trip, accessMode: TravelerRole) {
        startActivity(TripSummaryActivity.buildIntent(this, trip, accessMode))
        finish()
    }

    override fun openTripSummaryDirect(trip: Trip) {
        startActivity(TripSummaryActivity.forTrip(this, trip))
        finish()
    }

    override fun openTripSummaryWithMode(trip: Trip, accessMode: TravelerRole) {
        startActivity(TripSummaryAccessIntents.createIntent(this, trip, accessMode))
        finish()
    }

    /**
     * Nothing can be routed when the launch fails, so the activity shows a short toast and closes
     * at once.
     */
    override fun showLaunchError() {
        val message = getString(R.string.general_intent_launch_error)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Choosing Continue hands the URL to the punchout presenter and does not call finish() here.
     * Choosing Cancel, pressing back or touching outside all close the activity.
     */
    override fun showTripUnavailable(punchoutURL: String) {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(R.string.trips_dialog_trip_not_available)
            setPositiveButton(R.string.general_action_continue) { _, _ ->
                tracker().trackEvent(StringDecoder.decode("qUtm"), StringDecoder.decode("qUtF"))
                bermudaPunchoutPresenter.punchout(punchoutURL)
            }
            setNegativeButton(R.string.general_action_cancel) { dialog, _ ->
                tracker().trackEvent(StringDecoder.decode("qUtE"), StringDecoder.decode("qUtp"))
                dialog.dismiss()
                finish()
            }
            // Without this listener, cancelling the dialog would leave the user on the empty
            // routing layout.
            setOnCancelListener { finish() }
            show()
        }
        // The screen view is tracked once, after the dialog is shown, no matter which button is
        // chosen later.
        tracker().trackScreen(StringDecoder.decode("qUtu"))
    }

    /**
     * Dismissing this dialog in either way closes the activity, because there is no trip to show.
     */
    override fun showTripNotFound() {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(getString(R.string.trip_not_found_message))
            setPositiveButton(R.string.general_action_ok) { _, _ -> finish() }
            setOnCancelListener { finish() }
            show()
        }
    }

    /**
     * Opens the URL in a browser and then closes, just like the other exits from this screen.
     */
    override fun openUrl(url: String) {
        ContextUtils.openInBrowser(this, url)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override calls the helper hook before the matching super call.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // Zero animation resources turn off the enter transition, so this pass-through screen does
        // not visibly slide in.
        overridePendingTransition(0, 0)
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

    companion object {
        @JvmField
        val EXTRA_KEY_TRIP_ID: String = StringDecoder.decode("qUtz")
        @JvmField
        val EXTRA_KEY_EXTERNAL: String = StringDecoder.decode("qUto")
        @JvmField
        val EXTRA_KEY_DEEP_LINK: String = StringDecoder.decode("qUt2")

        /**
         * Puts the trip ID under one key and a boolean flag set to true under another.
         */
        @JvmStatic
        fun createIntent(context: Context, tripId: String): Intent {
            return ActivityIntents.createIntent(context, TripRoutingActivity::class.java, StringDecoder.decode("qUtn"), tripId)
                    .putExtra(StringDecoder.decode("qUtZ"), true)
        }

        /**
         * Passes the deep-link route as a parcelable extra, which the presenter factory reads
         * back.
         */
        fun createForDeepLink(context: Context, deepLinkRoute: DeepLinkRoute.Trips): Intent {
            return Intent(context, TripRoutingActivity::class.java).putExtra(StringDecoder.decode("qUt8"), deepLinkRoute)
        }
    }
}
