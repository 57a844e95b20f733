/*
 * Hosts rail checkout on top of the shared global checkout screen, adding the confirmation
 * hand-off, error tracking and lifecycle notifications. A checkout is started through
 * newCutoverIntent, which passes a URL and a navigation flag as extras.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.owM375

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.BaseGlobalCheckoutActivity
import pelroLin.j2pY49.qOUUj5.hCee85.zB8dY6.BookingConfirmationActivity
import com.travel.app.common.model.response.trip.TripEventType
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.Analytics
import unnamed.EventCategory

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {

    override fun getScreenName() = Analytics.Screen.RAIL

    /**
     * Opens the confirmation screen for a train trip first, then ends checkout with a true flag.
     */
    override fun onBookingCompleted(bookingReference: String, tripId: String) {
        startActivity(
            BookingConfirmationActivity.LAUNCHER.createIntent(
                this,
                bookingReference,
                TripEventType.TRAIN,
                tripId
            )
        )
        finishCheckout(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is notified after the base class finishes creating, but before super in
        // pause, resume and destroy.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun showCheckoutError(errorMessage: String?) {
        // Logs the error under the rail category before showing it with a false flag.
        getTracker().trackError(EventCategory.RAIL, StringDecoder.decode("hpH"), errorMessage)
        showError(errorMessage, false)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use RailGlobalCheckoutActivity.newCutoverIntent without the
         * Companion qualifier.
         */
        @JvmStatic
        fun newCutoverIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent =
            Intent(context, RailGlobalCheckoutActivity::class.java).apply {
                putExtra(StringDecoder.decode("hpL"), cutoverUrl)
                putExtra(StringDecoder.decode("hpV"), enableNavigation)
            }
    }
}
