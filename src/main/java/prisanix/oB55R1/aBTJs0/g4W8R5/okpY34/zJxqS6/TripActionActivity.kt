/*
 * Runs a trip action flow on the global checkout screen, opened through createIntent with a URL
 * and a navigation flag. When the flow reports completion, it records a MessageException with the
 * logger, lets the inherited interceptor navigate, then finishes checkout with true. Lifecycle
 * events are forwarded to ActivityLifecycleHelper around the superclass calls.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.zJxqS6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.BaseGlobalCheckoutActivity
import app.travel.client.errors.MessageException
import runtime.monitor.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.IntentFactory
import unnamed.Logger
import unnamed.NavigationType

class TripActionActivity : BaseGlobalCheckoutActivity() {

    override fun getNavigationType(): NavigationType.Kind {
        return NavigationType.Kind.CUTOVER
    }

    /**
     * The booking reference and trip id passed in are not used here.
     */
    override fun onTripActionComplete(bookingReference: String, tripId: String) {
        Logger.instance.error(MessageException(StringDecoder.decode("mMQmi")))
        interceptor.navigate(this)
        finishCheckout(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // Built the same way as the hotel screen's intent: the URL goes in through
            // IntentFactory under one decoded key and the flag under another.
            val intent = IntentFactory.create(
                context, TripActionActivity::class.java,
                StringDecoder.decode("mMQm3"), cutoverUrl
            )
            intent.putExtra(StringDecoder.decode("mMQmH"), enableNavigation)
            return intent
        }
    }
}
