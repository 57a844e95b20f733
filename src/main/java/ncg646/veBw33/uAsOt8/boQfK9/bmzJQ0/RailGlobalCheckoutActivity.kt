/*
 * Rail checkout screen that reuses the shared global checkout flow and adds rail outcomes. A
 * completed booking opens the confirmation screen as a train trip and ends checkout, while an
 * error is tracked and then shown. Lifecycle callbacks are reported to LifecycleTracker, and
 * leaving by back or up sets RESULT_OK for the caller.
 */
package ncg646.veBw33.uAsOt8.boQfK9.bmzJQ0

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.BaseGlobalCheckoutActivity
import ncg646.veBw33.uAsOt8.bX7is3.nHUc74.BookingConfirmationActivity
import app.travel.mobile.trips.model.response.card.TripEventType
import runtime.lifecycle.LifecycleTracker
import runtime.strings.StringDecoder
import unnamed.IntentFactory
import unnamed.ScreenInfo
import unnamed.TrackingEvent

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {

    override fun onBookingCompleted(bookingReference: String, tripId: String) {
        val intent: Intent = BookingConfirmationActivity
            .createIntent(this, bookingReference, TripEventType.TRAIN, tripId)

        startActivity(intent)
        // Confirmation is started before checkout finishes, so the new screen is launched while
        // this activity still exists.
        finishCheckout(true)
    }

    override fun onCheckoutError(errorMessage: String?) {
        // The event is tracked before the error is shown, so it is recorded even when errorMessage
        // is null.
        tracker().trackEvent(TrackingEvent.ERROR, StringDecoder.decode("ZZ0c"), errorMessage)
        showError(errorMessage, false)
    }

    override fun lineOfBusiness(): ScreenInfo.LineOfBusiness {
        return ScreenInfo.LineOfBusiness.RAIL
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        LifecycleTracker.onActivityCreated(this, bundle)
    }

    override fun onPause() {
        LifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onDestroy() {
        LifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super so it is in place when the activity finishes;
        // navigateUpTo below does the same.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun navigateUpTo(upIntent: Intent?): Boolean {
        setResult(Activity.RESULT_OK)
        return super.navigateUpTo(upIntent)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // IntentFactory stores cutoverUrl under one key, then enableNavigation is added as a
            // boolean extra.
            val intent =
                IntentFactory.create(context, RailGlobalCheckoutActivity::class.java, StringDecoder.decode("ZZ0LR"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("ZZ0LQ"), enableNavigation)
            return intent
        }
    }
}
