/*
 * Rail variant of the global checkout screen. A caller builds its launch intent from a cutover URL
 * and a navigation flag. The inherited checkout flow then calls back into this class to open a
 * train booking confirmation, or to log and show an error. Each lifecycle callback is also
 * reported to LifecycleHooks.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.pS19j8

import android.content.Context
import android.content.Intent
import android.os.Bundle

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType
import alleNex.naXzU1.lNogk7.ciCOE7.bpjKQ4.BaseGlobalCheckoutActivity
import alleNex.naXzU1.lNogk7.ciCOE7.fRakU3.BookingConfirmationActivity

import unnamed.Analytics
import unnamed.ConfirmationCategory
import unnamed.IntentFactory

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // Builds the base intent through IntentFactory with the URL, then adds the navigation
            // flag as a boolean extra on that same intent.
            return IntentFactory.create(context, RailGlobalCheckoutActivity::class.java, StringDecoder.decode("PU6"), cutoverUrl).apply {
                putExtra(StringDecoder.decode("PUr"), enableNavigation)
            }
        }
    }

    override val screenName: Analytics.Screen
        get() = Analytics.Screen.RAIL_CHECKOUT

    override fun showBookingConfirmation(bookingReference: String, tripId: String) {
        // The booking is flagged complete only after the confirmation screen has been started.
        startActivity(BookingConfirmationActivity.createIntent(this, bookingReference, TripEventType.TRAIN, tripId))
        setBookingCompleted(true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleHooks.onActivityCreated(this, savedInstanceState)
    }

    public override fun onDestroy() {
        LifecycleHooks.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        LifecycleHooks.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        LifecycleHooks.onActivityResumed(this)
        super.onResume()
    }

    override fun showError(errorMessage: String?) {
        // The error is logged under the rail category before it is shown, and the same message,
        // which may be null, is passed to both calls.
        tracker().trackEvent(ConfirmationCategory.RAIL, StringDecoder.decode("PUM"), errorMessage)
        displayError(errorMessage, false)
    }
}
