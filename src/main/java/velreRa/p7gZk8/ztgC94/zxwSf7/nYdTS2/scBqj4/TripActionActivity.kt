/*
 * Web checkout screen that ends itself when the booking reference changes. That callback logs a
 * MissingValueException, hands navigation to the interceptor with this activity, and closes the
 * screen. createIntent passes the URL and a navigation flag through ActivityIntents, and every
 * lifecycle callback is mirrored to ActivityLifecycleHelper.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.scBqj4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.travel.mobile.error.MissingValueException
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseGlobalCheckoutActivity
import runtime.strings.StringDecoder
import runtime.lifecycle.hooks.ActivityLifecycleHelper
import unnamed.ActivityIntents
import unnamed.AnalyticsPage
import unnamed.Logger

class TripActionActivity : BaseGlobalCheckoutActivity() {

    override fun screenKind() = AnalyticsPage.ScreenKind.WEB

    override fun onBookingReferenceChanged(bookingReference: String, tripId: String) {
        // The new reference and trip id are not used; the change is only logged, then the
        // interceptor navigates and the screen closes with true.
        Logger.e(MissingValueException(StringDecoder.decode("qUTx")))
        interceptor.navigate(this)
        closeScreen(true)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityLifecycleHelper.onCreate(this, bundle)
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL goes in through ActivityIntents, and the navigation flag is stored as a
            // separate boolean extra.
            val intent = ActivityIntents.create(context, TripActionActivity::class.java, StringDecoder.decode("qUTA"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("qUTc"), enableNavigation)
            return intent
        }
    }

}
