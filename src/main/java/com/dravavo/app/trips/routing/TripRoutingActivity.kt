/*
 * Routes a trip deep link or booking reference to the matching trip screen and has no layout
 * content of its own. TripRoutingPresenter does the lookup and drives this activity through
 * TripRoutingView. It opens the current or past trip summary, reports not found, or shows an error
 * or a retry dialog. Each outcome ends in finish, except the retry dialog's Retry, which calls
 * back into the presenter.
 */
package com.dravavo.app.trips.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import ui.ToastHelper
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.uZNge8.hy9ht4.BermudaPunchoutPresenter
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.entity.event.Trip
import com.dravavo.app.entity.event.TripAccessMode
import com.dravavo.app.activity.trips.PastTripSummaryActivity
import com.dravavo.app.activity.trips.TripListActivity
import com.dravavo.app.activity.trips.TripSummaryActivity
import routing.TripRoutingView
import runtime.hooks.ActivityLifecycleHooks
import runtime.strings.EncodedStrings
import unnamed.BermudaPunchoutView as PunchoutView
import unnamed.UrlLauncher
import com.dravavo.app.activity.BaseActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TripRoutingActivity : BaseActivity(), TripRoutingView, PunchoutView {

    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    @InjectPresenter
    lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

    companion object {
        const val DEFAULT_FLAGS = 0

        /** The routing of a trip link (Navigator's in-app trips links). */
        @JvmStatic
        fun createIntent(context: Context, route: DeepLinkRoute.Trips): Intent =
            Intent(context, TripRoutingActivity::class.java).putExtra(EncodedStrings.get("46067"), route)
    }

    @ProvidePresenter
    fun providePresenter() = TripRoutingPresenter(
        route = intent.getParcelableExtra<DeepLinkRoute.Trips>(EncodedStrings.get("46067")),
        referenceCode = intent.getStringExtra(EncodedStrings.get("46068")),
        autoLoad = intent.getBooleanExtra(EncodedStrings.get("46069"), false)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        // Passing 0 for both animations suppresses the transition, so this blank screen appears
        // without animating in.
        overridePendingTransition(0, 0)
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun showErrorAndFinish(errorMessage: String) {
        ToastHelper.show(this, errorMessage)
        finish()
    }

    override fun showNotFoundAndFinish() {
        // The trip list stays behind the message.
        startActivity(Intent(this, TripListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        Toast.makeText(this, getString(R.string.toast_booking_not_found), Toast.LENGTH_SHORT)
            .show()
        finish()
    }

    override fun showRetryDialog(referenceCode: String) {
        val builder = AlertDialog.Builder(
            this,
            R.style.AlertDialogCompatTheme
        )
            .setMessage(R.string.retry_title)
            .setPositiveButton(R.string.button_retry) { _, _ ->
                tripRoutingPresenter.processReferenceCode(referenceCode);
            }
            .setNegativeButton(R.string.alert_cancel) { _, _ ->
                finish()
            }
            .setOnCancelListener {
                // A cancel by back or tapping outside closes the screen, so
                // it is never left empty and open.
                finish()
            }
        builder.show()
        // The event is tracked each time the dialog is shown, including after every failed retry.
        analyticsTracker.trackEvent(EncodedStrings.get("46220"))
    }

    override fun showConfirmDialog() {
        val builder =
            AlertDialog.Builder(
                this,
                R.style.AlertDialogCompatTheme
            )
        builder.setMessage(getString(R.string.deeplink_interceptor_dialog_description_common))
            .setPositiveButton(R.string.button_ok) { _, _ ->
                finish()
            }.setOnDismissListener {
                // Any dismissal, including back or a tap outside, closes the screen.
                finish()
            }.show()
    }

    override fun openTripSummary(trip: Trip) {
        // Always opens the summary in TRAVELER mode, while openTripSummaryWithMode passes the mode
        // the caller chose.
        startActivity(TripSummaryActivity.createIntent(this, trip, TripAccessMode.TRAVELER))
        finish()
    }

    override fun openTripSummaryWithMode(trip: Trip, mode: TripAccessMode) {
        startActivity(TripSummaryActivity.createIntent(this, trip, mode))
        finish()
    }

    override fun showPastTripSummary(trip: Trip, mode: TripAccessMode) {
        // Past trips go to their own summary screen. The presenter picks this path when the match
        // came from the past-trip list.
        startActivity(PastTripSummaryActivity.createIntent(this, trip, mode))
        finish()
    }

    override fun openUrl(url: String) {
        // Finishing right after the handoff leaves no blank screen in the back stack.
        UrlLauncher.open(this, url)
        finish()
    }

    override fun showLaunchError() {
        Toast.makeText(this, getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
        finish()
    }
}
