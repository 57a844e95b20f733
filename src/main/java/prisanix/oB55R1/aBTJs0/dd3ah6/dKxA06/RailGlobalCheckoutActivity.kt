/*
 * Rail checkout screen built on the shared global checkout base activity. A payment error is
 * tracked under the rail key and then shown to the user. A confirmed booking opens the
 * confirmation screen for a train trip, sets RESULT_CANCELED and marks checkout as completed.
 * Leaving by back or up sets RESULT_OK instead. Each lifecycle callback reports to
 * ActivityLifecycleHelper: after super for create and resume, and before super for pause and
 * destroy.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.dKxA06

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import prisanix.oB55R1.aBTJs0.dL9f59.hzbO63.BookingConfirmationActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.BaseGlobalCheckoutActivity
import app.trips.model.booking.TripEventType
import protection.runtime.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.IntentUtils
import unnamed.PageTracking
import unnamed.TrackingKeys

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {
    /**
     * The error message may be null and is passed as-is both to the tracker and to
     * showErrorMessage, along with the flag false.
     */
    override fun onPaymentError(errorMessage: String?) {
        tracker().trackError(
                TrackingKeys.RAIL,
                StringDecoder.decode("mMMMx"),
                errorMessage)
        showErrorMessage(errorMessage, false)
    }

    override val b5PageType: PageTracking.PageType
        get() = PageTracking.PageType.RAIL

    override fun onBookingConfirmed(bookingReference: String, tripId: String) {
        startActivity(BookingConfirmationActivity.createIntent(
                this,
                bookingReference,
                TripEventType.TRAIN,
                tripId))

        // A completed booking reports RESULT_CANCELED, while back and up report RESULT_OK, so the
        // caller can tell a finished checkout from one the user left.
        this.setResult(Activity.RESULT_CANCELED)
        setCheckoutCompleted(true)
    }

    /**
     * The result is set before delegating, so it is in place when the activity finishes through up
     * navigation.
     */
    override fun navigateUpTo(upIntent: Intent?): Boolean {
        setResult(Activity.RESULT_OK)
        return super.navigateUpTo(upIntent)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // capture back button click event and set the result and allow the activity to finish
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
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

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent = IntentUtils.intentWithExtra(context, RailGlobalCheckoutActivity::class.java, StringDecoder.decode("mMMMm"), cutoverUrl).apply {
            putExtra(StringDecoder.decode("mMMMK"), enableNavigation)
        }
    }
}
