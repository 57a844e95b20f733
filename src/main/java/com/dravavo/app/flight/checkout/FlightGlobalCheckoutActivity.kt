/*
 * Opens the flight check-out web page by handing this activity's class to the shared check-out web
 * view base, which does the loading. Both factories build the same intent from a cut-over URL and
 * a flag for showing the loading state.
 */
package com.dravavo.app.flight.checkout

import android.content.Context
import android.content.Intent
import unnamed.CheckoutWebViewActivity

/**
 * The check-out of a flight at a check-out link of the app's router (Navigator): the back end's
 * check-out page, opened with the signed-in traveller's token, as the car's, hotel's and rail's.
 */
class FlightGlobalCheckoutActivity : CheckoutWebViewActivity() {

    companion object {

        /**
         * Passing this class to the base factory is what makes the intent start this screen rather
         * than another check-out screen.
         */
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, showLoading: Boolean): Intent =
            CheckoutWebViewActivity.createIntent(context, FlightGlobalCheckoutActivity::class.java, cutoverUrl, showLoading)

        /** A help link's page (DeepLinkRoute.HelpUriRoute), the same page screen. */
        @JvmStatic
        fun createDeepLinkIntent(context: Context, cutoverUrl: String, showLoading: Boolean): Intent =
            createIntent(context, cutoverUrl, showLoading)
    }
}
