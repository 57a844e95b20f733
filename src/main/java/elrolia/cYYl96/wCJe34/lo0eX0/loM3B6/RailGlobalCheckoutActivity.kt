/*
 * Rail checkout screen built on the shared global checkout base. It tags errors with the rail
 * category, hands a successful booking to the confirmation screen, and reports lifecycle events to
 * ActivityLifecycleTracker. createIntent builds the launch intent carrying the checkout URL and a
 * navigation flag.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.loM3B6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEventType
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.BaseGlobalCheckoutActivity
import elrolia.cYYl96.wCJe34.uZNge8.bwemN4.BookingConfirmationActivity
import protection.lifecycle.ActivityLifecycleTracker
import protection.strings.StringDecoder
import unnamed.Analytics
import unnamed.IntentUtils
import unnamed.TripCategory

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {

    /**
     * errorMessage may be null and is passed unchanged both to the tracker, under the RAIL
     * category, and to the error display.
     */
    override fun onCheckoutError(errorMessage: String?) {
        getTracker().trackError(TripCategory.RAIL, StringDecoder.decode("Dii"), errorMessage)
        showErrorMessage(errorMessage, false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The tracker runs after super in onCreate but before super in onDestroy, onPause and
        // onResume, so it always sees a fully created activity.
        ActivityLifecycleTracker.onCreate(this, bundle)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    override fun openBookingConfirmation(bookingReference: String, tripId: String) {
        // The confirmation screen is started before finishCheckout(true), while this activity
        // still exists to launch it.
        startActivity(BookingConfirmationActivity.FACTORY.create(this, bookingReference, TripEventType.TRAIN, tripId))
        finishCheckout(true)
    }

    override fun getTrackingScreen() = Analytics.Screen.RAIL

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // IntentUtils stores the URL under a decoded key, and the navigation flag is then
            // added as a boolean extra.
            val intent = IntentUtils.create(context, RailGlobalCheckoutActivity::class.java, StringDecoder.decode("Dik"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("Dio"), enableNavigation)
            return intent
        }

    }
}
