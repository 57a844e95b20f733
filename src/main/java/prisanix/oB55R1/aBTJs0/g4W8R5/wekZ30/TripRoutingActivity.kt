/*
 * Acts as a routing screen with almost no UI of its own: Moxy builds a TripRoutingPresenter from
 * three intent extras, and the presenter then calls back into this activity through
 * TripRoutingView to pick a destination. Most view callbacks start one target screen or open a URL
 * and then finish, so the routing screen leaves the back stack. The other outcomes are a dialog or
 * toast, which mostly also finish. The continue button of the unavailable-trip dialog instead
 * hands the URL to the punchout presenter.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.wekZ30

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
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.strings.StringDecoder
import runtime.hooks.activity.ActivityLifecycleHelper
import app.trips.model.booking.Trip
import app.trips.model.booking.TripRole
import unnamed.DisposablesInstrumentedInterface
import unnamed.TripRoutingView
import unnamed.UrlLauncher
import unnamed.intentWithExtra
import prisanix.oB55R1.aBTJs0.dL9f59.aBs8j6.BermudaPunchoutPresenter
import prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.TripSummaryActivity
import travel.mobile.app.trips.summary.TripSummaryIntents
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity

class TripRoutingActivity : BaseActivity(), TripRoutingView, DisposablesInstrumentedInterface {
    
    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter
    
    /**
     * Used here only by the continue button in showTripUnavailableDialog.
     */
    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter
    
    /**
     * Moxy calls this in place of a no-argument constructor, so the presenter gets its intent
     * arguments. A missing string extra arrives as null, and a missing boolean extra arrives as
     * false.
     */
    @ProvidePresenter
    fun createTripRoutingPresenter(): TripRoutingPresenter {
        val pendingLinkRoute = intent.getParcelableExtra<DeepLinkRoute.Trips>(StringDecoder.decode("mMRb"))
        val tripsUrl = intent.getStringExtra(StringDecoder.decode("mMRI"))
        val triggerSource = intent.getBooleanExtra(StringDecoder.decode("mMRF"), false)
        return TripRoutingPresenter(pendingLinkRoute, tripsUrl, triggerSource)
    }
    
    /**
     * Each lifecycle override calls ActivityLifecycleHelper before the superclass, so the helper
     * sees the event first.
     */
    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }
    
    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }
    
    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }
    
    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
    
        // Passing zero for both the enter and the exit animation makes the switch into this
        // routing screen happen without an animation.
        overridePendingTransition(0, 0)
    }
    
    override fun openTripSummaryDetails(trip: Trip) {
        // Calling finish right after startActivity drops this screen, so Back from the trip
        // summary skips it.
        startActivity(TripSummaryActivity.createTripIntent(this, trip))
        finish()
    }
    
    override fun openTripSummaryForAccess(trip: Trip, accessMode: TripRole) {
        startActivity(TripSummaryIntents.createIntent(this, trip, accessMode))
        finish()
    }
    
    override fun openTripRefreshSummary(params: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, params))
        finish()
    }
    
    override fun openTripRefreshSummaryCopy(params: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createCopyIntent(this, params))
        finish()
    }
    
    override fun openTripSummaryWithMode(trip: Trip, accessMode: TripRole) {
        startActivity(TripSummaryActivity.createTripIntentWithScroll(this, trip, accessMode))
        finish()
    }
    
    override fun openUrl(url: String) {
        UrlLauncher.openUrl(this, url)
        finish()
    }
    
    /**
     * Both the OK button and a cancel (Back or an outside tap) finish the activity, so the empty
     * routing layout never stays on screen.
     */
    override fun showTripNotFoundDialog() {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setMessage(getString(R.string.trip_not_found_message))
            .setPositiveButton(R.string.general_action_ok) { _: DialogInterface, _: Int -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }
    
    override fun showTripUnavailableDialog(url: String) {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setMessage(R.string.trips_dialog_trip_not_available)
            .setPositiveButton(R.string.general_action_continue) { _, _ ->
                tracker().trackAction(StringDecoder.decode("mMRW"), StringDecoder.decode("mMRe"))
                // This button doesn't call finish here; what happens next depends on the punchout
                // presenter.
                bermudaPunchoutPresenter.punchout(url)
            }
            .setNegativeButton(R.string.general_action_cancel) { dialog, _ ->
                tracker().trackAction(StringDecoder.decode("mMRf"), StringDecoder.decode("mMRa"))
                dialog.dismiss()
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
    
        // This view event is tracked once for each time the dialog is shown, whichever button the
        // user later picks.
        tracker().trackView(StringDecoder.decode("mMR3"))
    }
    
    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        // The toast is shown before finish and stays visible after the activity has closed.
        finish()
    }
    
    companion object {
        /**
         * JvmStatic lets Java callers use TripRoutingActivity.newIntent directly, without going
         * through Companion.
         */
        @JvmStatic
        fun newIntent(context: Context, tripId: String): Intent =
            context.intentWithExtra(TripRoutingActivity::class.java, StringDecoder.decode("mMRy"), tripId)
                .putExtra(StringDecoder.decode("mMRM0"), true)
    
        fun newIntentForDeepLink(context: Context, route: DeepLinkRoute.Trips): Intent =
            Intent(context, TripRoutingActivity::class.java)
                .putExtra(StringDecoder.decode("mMRMK"), route)
    
        /**
         * JvmField exposes these keys to Java as plain static fields. They are decoded once, when
         * the companion object is initialised.
         */
        @JvmField
        val EXTRA_ONE = StringDecoder.decode("mMRM")
        @JvmField
        val EXTRA_TWO = StringDecoder.decode("mMRm")
        @JvmField
        val EXTRA_THREE = StringDecoder.decode("mMRK")
    }
}
