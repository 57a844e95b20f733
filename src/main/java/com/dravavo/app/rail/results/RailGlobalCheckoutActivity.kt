/*
 * Rail checkout screen built on BaseGlobalCheckoutActivity, adding lifecycle hooks and
 * rail-specific finishing. A completed booking opens BookingConfirmationActivity as a TRAIN event
 * and then calls finishAndRestart(true). Returning a result first logs a RAIL analytics event with
 * the booking id, then leaves the rest to the base class.
 */
package com.dravavo.app.rail.results

import analytics.ProductLine
import android.os.Bundle
import com.dravavo.app.common.confirmation.BookingConfirmationActivity
import com.dravavo.app.common.cutover.BaseGlobalCheckoutActivity
import com.dravavo.app.trips.model.response.event.TripEventType
import protection.lifecycle.ActivityLifecycleHooks
import protection.strings.EncodedStrings

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {
    override fun getNavigationItemId(): Int {
        return 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hooks run after super here, but before super in onPause and onResume.
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun showBookingConfirmation(
        bookingId: String,
        finalRailPrice: String
    ) {
        startActivity(BookingConfirmationActivity.createIntent(this, bookingId, TripEventType.TRAIN))
        // Called after the confirmation screen has been started, so that launch is not cut off by
        // the restart.
        finishAndRestart(true)
    }

    override fun returnResultAndFinish(bookingId: String?) {
        // bookingId may be null and is logged as it is.
        getAnalyticsTracker().trackEvent(ProductLine.RAIL, EncodedStrings.decode("27215"), bookingId)
        super.returnResultAndFinish(bookingId)
    }
}
