/*
 * Acts as a transient routing screen. It shows its layout without an entry animation and lets
 * TripRoutingPresenter decide where a trip request should go. The presenter is built from three
 * intent extras and drives the TripRoutingView callbacks. Each open callback starts the chosen
 * activity and then calls finish, so this screen does not remain after a route is taken. When a
 * trip is not available, a dialog can hand the URL to BermudaPunchoutPresenter. Its PunchoutView
 * openUrl callback opens the browser and also finishes. Lifecycle events are forwarded to
 * LifecycleMonitor before each super call.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.xInD59

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import unnamed.PunchoutView
import unnamed.IntentFactory
import unnamed.BrowserLauncher
import unnamed.TripRoutingView

import runtime.lifecycle.LifecycleMonitor
import runtime.text.StringDecoder

import app.travel.mobile.presentation.punchout.BermudaPunchoutPresenter
import bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8.TripSummaryActivity
import app.travel.mobile.trips.summary.TripDetailsIntents
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.AccessMode
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.Trip
import app.travel.mobile.base.BaseActivity

class TripRoutingActivity : BaseActivity(), TripRoutingView, PunchoutView {

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleMonitor.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // Passing 0 for both animation resources suppresses the transition, so the routing step
        // does not animate visibly.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        LifecycleMonitor.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleMonitor.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleMonitor.onActivityResumed(this)
        super.onResume()
    }

    /**
     * The parcelable and string extras come back null when they are absent, and the boolean falls
     * back to false.
     */
    @ProvidePresenter
    fun createTripRoutingPresenter(): TripRoutingPresenter {
        return TripRoutingPresenter(
            intent.getParcelableExtra(StringDecoder.decode("vBQl")),
            intent.getStringExtra(StringDecoder.decode("vBQX")),
            intent.getBooleanExtra(StringDecoder.decode("vBQH"), false)
        )
    }

    /**
     * There is nothing to route to, so a short toast is shown and the screen closes.
     */
    override fun showLaunchError() {
        Toast
            .makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT)
            .show()
        finish()
    }

    /**
     * Both the OK button and cancelling the dialog, by back press or outside touch, call finish,
     * so either path leaves the routing screen.
     */
    override fun showTripNotFound() {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setMessage(getString(R.string.trip_not_found_message))
            .setPositiveButton(R.string.general_action_ok) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }

    /**
     * The positive path tracks an action and starts a punchout but does not finish the activity
     * itself. The negative path and cancelling both finish it. The page view is tracked once,
     * right after the dialog is shown.
     */
    override fun showTripNotAvailable(url: String) {
        val onPositive = { _: DialogInterface, _: Int ->
            tracker().trackAction(StringDecoder.decode("vBQT"), StringDecoder.decode("vBQn"))
            bermudaPunchoutPresenter.startPunchout(url)
        }
        val onNegative = { dialog: DialogInterface, _: Int ->
            tracker().trackAction(StringDecoder.decode("vBQr"), StringDecoder.decode("vBQV"))
            dialog.dismiss()
            finish()
        }
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setMessage(R.string.trips_dialog_trip_not_available)
            .setPositiveButton(R.string.general_action_continue, onPositive)
            .setNegativeButton(R.string.general_action_cancel, onNegative)
            .setOnCancelListener { finish() }
            .show()
        tracker().trackPageView(StringDecoder.decode("vBQI"))
    }

    override fun openTripDetails(trip: Trip, accessMode: AccessMode) {
        startActivity(TripDetailsIntents.createTripDetailsIntent(this, trip, accessMode))
        finish()
    }

    override fun openTripSummary(trip: Trip) {
        startActivity(TripSummaryActivity.createIntent(this, trip))
        finish()
    }

    override fun openTripSummaryWithMode(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.createIntentForAccessMode(this, trip, accessMode))
        finish()
    }

    override fun openRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finish()
    }

    override fun openRefreshSummaryCopy(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createCopyIntent(this, tripSummaryParams))
        finish()
    }

    /**
     * This is reached through PunchoutView. After the URL is handed to the external browser, the
     * routing screen closes.
     */
    override fun openUrl(url: String) {
        BrowserLauncher.open(this, url)
        finish()
    }

    companion object {
        @JvmField
        val EXTRA_TRIP_ID = StringDecoder.decode("vBQO")
        @JvmField
        val EXTRA_ACCESS_MODE = StringDecoder.decode("vBQQ")
        @JvmField
        val EXTRA_DEEP_LINK = StringDecoder.decode("vBQo")

        /**
         * Builds the launch intent through IntentFactory with the trip id, then adds a boolean
         * extra set to true.
         */
        @JvmStatic
        fun createIntent(context: Context, tripId: String): Intent =
            IntentFactory.create(context, TripRoutingActivity::class.java, StringDecoder.decode("vBQS"), tripId).apply {
                putExtra(StringDecoder.decode("vBQ3"), true)
            }

        /**
         * Deep-link launches carry the whole route object as one extra instead of a trip id. The
         * putExtra overload used here requires DeepLinkRoute.Trips to be storable in an Intent.
         */
        fun createIntentFromDeepLink(context: Context, deepLinkRoute: DeepLinkRoute.Trips): Intent =
            Intent(context, TripRoutingActivity::class.java).apply {
                putExtra(StringDecoder.decode("vBQk"), deepLinkRoute)
            }
    }
}
