/*
 * Routes an incoming trip request to the screen that should show it, using a blank layout that
 * opens without a transition animation. The caller builds the intent with newIntentForTripId or
 * newIntentForDeepLink. providePresenter turns those extras into a TripRoutingPresenter, which
 * then calls one of the TripRoutingView methods. Nearly every callback starts the next activity or
 * browser and finishes this one, so the routing screen does not stay in the back stack. The
 * exceptions are showTripNotFound and showTripNotAvailable, which show dialogs whose dismissal
 * ends the activity. In the not-available case, choosing continue passes the URL to
 * BermudaPunchoutPresenter instead.
 */
package ncg646.veBw33.uAsOt8.erWTL1.ya05p6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import guard.strings.StringDecoder
import guard.lifecycle.LifecycleTracker

import ncg646.veBw33.uAsOt8.bFzSu8.BaseActivity
import app.client.android.web.punchout.BermudaPunchoutPresenter
import app.travel.mobile.trips.model.response.card.AccessMode
import app.travel.mobile.trips.model.response.card.Trip
import ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.TripSummaryActivity
import app.client.android.trips.summary.TripSummaryNavigation

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.Intents
import unnamed.BermudaPunchoutView
import unnamed.ExternalBrowser
import unnamed.TripRoutingView

class TripRoutingActivity : BaseActivity(), TripRoutingView, BermudaPunchoutView {

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter
    /**
     * In the shown code, this presenter is used only by the continue action of
     * showTripNotAvailable.
     */
    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    companion object {

        @JvmField
        val KEY_TRIP_ID = StringDecoder.decode("ZSzH")
        @JvmField
        val KEY_TRIP_URL = StringDecoder.decode("ZSzc")
        @JvmField
        val KEY_ACCESS_MODE = StringDecoder.decode("ZSzv")

        @JvmStatic
        fun newIntentForTripId(context: Context, tripId: String): Intent {
            // Besides the trip id, this sets a boolean extra to true.
            return Intents.withExtra(context, TripRoutingActivity::class.java, StringDecoder.decode("ZSzd"), tripId)
                .apply { putExtra(StringDecoder.decode("ZSza"), true) }
        }

        fun newIntentForDeepLink(context: Context, deepLinkRoute: DeepLinkRoute.Trips): Intent {
            return Intent(context, TripRoutingActivity::class.java).apply {
                // The route is read back with getParcelableExtra, so the route object must be
                // Parcelable.
                putExtra(StringDecoder.decode("ZSzk"), deepLinkRoute)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_routing)
        // Passing 0 for both animations suppresses the open transition, so the routing step does
        // not visibly animate in.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        LifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    @ProvidePresenter
    fun providePresenter(): TripRoutingPresenter {
        // Every extra is optional: the two getters return null when their extra is absent, and the
        // boolean defaults to false. This lets an intent built by either factory reach the
        // presenter, which must then cope with a missing route or trip id.
        return TripRoutingPresenter(
            deepLinkRoutes = intent.getParcelableExtra<DeepLinkRoute.Trips>(StringDecoder.decode("ZSzM")),
            tripId = intent.getStringExtra(StringDecoder.decode("ZSz9")),
            isBermuda = intent.getBooleanExtra(StringDecoder.decode("ZSz0"), false))
    }

    override fun showLaunchError() {
        // The error is shown as a toast and the activity finishes, which returns the user to the
        // previous screen.
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun openTripSummary(trip: Trip, accessMode: AccessMode) {
        // The next screen is started before finish, so the routing activity is removed once the
        // next screen is launched.
        startActivity(TripSummaryActivity.createIntentWithAccessMode(this, trip, accessMode))
        finish()
    }

    override fun showRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finish()
    }

    override fun showRefreshTripSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createSummaryIntent(this, tripSummaryParams))
        finish()
    }

    override fun navigateToTripSummary(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryNavigation.summaryIntent(this, trip, accessMode))
        finish()
    }

    override fun showTripNotFound() {

        // The OK action and the cancel listener both call finish, so however the dialog closes,
        // the activity ends.
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.a.h = getString(R.string.trip_not_found_message)
        builder.B(R.string.general_action_ok) { _, _ -> finish() }
                .setOnCancelListener { finish() }
                .O()
    }

    override fun openTrip(trip: Trip) {
        startActivity(TripSummaryActivity.createIntent(this, trip))
        finish()
    }

    override fun openUrl(url: String) {
        ExternalBrowser.open(this, url)
        finish()
    }

    /* Bermuda Punchout */

    override fun showTripNotAvailable(url: String) {

        // Continue logs an event and passes the URL to the punchout presenter without finishing.
        // Cancel logs a different event, dismisses the dialog and finishes.
        AlertDialog.Builder(this, R.style.DravavoAlertDialog)
            .m(R.string.trips_dialog_trip_not_available)
            .B(R.string.general_action_continue) { _, _ ->

                analytics().trackEvent(
                    StringDecoder.decode("ZSzw"),
                    StringDecoder.decode("ZSzi")
                )
                bermudaPunchoutPresenter.openPunchout(url)
            }
            .r(R.string.general_action_cancel) { dialog, _ ->

                analytics().trackEvent(
                    StringDecoder.decode("ZSzP"),
                    StringDecoder.decode("ZSzq")
                )
                dialog.dismiss()
                finish()
            }
            .setOnCancelListener { finish() }
            .O()

        // The screen is tracked as soon as the dialog is built, before the user makes a choice.
        analytics().trackScreen(StringDecoder.decode("ZSzV"))
    }

}
