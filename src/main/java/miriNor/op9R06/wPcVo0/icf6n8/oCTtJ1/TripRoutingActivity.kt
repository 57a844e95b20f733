/*
 * Acts as a routing step with no visible transition. A TripRoutingPresenter, built from three
 * intent extras, decides where a trip request leads and calls one of the view methods here. Every
 * open method starts its target screen or browser and then finishes this activity, so the routing
 * screen leaves nothing behind on the back stack. Errors end the screen through a dialog or a
 * toast. For an unavailable trip, a dialog can hand the url to BermudaPunchoutPresenter, and the
 * dialog's view, continue and cancel are tracked on screen.
 */
package miriNor.op9R06.wPcVo0.icf6n8.oCTtJ1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import client.mobile.app.trips.summary.TripDetailsNavigation
import miriNor.op9R06.wPcVo0.icf6n8.k63SE3.TripSummaryActivity
import miriNor.op9R06.wPcVo0.bUUQP8.l6OWM2.BermudaPunchoutPresenter
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.IntentHelper
import unnamed.PunchoutView
import unnamed.TripRoutingView
import unnamed.openInBrowser

class TripRoutingActivity : BaseActivity(), TripRoutingView, PunchoutView {
    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unlike the other callbacks, the helper hears of creation before super.onCreate has run.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // Passing zero for both animation resources means opening this screen plays no transition
        // animation.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    @ProvidePresenter
    fun createTripRoutingPresenter(): TripRoutingPresenter {
        // Moxy calls this when creating the presenter; a missing boolean extra defaults to false,
        // and missing object or string extras give null.
        return TripRoutingPresenter(
            intent.getParcelableExtra(StringDecoder.decode("rDkK")),
            intent.getStringExtra(StringDecoder.decode("rDkf")),
            intent.getBooleanExtra(StringDecoder.decode("rDkg"), false)
        )
    }

    override fun showTripNotFoundDialog() {
        // Both OK and a cancel by back press or outside tap call finish, so however the dialog is
        // dismissed, this screen ends.
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setMessage(getString(R.string.trip_not_found_message))
            .setPositiveButton(R.string.general_action_ok) { _, _ ->
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
    }

    override fun openTripDetails(trip: Trip, accessMode: AccessMode) {
        startActivity(TripDetailsNavigation.createIntent(this, trip, accessMode))
        // Calling finish right after startActivity removes this screen from the back stack, so
        // pressing back from the target does not return here; the open methods below use the same
        // pattern.
        finish()
    }

    override fun openRefreshSummaryReadOnly(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createReadOnlyIntent(this, tripSummaryParams))
        finish()
    }

    override fun openTripSummaryDirect(trip: Trip) {
        startActivity(TripSummaryActivity.createTripIntent(this, trip))
        finish()
    }

    override fun openTripSummaryWithMode(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.createTripSummaryIntent(this, trip, accessMode))
        finish()
    }

    override fun openUrl(url: String) {
        openInBrowser(url)
        finish()
    }

    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun openRefreshedSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finish()
    }

    override fun showTripUnavailableDialog(url: String) {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setMessage(R.string.trips_dialog_trip_not_available)
            .setPositiveButton(R.string.general_action_continue) { _, _ ->
                screen.trackAction(StringDecoder.decode("rDkS"), StringDecoder.decode("rDk7"))
                // Unlike cancel, continue does not finish this activity here; the url goes to the
                // punchout presenter instead.
                bermudaPunchoutPresenter.startPunchout(url)
            }
            .setNegativeButton(R.string.general_action_cancel) { dialog, _ ->
                screen.trackAction(StringDecoder.decode("rDkT"), StringDecoder.decode("rDkH"))
                dialog.dismiss()
                // Closing the dialog alone would leave the routing screen open, so finish follows.
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
            .also {
                // Because this is inside also, it runs once show has returned, so the page view is
                // recorded when the dialog appears rather than when a button is pressed.
                screen.trackPageView(StringDecoder.decode("rDk4"))
            }
    }

    companion object {
        @JvmField
        val ARG_KEY_ONE: String = StringDecoder.decode("rDkl")

        @JvmField
        val ARG_KEY_TWO: String = StringDecoder.decode("rDks")

        @JvmField
        val ARG_KEY_THREE: String = StringDecoder.decode("rDke")

        @JvmStatic
        fun newIntent(context: Context, tripId: String): Intent {
            // Stores the trip id under one key and then sets a separate boolean extra to true on
            // the same intent.
            val intent = IntentHelper.createIntent(context, TripRoutingActivity::class.java, StringDecoder.decode("rDkD"), tripId)
            intent.putExtra(StringDecoder.decode("rDk1"), true)
            return intent
        }

        fun createIntentFromDeepLink(context: Context, route: DeepLinkRoute.Trips): Intent {
            // The route object is stored whole as an extra, which only compiles if
            // DeepLinkRoute.Trips matches one of putExtra's Parcelable or Serializable overloads.
            return Intent(context, TripRoutingActivity::class.java)
                .putExtra(StringDecoder.decode("rDkO"), route)
        }
    }
}
