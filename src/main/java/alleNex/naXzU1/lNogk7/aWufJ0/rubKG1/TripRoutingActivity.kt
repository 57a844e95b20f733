/*
 * Acts as a short-lived dispatcher screen for trips. TripRoutingPresenter is built from up to
 * three intent extras: a deep-link route, a trip id and a boolean flag. It decides where to go and
 * calls back one of the show or open methods. Each method that reaches another screen or the
 * browser calls finish afterwards, so this screen does not stay behind it on the back stack. When
 * a trip is not available, a dialog offers to continue through the punchout presenter instead.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.rubKG1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import alleNex.naXzU1.lNogk7.acm0F2.BaseTripActivity
import alleNex.naXzU1.lNogk7.aWufJ0.jK6894.TripSummaryActivity
import alleNex.naXzU1.lNogk7.aWufJ0.jK6894.TripSummaryNavigator
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.AccessMode
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.Trip
import app.travel.mobile.presentation.punchout.BermudaPunchoutPresenter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.BrowserLauncher
import unnamed.IntentFactory
import unnamed.PunchoutView
import unnamed.TripRoutingView

class TripRoutingActivity : BaseTripActivity(), TripRoutingView, PunchoutView {

    companion object {
        @JvmField
        val EXTRA_DEEP_LINK_ROUTE: String = StringDecoder.decode("BPwP")
        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("BPwB")
        @JvmField
        val EXTRA_OPEN_BY_ID: String = StringDecoder.decode("BPw4")

        @JvmStatic
        fun createIntent(context: Context, tripId: String): Intent = IntentFactory.create(context, TripRoutingActivity::class.java, StringDecoder.decode("BPwk"), tripId)
                .apply {
                    putExtra(StringDecoder.decode("BPwn"), true)
                }

        /**
         * Carries only the parcelable deep-link route, with no id or flag extras.
         */
        fun createDeepLinkIntent(context: Context, deepLinkRoute: DeepLinkRoute.Trips): Intent {
            val intent = Intent(context, TripRoutingActivity::class.java)
            intent.putExtra(StringDecoder.decode("BPw3"), deepLinkRoute)
            return intent
        }
    }

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    @ProvidePresenter
    fun createTripRoutingPresenter(): TripRoutingPresenter {
        // Each extra is read on its own, so a missing route or id reaches the presenter as null
        // and a missing flag as false.
        return TripRoutingPresenter(
                intent.getParcelableExtra<DeepLinkRoute.Trips>(StringDecoder.decode("BPwb")),
                intent.getStringExtra(StringDecoder.decode("BPwl")),
                intent.getBooleanExtra(StringDecoder.decode("BPwm"), false)
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Unlike TripCutoverActivity, the hook runs here before super.onCreate.
        LifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // Passing 0 for both animations suppresses the transition, so the routing step does not
        // visibly animate in.
        overridePendingTransition(0, 0)
    }

    public override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun showTripDetails(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryNavigator.createIntent(this, trip, accessMode))
        // Finishing right after startActivity means Back from the trip screen skips this routing
        // screen.
        finish()
    }

    override fun showTripSummary(trip: Trip) {
        startActivity(TripSummaryActivity.createIntent(this, trip))
        finish()
    }

    override fun showRefreshedTripSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finish()
    }

    override fun showRefreshedTripDetails(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createDetailsIntent(this, tripSummaryParams))
        finish()
    }

    override fun showTripSummaryWithAccessMode(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.createIntentWithAccessMode(this, trip, accessMode))
        finish()
    }

    override fun openUrl(url: String) {
        BrowserLauncher.openUrl(this, url)
        // The activity closes even though the URL opens outside the app.
        finish()
    }

    override fun showLaunchError() {
        // A launch failure is shown as a short toast, and the activity then closes, since it has
        // nothing else to display.
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun showTripNotAvailable(url: String) {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).run {
            setMessage(R.string.trips_dialog_trip_not_available)
            // The continue branch records an event and starts the punchout with the given URL, but
            // does not call finish; it leaves that to the punchout flow.
            setPositiveButton(R.string.general_action_continue) { _, _ ->
                getTracker().trackEvent(StringDecoder.decode("BPwa"), StringDecoder.decode("BPw8"))
                bermudaPunchoutPresenter.startPunchout(url)
            }
            // Cancel records its own event before closing; dismissing by Back or touching outside
            // goes to the cancel listener, which closes without tracking.
            setNegativeButton(R.string.general_action_cancel) { dialog, _ ->
                getTracker().trackEvent(StringDecoder.decode("BPwd"), StringDecoder.decode("BPwC"))
                dialog.dismiss()
                finish()
            }
            setOnCancelListener { finish() }
            show()
        }
        // The screen view is tracked once, as soon as the dialog is shown, whatever the user then
        // picks.
        getTracker().trackScreen(StringDecoder.decode("BPwY"))
    }

    override fun showTripNotFound() {
        // Both the OK button and cancelling the dialog end the activity, so this is a dead end for
        // the routing flow.
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).run {
            setMessage(getString(R.string.trip_not_found_message))
            setPositiveButton(R.string.general_action_ok) { _, _ -> finish() }
            setOnCancelListener { finish() }
            show()
        }
    }
}
