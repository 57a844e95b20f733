/*
 * Serves as a routing screen with no transition animation that decides where a trip request leads.
 * TripRoutingPresenter is built from a deep-link route, a string and a boolean taken from the
 * launching intent, and it answers by calling one of the view methods. Every method here that
 * starts a screen or opens a URL then finishes this activity, so it does not remain once routing
 * is done. A trip that is not available gets a dialog: continuing goes to a punchout through
 * BermudaPunchoutPresenter, while cancelling closes the screen. A trip that is not found gets a
 * dialog that only closes the screen. Lifecycle steps are reported to ToastManager.
 */
package app.trip.routing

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
import iqdFo0.eJ0ZW0.InjectPresenter
import iqdFo0.eJ0ZW0.ProvidePresenter
import app.trip.model.AccessMode
import app.trip.model.Trip
import app.bermuda.presenters.BermudaPunchoutPresenter
import renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.TripSummaryActivity
import app.trip.summary.TripSummaryIntents
import renteLio.n1spo6.me9bK9.y673T3.BaseActivity
import runtime.strings.StringDecoder
import app.core.runtime.ToastManager
import unnamed.IntentFactory
import unnamed.IntentLauncher
import unnamed.PunchoutView
import unnamed.TripRoutingView
import kotlin.jvm.JvmStatic

class TripRoutingActivity : BaseActivity(), TripRoutingView, PunchoutView {

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    /**
     * Within this class, the punchout presenter is used only by the continue button of
     * showTripNotAvailable.
     */
    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        ToastManager.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // No transition animation for this routing screen
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        ToastManager.attachActivity(this)
        super.onResume()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    @ProvidePresenter
    fun createPresenter(): TripRoutingPresenter {
        // Missing extras arrive as a null route, a null string or false, and the presenter
        // receives them as they are.
        return TripRoutingPresenter(
            intent.getParcelableExtra<DeepLinkRoute.Trips>(StringDecoder.decode("PVMG")),
            intent.getStringExtra(StringDecoder.decode("PVMy")),
            intent.getBooleanExtra(StringDecoder.decode("PVMN"), false)
        )
    }

    override fun openUrl(url: String) {
        IntentLauncher.openUrl(this, url)
        // Finishing right after the hand-off keeps this blank routing screen from staying behind
        // the opened URL.
        finish()
    }

    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        // The toast is shown first and the screen then closes at once, so the user sees the error
        // on whatever screen lies below.
        finish()
    }

    override fun openTripSummary(trip: Trip) {
        startActivity(TripSummaryActivity.createIntent(this, trip))
        finish()
    }

    override fun openTripSummaryForAccess(trip: Trip, accessMode: AccessMode) {
        // Unlike openTripSummaryWithAccess, which takes the same two arguments, this builds its
        // intent through TripSummaryIntents rather than TripSummaryActivity.
        startActivity(TripSummaryIntents.createIntent(this, trip, accessMode))
        finish()
    }

    override fun openTripSummaryWithAccess(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.createIntentWithAccess(this, trip, accessMode))
        finish()
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finish()
    }

    override fun openTripRefreshSummaryAlt(tripSummaryParams: TripSummaryParams) {
        // Takes the same params as openTripRefreshSummary, but the intent comes from
        // createAlternateIntent.
        startActivity(TripRefreshSummaryActivity.createAlternateIntent(this, tripSummaryParams))
        finish()
    }

    override fun showTripNotAvailable(url: String) {
        // The screen stays open while this dialog shows. The continue path does not finish the
        // activity itself, whereas cancel and dialog cancellation both finish it.
        val title= R.string.trips_dialog_trip_not_available
        val positiveText= R.string.general_action_continue
        val negativeText= R.string.general_action_cancel
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.m(title)
        // On continue, the event is tracked first and then the URL goes to the punchout presenter;
        // this activity is not finished here.
        builder.B(positiveText) { dialog, which ->
            tracker.trackEvent(StringDecoder.decode("PVMx"), StringDecoder.decode("PVMu"))
            bermudaPunchoutPresenter.punchout(url)
        }
        builder.r(negativeText) { dialog, which ->
            tracker.trackEvent(StringDecoder.decode("PVMI"), StringDecoder.decode("PVM3"))
            // The dialog is dismissed before the activity finishes.
            dialog.dismiss()
            finish()
        }
        // Cancelling the dialog, for example with the back key, runs this listener and finishes
        // the activity as well.
        builder.a.s=DialogInterface.OnCancelListener { dialog: DialogInterface? -> finish() }
        builder.O()
        // The page view is tracked once per call, after the dialog call and independent of which
        // button is later pressed.
        tracker.trackPage(StringDecoder.decode("PVMX"))
    }

    override fun showTripNotFound() {
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.a.h=getString(R.string.trip_not_found_message)
        builder.B(R.string.general_action_ok) { dialog: DialogInterface?, which: Int -> finish() }
        // OK and cancel both finish the activity, so this dialog has no path that keeps the
        // routing screen open.
        builder.a.s=DialogInterface.OnCancelListener { dialog: DialogInterface? -> finish() }
        builder.O()
    }

    companion object {
        @JvmField
        val EXTRA_TRIP_ID= StringDecoder.decode("PVM2")
        @JvmField
        val EXTRA_DEEP_LINK= StringDecoder.decode("PVMf")
        @JvmField
        val EXTRA_FROM_SOURCE = StringDecoder.decode("PVM9")

        @JvmStatic
        fun createIntent(context: Context, tripId: String): Intent {
            return IntentFactory.create(context, TripRoutingActivity::class.java, StringDecoder.decode("PVMh"), tripId).apply {
                // This extra is always set to true here, while createIntentFromDeepLink adds no
                // such boolean.
                putExtra(StringDecoder.decode("PVMVF"), true)
            }
        }

        fun createIntentFromDeepLink(context: Context, deepLinkRoute: DeepLinkRoute.Trips): Intent {
            val intent = Intent(context, TripRoutingActivity::class.java)
            // putExtra accepts the route here because DeepLinkRoute.Trips is Parcelable, as the
            // typed getParcelableExtra read in createPresenter requires.
            intent.putExtra(StringDecoder.decode("PVMVY"), deepLinkRoute)
            return intent
        }
    }
}
