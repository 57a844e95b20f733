/*
 * Runs the rail checkout inside the shared global-checkout base activity and supplies only the
 * rail-specific parts. createIntent carries the cutover URL and a navigation flag. A finished
 * booking is handed to the booking confirmation screen. Errors are tracked under the rail event
 * before they are shown, and each lifecycle step is also reported to ActivityLifecycleHelper. The
 * base class calls the overridden hooks.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.aURNr2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import protection.strings.StringDecoder
import protection.lifecycle.ActivityLifecycleHelper
import client.mobile.app.web.checkout.BaseGlobalCheckoutActivity
import miriNor.op9R06.wPcVo0.bUUQP8.lI3bS7.BookingConfirmationActivity
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import unnamed.IntentFactory
import unnamed.ScreenId
import unnamed.TrackingEvent

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {
    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL is passed to IntentFactory.create together with a key, and the navigation
            // flag is then added as a boolean extra on the returned intent.
            val intent = IntentFactory.create(context, RailGlobalCheckoutActivity::class.java, StringDecoder.decode("rrBn"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("rrB2"), enableNavigation)
            return intent
        }
    }

    override fun showBookingConfirmation(bookingReference: String, tripId: String) {
        // The confirmation screen is started before the booking is marked complete, and
        // TripEventType.TRAIN marks the trip as a train trip.
        startActivity(BookingConfirmationActivity.createIntent(this, bookingReference, TripEventType.TRAIN, tripId))
        setBookingComplete(true)
    }

    override fun getScreenType(): ScreenId.Type = ScreenId.Type.RAIL

    override fun showError(errorMessage: String?) {
        // The error is sent to tracking before it is displayed, and a null message is passed
        // unchanged to both calls.
        getTracking().trackError(TrackingEvent.RAIL, StringDecoder.decode("rrBD"), errorMessage)
        displayError(errorMessage, false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is notified after super in onCreate, but before super in onDestroy, onPause
        // and onResume.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }
}
