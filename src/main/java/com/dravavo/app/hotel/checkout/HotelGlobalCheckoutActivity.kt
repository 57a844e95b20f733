/*
 * Keeps CheckoutWebViewActivity's behaviour as it is and adds only a static factory that names
 * this class as the activity to start.
 */
package com.dravavo.app.hotel.checkout

import android.content.Context
import android.content.Intent
import unnamed.CheckoutWebViewActivity

/**
 * The check-out of a hotel room: the back end's check-out page, opened with the signed-in
 * traveller's token (the booking hand-over of the rooms list).
 */
class HotelGlobalCheckoutActivity : CheckoutWebViewActivity() {

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, showLoading: Boolean): Intent =
            CheckoutWebViewActivity.createIntent(context, HotelGlobalCheckoutActivity::class.java, cutoverUrl, showLoading)
    }
}
