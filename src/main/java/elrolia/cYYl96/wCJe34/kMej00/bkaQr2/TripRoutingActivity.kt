/*
 * Dispatches trip links without staying open. A factory method builds the Intent,
 * createTripRoutingPresenter unpacks its extras into TripRoutingPresenter, and the presenter then
 * calls one of the view callbacks. Every navigation callback starts its target screen and then
 * finishes this activity, so it drops off the back stack. Error cases show a toast or a dialog,
 * and every exit from them finishes the activity, except the continue button of the not-available
 * dialog. That button hands the URL to BermudaPunchoutPresenter instead. Lifecycle callbacks
 * report to ActivityLifecycleTracker.
 */
package elrolia.cYYl96.wCJe34.kMej00.bkaQr2

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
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
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity
import elrolia.cYYl96.wCJe34.kMej00.fW13w6.TripSummaryActivity
import client.mobile.travel.trips.summary.TripDetailIntents
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.AccessMode
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Trip
import elrolia.cYYl96.wCJe34.uZNge8.hy9ht4.BermudaPunchoutPresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.IntentHelper
import unnamed.PunchoutView
import unnamed.UrlLauncher
import unnamed.TripRoutingView

class TripRoutingActivity : BaseActivity(), TripRoutingView, PunchoutView {

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    /**
     * Moxy calls this to build the routing presenter. A missing route or string extra arrives as
     * null, and a missing boolean defaults to false.
     */
    @ProvidePresenter
    fun createTripRoutingPresenter() = TripRoutingPresenter(
            intent.getParcelableExtra<DeepLinkRoute.Trips>(StringDecoder.decode("3DvL")),
            intent.getStringExtra(StringDecoder.decode("3DvC")),
            intent.getBooleanExtra(StringDecoder.decode("3Dvx"), false)
    )

    /**
     * Shows the error briefly and closes the screen at once, because there is no destination to
     * route to.
     */
    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Opens the plain summary for the trip, while the WithAccess variant below uses the
     * scroll-to-event intent with an access mode.
     */
    override fun openTripSummary(trip: Trip) {
        startActivity(TripSummaryActivity.intentFactory.createTripIntent(this, trip))
        finish()
    }

    override fun openTripSummaryWithAccess(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.intentFactory.createScrollToEventIntent(this, trip, accessMode))
        finish()
    }

    override fun openTripDetail(trip: Trip, accessMode: AccessMode) {
        startActivity(TripDetailIntents.createIntent(this, trip, accessMode))
        finish()
    }

    override fun openSummaryFromParams(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finish()
    }

    override fun openRefreshedSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createRefreshedIntent(this, tripSummaryParams))
        finish()
    }

    override fun openExternalUrl(url: String) {
        UrlLauncher.openUrl(this, url)
        finish()
    }

    override fun showTripNotFound() {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(getString(R.string.trip_not_found_message))
            setPositiveButton(R.string.general_action_ok) { _, _ -> finish() }
            // Dismissing the dialog with back or an outside touch also finishes, so neither exit
            // leaves this screen open.
            setOnCancelListener(DialogInterface.OnCancelListener { finish() })
            show()
        }
    }

    override fun showTripNotAvailable(url: String) {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(R.string.trips_dialog_trip_not_available)
            setPositiveButton(R.string.general_action_continue) { _, _ ->
                analyticsTracker().trackAction(StringDecoder.decode("3Dvq"), StringDecoder.decode("3Dvz"))
                bermudaPunchoutPresenter.openPunchout(url)
            }
            setNegativeButton(R.string.general_action_cancel) { dialog, _ ->
                analyticsTracker().trackAction(StringDecoder.decode("3Dvt"), StringDecoder.decode("3DvG"))
                dialog.dismiss()
                finish()
            }
            // Back or outside-touch cancellation finishes without sending either of the tracked
            // actions.
            setOnCancelListener(DialogInterface.OnCancelListener { finish() })
            show()
            // Logged as soon as the dialog is shown, no matter which button is pressed later.
            analyticsTracker().trackEvent(StringDecoder.decode("3DvY"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Here the tracker is notified before super.onCreate, in the opposite order from
        // TripCutoverActivity.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // Passing zero for both animations shows this screen with no transition.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    companion object {

        /**
         * JvmField exposes these keys as plain static fields to Java callers, and each is decoded
         * once when the companion is initialised.
         */
        @JvmField
        val ARG_KEY_1 = StringDecoder.decode("3DvD")

        @JvmField
        val ARG_KEY_2 = StringDecoder.decode("3Dv3")

        @JvmField
        val ARG_KEY_3 = StringDecoder.decode("3Dvg")

        @JvmStatic
        fun createTripIntent(context: Context, tripId: String): Intent {
            // Adds a boolean extra set to true alongside the trip id.
            return IntentHelper.createIntent(context, TripRoutingActivity::class.java, StringDecoder.decode("3DvM"), tripId).apply {
                putExtra(StringDecoder.decode("3DvE"), true)
            }
        }

        /**
         * This factory has no JvmStatic, unlike createTripIntent, so Java code reaches it through
         * Companion.
         */
        fun createDeepLinkIntent(context: Context, deepLinkRoute: DeepLinkRoute.Trips) = Intent(context, TripRoutingActivity::class.java).apply {
            putExtra(StringDecoder.decode("3DvR"), deepLinkRoute)
        }
    }
}
