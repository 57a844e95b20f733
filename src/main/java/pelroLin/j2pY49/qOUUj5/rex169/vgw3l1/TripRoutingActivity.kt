/*
 * Acts as a short-lived routing step that opens the right trip screen, with no transition
 * animation, for either a trip id or a trips deep link. TripRoutingPresenter is built from the
 * launching intent's extras and drives the activity through the TripRoutingView and
 * TripNavigationView callbacks. Each navigation callback starts a destination activity and then
 * finishes this one, so it does not stay in the back stack. When a trip cannot be shown, a dialog
 * lets the user continue to an external punchout handled by BermudaPunchoutPresenter or close the
 * screen. Lifecycle events reach ActivityLifecycleHelper before the superclass handles them.
 */
package pelroLin.j2pY49.qOUUj5.rex169.vgw3l1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import pelroLin.j2pY49.qOUUj5.hCee85.jhZVO0.BermudaPunchoutPresenter
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.AccessMode
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.Trip
import pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.TripSummaryActivity
import corp.travel.app.trips.summary.TripAccessIntentFactory
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.IntentHelper
import unnamed.TripNavigationView
import unnamed.TripRoutingView
import unnamed.UrlNavigator

class TripRoutingActivity : BaseActivity(), TripRoutingView, TripNavigationView {

    companion object {
        /**
         * Exposed as plain static fields so Java callers can read these extra keys without going
         * through the companion.
         */
        @JvmField
        val EXTRA_KEY_ONE: String = StringDecoder.decode("1hTG")
        @JvmField
        val EXTRA_KEY_TWO: String = StringDecoder.decode("1hTu")
        @JvmField
        val EXTRA_KEY_THREE: String = StringDecoder.decode("1hTa")

        @JvmStatic
        fun createIntent(context: Context, tripId: String): Intent {
            return IntentHelper.newIntent(
                    context,
                    TripRoutingActivity::class.java,
                    StringDecoder.decode("1hTh2"), tripId
            ).apply {
                putExtra(StringDecoder.decode("1hTho"), true)
            }
        }

        /**
         * Carries the deep-link route as a Parcelable extra instead of a trip id.
         */
        fun createDeepLinkIntent(context: Context, deepLinkRoute: DeepLinkRoute.Trips): Intent {
            return Intent(context, TripRoutingActivity::class.java).apply {
                putExtra(StringDecoder.decode("1hThF"), deepLinkRoute)
            }
        }
    }

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    @ProvidePresenter
    fun createTripRoutingPresenter(): TripRoutingPresenter {
        return TripRoutingPresenter(
                intent.getParcelableExtra<DeepLinkRoute.Trips>(StringDecoder.decode("1hTx")),
                intent.getStringExtra(StringDecoder.decode("1hTM")),
                intent.getBooleanExtra(StringDecoder.decode("1hTz"), false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // Zero resource ids turn off the enter and exit animations, so passing through this screen
        // shows no transition.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    /**
     * Each navigation callback below calls finish after startActivity, so pressing back from the
     * destination skips this routing screen.
     */
    override fun showTripAccess(trip: Trip, accessMode: AccessMode) {
        startActivity(TripAccessIntentFactory.create(this, trip, accessMode))
        finish()
    }

    override fun showTripSummaryWithAccess(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.createIntentWithAccess(this, trip, accessMode))
        finish()
    }

    override fun showTripSummary(trip: Trip) {
        startActivity(TripSummaryActivity.createIntent(this, trip))
        finish()
    }

    override fun showTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createSummaryIntent(this, tripSummaryParams))
        finish()
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finish()
    }

    override fun launchUrl(url: String) {
        UrlNavigator.open(this, url)
        finish()
    }

    // Offers to continue to the external booking site when the trip can't be shown in the app
    override fun showTripNotAvailable(url: String) {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(R.string.trips_dialog_trip_not_available)
            setPositiveButton(R.string.general_action_continue) { _, _ ->
                analyticsTracker().trackEvent(StringDecoder.decode("1hTT"), StringDecoder.decode("1hTH"))
                // Does not call finish, so this activity stays open while the punchout presenter
                // goes ahead.
                bermudaPunchoutPresenter.startPunchout(url)
            }
            setNegativeButton(R.string.general_action_cancel) { dialog, _ ->
                analyticsTracker().trackEvent(StringDecoder.decode("1hTv"), StringDecoder.decode("1hTw"))
                dialog.dismiss()
                finish()
            }
            // Pressing back or tapping outside the dialog also closes the activity, the same as
            // the cancel button.
            setOnCancelListener { finish() }
        }.show()
        // The page view is logged as soon as the dialog is shown, whichever button the user picks
        // later.
        analyticsTracker().trackPageView(StringDecoder.decode("1hTn"))
    }

    override fun showTripNotFound() {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(getString(R.string.trip_not_found_message))
            setPositiveButton(R.string.general_action_ok) { _, _ -> finish() }
            // Both the OK button and cancelling the dialog finish the activity.
            setOnCancelListener { finish() }
        }.show()
    }

    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }
}
