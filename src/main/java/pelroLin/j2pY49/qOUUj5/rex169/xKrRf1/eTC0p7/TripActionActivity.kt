/*
 * Opens a checkout-style flow for trip actions on top of BaseGlobalCheckoutActivity. createIntent
 * stores the start URL and a navigation flag in the launch intent under encoded keys. Each
 * lifecycle callback is reported to ActivityLifecycleHelper, after super on create and before
 * super on pause, resume and destroy. When a booking completes, the activity logs an error, passes
 * its router to interceptNavigation and finishes the checkout.
 */
package pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.eTC0p7

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.client.core.errors.MissingDataException
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.BaseGlobalCheckoutActivity

import com.dravavo.app.common.interceptor.interceptNavigation

import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder

import unnamed.AnalyticsScreen
import unnamed.IntentHelper
import unnamed.Logger

class TripActionActivity : BaseGlobalCheckoutActivity() {

    public override fun getAnalyticsScreen(): AnalyticsScreen.ScreenName {
        return AnalyticsScreen.ScreenName.TRIP_ACTIONS
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            val intent = IntentHelper.create(context, TripActionActivity::class.java, StringDecoder.decode("1hv4"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("1hvD"), enableNavigation)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    /**
     * The booking reference and trip id are not used. A MissingDataException is logged on every
     * completion, before navigation is intercepted and finishCheckout(true) is called.
     */
    override fun onBookingComplete(bookingReference: String, tripId: String) {
        Logger.e(MissingDataException(StringDecoder.decode("1hv1v")))
        interceptNavigation(router, this)
        finishCheckout(true)
    }
}
