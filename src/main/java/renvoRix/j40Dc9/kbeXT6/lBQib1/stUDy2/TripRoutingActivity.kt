/*
 * Decides which trip screen to open and then closes itself. It is started either by createIntent
 * with a trip id or by createDeepLinkIntent with a deep-link route. TripRoutingPresenter reads
 * three Intent extras and calls back through TripRoutingView, which opens one of several summary
 * screens, the browser, an error toast or a dialog. Every direct navigation and the toast end with
 * finish. Both dialogs also finish when dismissed, except "continue" in the trip-not-available
 * dialog, which passes the URL to BermudaPunchoutPresenter. The activity shows its layout with no
 * transition animation and reports lifecycle events to ActivityTracker.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.stUDy2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import renvoRix.j40Dc9.kbeXT6.cZK095.uKxZH1.BermudaPunchoutPresenter
import renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.TripSummaryActivity
import renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.TripSummaryIntents
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity

import app.trips.model.AccessMode
import app.trips.model.Trip

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.Browser
import unnamed.IntentBuilder
import unnamed.TripRoutingView
import unnamed.UrlOpener

class TripRoutingActivity : BaseActivity(), TripRoutingView, UrlOpener {

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    /**
     * Moxy calls this to build the presenter. A missing parcelable or string extra arrives as
     * null, and a missing boolean defaults to false.
     */
    @ProvidePresenter
    fun createTripRoutingPresenter() = TripRoutingPresenter(
        intent.getParcelableExtra(StringDecoder.decode("Wo6E")),
        intent.getStringExtra(StringDecoder.decode("Wo60")),
        intent.getBooleanExtra(StringDecoder.decode("Wo6B"), false)
    )

    // UrlOpener
    override fun openUrl(url: String) {
        Browser.open(this, url)
        // Finishing after the hand-off keeps this routing screen off the back stack once the
        // browser is open.
        finish()
    }

    // TripRoutingView
    override fun openTripSummaryIntent(trip: Trip, accessMode: AccessMode) {
        // This path and the next two each build a different summary Intent. Two of them pass the
        // access mode, and openTrip passes the trip alone.
        startActivity(TripSummaryIntents.createSummaryIntent(this, trip, accessMode))
        finish()
    }

    override fun openTripSummary(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.LAUNCHER.createAccessModeIntent(this, trip, accessMode))
        finish()
    }

    override fun openTrip(trip: Trip) {
        startActivity(TripSummaryActivity.LAUNCHER.createIntent(this, trip))
        finish()
    }

    override fun showLaunchError() {
        // The toast stays visible after the activity finishes.
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun showTripNotAvailable(url: String) {
        AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(R.string.trips_dialog_trip_not_available)
            // "Continue" tracks an event and then starts the punchout with the URL. It does not
            // call finish here.
            setPositiveButton(R.string.general_action_continue) { _, _ ->
                analytics().trackEvent(StringDecoder.decode("Wo6M"), StringDecoder.decode("Wo6k"))
                bermudaPunchoutPresenter.punchout(url)
            }
            // "Cancel" tracks an event, dismisses the dialog and closes the activity.
            setNegativeButton(R.string.general_action_cancel) { dialog, _ ->
                analytics().trackEvent(StringDecoder.decode("Wo6c"), StringDecoder.decode("Wo6J"))
                dialog.dismiss()
                finish()
            }
            // Back or a tap outside the dialog also closes the activity, so it does not stay open
            // under a dismissed dialog.
            setOnCancelListener { finish() }
            show()
            // The screen is tracked after show(), once the dialog is on display.
            analytics().trackScreen(StringDecoder.decode("Wo6w"))
        }
    }

    override fun showTripNotFound() {
        androidx.appcompat.app.AlertDialog.Builder(this, R.style.DravavoAlertDialog).apply {
            setMessage(getString(R.string.trip_not_found_message))
            // Both the OK button and cancelling close the activity.
            setPositiveButton(R.string.general_action_ok) { _, _ -> finish() }
            setOnCancelListener { finish() }
            show()
        }
    }

    override fun openSummary(tripSummaryParams: TripSummaryParams) {
        // openSummary and openRefreshSummary differ only in the TripRefreshSummaryActivity factory
        // they call: createIntent or createRefreshIntent.
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finish()
    }

    override fun openRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createRefreshIntent(this, tripSummaryParams))
        finish()
    }

    companion object {
        @JvmField
        val tripIdExtraKey: String = StringDecoder.decode("Wo64")
        @JvmField
        val tripExtraKey: String = StringDecoder.decode("Wo6f")
        @JvmField
        val accessModeExtraKey: String = StringDecoder.decode("Wo6l")

        @JvmStatic
        fun createIntent(context: Context, tripId: String): Intent {
            // Stores the trip id under a decoded key and then adds a true boolean flag under a
            // second key.
            return IntentBuilder.create(context, TripRoutingActivity::class.java, StringDecoder.decode("Wo6s"), tripId)
                .apply {
                    putExtra(StringDecoder.decode("Wo6u"), true)
                }
        }

        /**
         * Builds the Intent directly and stores the whole deep-link route as a single extra.
         */
        fun createDeepLinkIntent(context: Context, deepLinkRoute: DeepLinkRoute.Trips): Intent =
            Intent(context, TripRoutingActivity::class.java).apply {
                putExtra(StringDecoder.decode("Wo6n"), deepLinkRoute)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Here the create event is tracked before super.onCreate.
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // Passing 0 for both animations shows no transition while the activity routes.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }
}
