/*
 * Only supplies an intent factory: it passes this class to CheckoutWebViewActivity.createIntent,
 * together with the cutover URL and the loading flag, and inherits the page handling. @JvmStatic
 * lets Java callers call it as a static method.
 */
package com.dravavo.app.car.checkout

import android.content.Context
import android.content.Intent
import unnamed.CheckoutWebViewActivity

/**
 * The check-out of a booked car: the back end's check-out page, opened with the signed-in
 * traveller's token (the booking hand-over of the car details screen).
 */
class CarGlobalCheckoutActivity : CheckoutWebViewActivity() {

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, showLoading: Boolean): Intent =
            CheckoutWebViewActivity.createIntent(context, CarGlobalCheckoutActivity::class.java, cutoverUrl, showLoading)
    }
}
