/*
 * Runs the checkout screen inherited from BaseGlobalCheckoutActivity with the default page style,
 * and reports each create, resume, pause and destroy to ActivityLifecycleTracker. When a booking
 * confirmation arrives, it logs an error, passes itself to the base class's interceptor and ends
 * checkout with true. newIntent builds the launching intent with the url and the navigation flag.
 */
package elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59

import android.content.Context
import android.content.Intent
import android.os.Bundle

import elrolia.cYYl96.wCJe34.uZNge8.bYE485.BaseGlobalCheckoutActivity
import travel.mobile.app.exception.MissingExtraException

import guard.lifecycle.ActivityLifecycleTracker
import support.strings.StringDecoder

import unnamed.Intents as IntentBuilder
import unnamed.Log
import unnamed.PageStyle

/**
 * Activity class responsible for displaying the GC experience.
 */
class TripActionActivity : BaseGlobalCheckoutActivity(){

    public override fun getPageStyle(): PageStyle.Style {
        return PageStyle.Style.DEFAULT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
    }

    /**
     * On destroy and pause the tracker is called before super, while on create and resume it is
     * called after super.
     */
    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun openBookingConfirmation(bookingReference: String, tripId: String) {
        Log.e(MissingExtraException(StringDecoder.decode("3DkV")))
        interceptor.intercept(this)
        finishCheckout(true)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The url is stored under the encoded extra key that the base class's cut-over presenter
            // reads it from.
            val intent = IntentBuilder.buildIntent(context, TripActionActivity::class.java, StringDecoder.decode("33NDX"), cutoverUrl)
            // The navigation flag is stored as a boolean extra under a different encoded key from
            // the url.
            intent.putExtra(StringDecoder.decode("3DkL"), enableNavigation)
            return intent
        }
    }
}
