/*
 * Rail checkout screen built on the shared global checkout activity, adding rail analytics, result
 * codes and lifecycle forwarding. Back and up navigation set RESULT_OK before leaving, while
 * cancelling sets RESULT_CANCELED and closes checkout. A confirmed booking opens the train booking
 * confirmation and then takes the cancel path. Each lifecycle callback is forwarded to
 * ActivityEventDispatcher, after super on create and before super on pause, resume and destroy.
 * Callers build the launch intent through createIntent, which adds a navigation flag to the
 * cutover intent.
 */
package com.travel.app.rail.results

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.travel.mobile.checkout.cutover.BaseGlobalCheckoutActivity
import com.travel.app.common.confirmation.BookingConfirmationActivity
import app.travel.core.booking.model.api.trip.TripEventType
import runtime.hooks.lifecycle.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.CutoverIntentFactory
import unnamed.EventCategory
import unnamed.ScreenTracking

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {
    override fun getAnalyticsScreen() = ScreenTracking.Screen.RAIL

    override fun cancelCheckout() {
        setResult(Activity.RESULT_CANCELED)
        closeCheckout(true)
    }

    /**
     * Confirmation is started first. The following cancelCheckout call then closes this screen, so
     * its reported result is RESULT_CANCELED.
     */
    override fun onBookingConfirmed(bookingReference: String, tripId: String) {
        startActivity(
            BookingConfirmationActivity.createIntent(
                this,
                bookingReference,
                TripEventType.TRAIN,
                tripId
            )
        )
        cancelCheckout()
    }

    override fun showError(errorMessage: String?) {
        // The error is logged under the rail category with a null-tolerant message before it is
        // shown to the user.
        analytics().trackEvent(EventCategory.RAIL, StringDecoder.decode("Uko"), errorMessage)

        showErrorMessage(errorMessage, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super finishes the activity, because a result set after
        // finishing would not reach the caller.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Up navigation reports the same OK result as the back button.
     */
    override fun navigateUpTo(upIntent: Intent?): Boolean {
        setResult(Activity.RESULT_OK)
        return super.navigateUpTo(upIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            cutoverUrl: String,
            enableNavigation: Boolean
        ): Intent {
            // The shared factory creates the base cutover intent for this class and URL, and the
            // navigation flag is added on top of it.
            return CutoverIntentFactory.createIntent(
                context,
                RailGlobalCheckoutActivity::class.java,
                StringDecoder.decode("Ukl"),
                cutoverUrl
            ).apply {
                putExtra(StringDecoder.decode("UkH"), enableNavigation)
            }
        }
    }
}
