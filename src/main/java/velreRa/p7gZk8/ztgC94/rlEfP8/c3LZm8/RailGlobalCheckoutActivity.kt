/*
 * Runs the rail version of the shared global checkout, recording booking errors under the rail
 * tracking category and sending a confirmed booking to the train confirmation screen. It sets a
 * different activity result depending on how the user leaves, and logs each lifecycle step through
 * ActivityLifecycleHelper. createIntent builds the launch intent from a cutover URL and a
 * navigation flag.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.c3LZm8

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import velreRa.p7gZk8.ztgC94.c0nWe3.jTXjz9.BookingConfirmationActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseGlobalCheckoutActivity
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import qjSpf3.beaSO7.haizF0
import qjSpf3.monitor.lifecycle.ActivityLifecycleHelper
import unnamed.ActivityIntents
import unnamed.AnalyticsPage
import unnamed.TrackingCategory

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {
    override fun onBookingError(errorMessage: String?) {
        // The error message may be null; it is tracked and shown as given.
        analyticsTracker().trackError(TrackingCategory.RAIL, haizF0.eVb0Z2("qUUUC"), errorMessage)
        showErrorMessage(errorMessage, false)
    }

    override fun onBookingConfirmed(
        bookingReference: String,
        tripId: String
    ) {
        startActivity(BookingConfirmationActivity.newIntent(this, bookingReference, ProductType.TRAIN, tripId))
        // A finished booking returns RESULT_CANCELED, while leaving by back or up returns
        // RESULT_OK, so the caller can tell the two apart.
        setResult(Activity.RESULT_CANCELED)
        finishCheckout(true)
    }

    override val pageType: AnalyticsPage.ScreenKind
        get() = AnalyticsPage.ScreenKind.RAIL

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Set before super.onBackPressed so the result is already in place when the activity
        // finishes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun navigateUpTo(upIntent: Intent?): Boolean {
        setResult(Activity.RESULT_OK)
        return super.navigateUpTo(upIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onCreateLifecycleLog(this, savedInstanceState)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResumeLifecycleLog(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPauseLifecycleLog(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyLifecycleLog(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            cutoverUrl: String,
            enableNavigation: Boolean
        ): Intent {
            // The cutover URL goes in through ActivityIntents under one key, and the navigation
            // flag is added under another.
            return ActivityIntents.newIntent(context, RailGlobalCheckoutActivity::class.java, haizF0.eVb0Z2("qUUo"), cutoverUrl)
                .apply {
                    putExtra(haizF0.eVb0Z2("qUU2"), enableNavigation)
                }
        }
    }
}
