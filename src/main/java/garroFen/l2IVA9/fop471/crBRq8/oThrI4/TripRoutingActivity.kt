/*
 * An invisible routing screen reads trip routing data from its launching intent, gives it to a
 * presenter, and then follows whichever destination the presenter picks. Moxy builds
 * TripRoutingPresenter through the provider method, and the presenter answers through the
 * TripRoutingView methods. Each of those methods starts another screen, opens a browser, or shows
 * a dialog or toast. Each navigation method finishes this activity right after starting its
 * target, so the router does not stay on the back stack. The punchout presenter is used only when
 * a trip is not available and the user chooses to continue.
 */
package garroFen.l2IVA9.fop471.crBRq8.oThrI4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import garroFen.l2IVA9.fop471.cgCdy2.BaseTripActivity
import garroFen.l2IVA9.fop471.crBRq8.eZP2g5.TripSummaryActivity
import garroFen.l2IVA9.fop471.crBRq8.eZP2g5.TripIntentFactory
import app.mobile.ui.trips.data.model.trip.Trip
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.AccessMode
import app.mobile.ui.punchout.bermuda.BermudaPunchoutPresenter

import unnamed.BermudaPunchoutView
import unnamed.BrowserLauncher
import unnamed.IntentUtils
import unnamed.TripRoutingView

class TripRoutingActivity : BaseTripActivity(), TripRoutingView, BermudaPunchoutView {
  @InjectPresenter
  lateinit var tripRoutingPresenter: TripRoutingPresenter

  @InjectPresenter
  lateinit var bermudaPunchoutPresenter: BermudaPunchoutPresenter

  /**
   * Moxy calls this when it creates the presenter, so the extras are read once from the launching
   * intent. A missing route parcelable or string extra reaches the presenter as null, and a
   * missing boolean extra reaches it as false.
   */
  @ProvidePresenter
  fun provideTripRoutingPresenter(): TripRoutingPresenter {
    val deepLinkRoute: DeepLinkRoute.Trips? = this.intent.getParcelableExtra(StringDecoder.decode("ihTa"))
    return TripRoutingPresenter(
      deepLinkRoute,
      this.intent.getStringExtra(StringDecoder.decode("ihT4")),
      this.intent.getBooleanExtra(StringDecoder.decode("ihTD"), false)
    )
  }

  public override fun openUrl(url: String) {
    BrowserLauncher.openUrl(this, url)
    // The browser is launched first and then this activity closes, the same hand-off order used by
    // every open method below.
    this.finish()
  }

  public override fun openTrip(trip: Trip, accessMode: AccessMode) {
    val intent = TripIntentFactory.createIntent(this, trip, accessMode)
    this.startActivity(intent)
    this.finish()
  }

  public override fun openTripSummary(trip: Trip) {
    val intent = TripSummaryActivity.newIntent(this, trip)
    this.startActivity(intent)
    this.finish()
  }

  public override fun openTripRefresh(tripSummaryParams: TripSummaryParams) {
    val intent = TripRefreshSummaryActivity.newIntent(this, tripSummaryParams)
    this.startActivity(intent)
    this.finish()
  }

  public override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
    val intent = TripRefreshSummaryActivity.newSummaryIntent(this, tripSummaryParams)
    this.startActivity(intent)
    this.finish()
  }

  public override fun openTripSummaryWithAccessMode(trip: Trip, accessMode: AccessMode) {
    val intent = TripSummaryActivity.newIntentWithAccessMode(this, trip, accessMode)
    this.startActivity(intent)
    this.finish()
  }

  public override fun showTripNotAvailable(url: String) {
    // Continue logs an event and hands the url to the punchout presenter without finishing here.
    // Cancel logs a different event, dismisses the dialog and finishes.
    val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
    builder.setMessage(R.string.trips_dialog_trip_not_available)
    builder.setPositiveButton(R.string.general_action_continue) { _, _ ->
      analyticsTracker().trackEvent(StringDecoder.decode("ihTs"), StringDecoder.decode("ihTz"))
      bermudaPunchoutPresenter.openPunchout(url)
    }
    builder.setNegativeButton(R.string.general_action_cancel) { dialog, _ ->
      analyticsTracker().trackEvent(StringDecoder.decode("ihTn"), StringDecoder.decode("ihT7"))
      dialog.dismiss()
      this@TripRoutingActivity.finish()
    }
    // Dismissing the dialog with back or an outside touch also closes the activity, as the Cancel
    // button does.
    builder.setOnCancelListener { this@TripRoutingActivity.finish() }
    builder.show()
    // The screen view is logged after the dialog is shown, not when a button is pressed.
    analyticsTracker().trackScreen(StringDecoder.decode("ihT3"))
  }

  public override fun showTripNotFound() {
    val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
    builder.setMessage(this.getString(R.string.trip_not_found_message))
    // OK and cancel both finish, so the only way out of this dialog is leaving the router.
    builder.setPositiveButton(R.string.general_action_ok) { _, _ -> this@TripRoutingActivity.finish() }
    builder.setOnCancelListener { this@TripRoutingActivity.finish() }
    builder.show()
  }

  public override fun showLaunchError() {
    // The short toast outlives the activity, which finishes immediately after showing it.
    Toast.makeText(this, this.getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
    this.finish()
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    // The lifecycle hook runs before the superclass, as in the other three lifecycle overrides.
    LifecycleHooks.onActivityCreated(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    this.setContentView(R.layout.activity_trip_routing)
    // Zero for both animations turns off the transition into this routing screen.
    this.overridePendingTransition(0, 0)
  }

  public override fun onResume() {
    LifecycleHooks.onActivityResumed(this)
    super.onResume()
  }

  public override fun onPause() {
    LifecycleHooks.onActivityPaused(this)
    super.onPause()
  }

  public override fun onDestroy() {
    LifecycleHooks.onActivityDestroyed(this)
    super.onDestroy()
  }

  companion object {
    @JvmStatic
    fun newIntent(context: Context, tripId: String): Intent {
      // IntentUtils adds the trip id under one key, and a boolean flag set to true is then added
      // under another.
      val intent = IntentUtils.createIntent(context,
    TripRoutingActivity::class.java, StringDecoder.decode("ihTc"), tripId)
      intent.putExtra(StringDecoder.decode("ihTO"), true)
      return intent }

    /**
     * This intent carries only the deep link route parcelable and no trip id or flag.
     */
    fun newIntentForDeepLink(context: Context, deepLinkRoute: DeepLinkRoute.Trips): Intent {
      val intent = Intent(context, TripRoutingActivity::class.java)
      intent.putExtra(StringDecoder.decode("ihT2"), deepLinkRoute)
      return intent }

    /**
     * JvmField exposes these keys as plain static fields to Java callers. They are decoded once,
     * when the companion object is first loaded.
     */
    @JvmField
    val EXTRA_KEY_PRIMARY: String = StringDecoder.decode("ihTT")

    @JvmField
    val EXTRA_KEY_SECONDARY: String = StringDecoder.decode("ihTy")

    @JvmField
    val EXTRA_KEY_TERTIARY: String = StringDecoder.decode("ihTX")
  }
}
