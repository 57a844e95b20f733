/*
 * Runs a global checkout flow for trip actions, adding a toolbar style, a launch intent builder
 * and a showTrip override. createIntent stores the URL and a navigation flag in the intent.
 * Lifecycle callbacks are mirrored to ActivityEventDispatcher, after super on create and before
 * super otherwise.
 */
package com.travel.app.trips.summary.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.travel.app.exception.MissingArgumentException
import com.travel.mobile.checkout.cutover.BaseGlobalCheckoutActivity
import runtime.lifecycle.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.IntentBuilder
import unnamed.Logger
import unnamed.ScreenTracking
import kotlin.jvm.JvmStatic

class TripActionActivity : BaseGlobalCheckoutActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context,
                         cutoverUrl: String,
                         enableNavigation: Boolean): Intent {
            val intent = IntentBuilder.newIntent(context, TripActionActivity::class.java, StringDecoder.decode("wU50"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("wU53"), enableNavigation)
            return intent
        }
    }

    override fun getToolbarStyle() = ScreenTracking.ToolbarStyle.TRIP_ACTIONS

    /**
     * Logs a MissingArgumentException, navigates through navigator and closes the checkout with
     * true. The bookingReference and tripId arguments are not used.
     */
    override fun showTrip(bookingReference: String, tripId: String) {
        // currently there is no way by which trip can be displayed from this activity.
        Logger.e(MissingArgumentException(StringDecoder.decode("wU54")))
        navigator.navigate(this)
        closeCheckout(true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
    }

    public override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }
}
