/*
 * Acts as a routing screen with no content of its own: TripRoutingPresenter, built from three
 * intent extras, chooses an outcome and calls one of the navigate methods, a dialog, or a launch
 * error. The navigate methods and the error path finish this activity right after acting, and each
 * dialog finishes it on confirm or cancel. BermudaPunchoutPresenter is a second Moxy presenter,
 * used only from the Continue button of the not-available dialog. Lifecycle events are passed on
 * to ActivityEventDispatcher before the matching super call.
 */
package app.travel.mobile.trips.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.travel.app.activity.BaseActivity
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.Trip
import com.travel.app.trips.summary.TripSummaryActivity
import com.travel.app.trips.summary.TripSummaryIntents
import com.travel.app.common.punchout.BermudaPunchoutPresenter
import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.BermudaPunchoutView
import unnamed.DeepLinks
import unnamed.ExternalBrowser
import unnamed.IntentFactory
import unnamed.TripRoutingView
import unnamed.TripSummaryParams

class TripRoutingActivity : BaseActivity(), TripRoutingView, BermudaPunchoutView {

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    @ProvidePresenter
    fun createTripRoutingPresenter(): TripRoutingPresenter {
        // Takes a parcelable, a string and a boolean extra; absent extras give null, null and
        // false.
        return TripRoutingPresenter(
            intent.getParcelableExtra(StringDecoder.decode("wUez")),
            intent.getStringExtra(StringDecoder.decode("wUeB")),
            intent.getBooleanExtra(StringDecoder.decode("wUeC"), false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unlike TripCutoverActivity, the dispatcher is told before super.onCreate here.
        ActivityEventDispatcher.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // Passing 0 for both animations turns off the transition into this screen.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResume(this)
        super.onResume()
    }

    override fun navigateToTripDetails(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryIntents.newTripSummaryIntent(this, trip, accessMode))
        // Finishing after startActivity takes this routing screen off the back stack, so Back from
        // the trip screen does not return here; the other navigate methods follow the same
        // pattern.
        finish()
    }

    override fun navigateToTripSummary(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.createAccessModeIntent(this, trip, accessMode))
        finish()
    }

    override fun navigateToUpdatedTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createUpdateIntent(this, tripSummaryParams))
        finish()
    }

    override fun navigateToTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finish()
    }

    override fun navigateToTrip(trip: Trip) {
        startActivity(TripSummaryActivity.createTripIntent(this, trip))
        finish()
    }

    override fun showTripNotFound() {
        // Both the OK button and cancelling (Back or a touch outside) finish the activity, so the
        // dialog is the last thing this screen shows.
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setMessage(getString(R.string.trip_not_found_message))
            .setPositiveButton(R.string.general_action_ok
            ) { _, _ -> finish() }
        builder
            .setOnCancelListener { finish() }
            .show()
    }

    override fun openPunchoutUrl(url: String) {
        ExternalBrowser.open(this, url)
        finish()
    }

    override fun showTripNotAvailable(url: String) {
        // Continue tracks an action and hands url to the punchout presenter without finishing
        // here; Cancel tracks a different action, dismisses and finishes; cancelling the dialog
        // also finishes.
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .setMessage(R.string.trips_dialog_trip_not_available)
            .setPositiveButton(R.string.general_action_continue
            ) { _, _ ->
                tracker().trackAction(StringDecoder.decode("wUeW"), StringDecoder.decode("wUev"))
                bermudaPunchoutPresenter.launchPunchout(url)
            }
            .setNegativeButton(R.string.general_action_cancel
            ) { dialog, _ ->
                tracker().trackAction(StringDecoder.decode("wUeP"), StringDecoder.decode("wUep"))
                dialog.dismiss()
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
        // The page is tracked as soon as the dialog is shown, before the user picks a button.
        tracker().trackPage(StringDecoder.decode("wUej"))
    }

    override fun showLaunchError() {
        // A short toast reports the failure, and the activity then closes at once.
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {

        @JvmField
        val KEY_TRIP_ID: String = StringDecoder.decode("wUeD")

        @JvmField
        val KEY_ACCESS_MODE: String = StringDecoder.decode("wUeM")

        @JvmField
        val KEY_DEEP_LINK: String = StringDecoder.decode("wUef")

        /**
         * DeepLinks.Route must match one of the putExtra overloads (such as Parcelable or
         * Serializable) for this call to compile.
         */
        fun createDeepLinkIntent(context: Context, deepLinkRoute: DeepLinks.Route): Intent {
            return Intent(context, TripRoutingActivity::class.java).apply {
                putExtra(StringDecoder.decode("wUeUU"), deepLinkRoute)
            }
        }

        @JvmStatic
        fun createIntent(context: Context, tripId: String): Intent {
            // IntentFactory stores the trip id, then a boolean extra set to true is added to the
            // same intent.
            return IntentFactory.newIntent(context, TripRoutingActivity::class.java, StringDecoder.decode("wUe1"), tripId).apply {
                putExtra(StringDecoder.decode("wUeL"), true)
            }
        }
    }
}
