/*
 * Runs a trip action checkout on top of BaseGlobalCheckoutActivity, adding an intent factory,
 * lifecycle reporting and the handling of a selected trip action. newIntent builds the Intent
 * through createCommonIntent with the URL and a boolean navigation extra. onCreate calls
 * ActivityLifecycleHelper after super, while onPause, onResume and onDestroy call it before super.
 */
package com.travel.app.trips.cutover.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.common.interceptor.Navigator
import runtime.strings.StringDecoder
import runtime.lifecycle.ActivityLifecycleHelper
import client.mobile.app.web.checkout.BaseGlobalCheckoutActivity
import com.travel.app.error.MissingExtraException
import unnamed.ScreenId
import unnamed.TG5
import unnamed.createCommonIntent
import kotlin.jvm.JvmStatic

/**
 * An activity for the checkout of a trip action.
 */
public class TripActionActivity : BaseGlobalCheckoutActivity() {

    public companion object {
        /**
         * @return an intent to start the activity with
         */
        @JvmStatic public fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            return createCommonIntent(context, TripActionActivity::class.java, StringDecoder.decode("rDtrL"), cutoverUrl)
                    .putExtra(StringDecoder.decode("rDtrZ"), enableNavigation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

    /**
     * When a trip action is selected, a new MissingExtraException goes to TG5.e.
     * navigator.navigate is then called with this activity, and finishCheckout(true) follows, so
     * the checkout ends only after navigation has been started.
     */
    override fun onTripActionSelected(bookingReference: String, tripId: String) {
        TG5.e(MissingExtraException(StringDecoder.decode("rDtrR")))
        navigator.navigate(this)
        finishCheckout(true)
    }

    override fun getTrackingScreen(): ScreenId.Type = ScreenId.Type.DEFAULT
}
