/*
 * Rail-specific checkout screen built on a shared checkout base. It routes a completed booking to
 * the confirmation screen as a train event, records and shows booking errors, and reports each
 * lifecycle step to ActivityTracker. Callers build its intent with createIntent, passing the
 * checkout URL and a navigation flag.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.eYo8h8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import renvoRix.j40Dc9.kbeXT6.cZK095.kGID70.BookingConfirmationActivity
import com.client.app.ui.cutover.BaseGlobalCheckoutActivity
import app.trips.model.TripEventType
import guard.lifecycle.ActivityTracker
import guard.strings.StringDecoder
import unnamed.AnalyticsKeys
import unnamed.AppTheme.ScreenId
import unnamed.IntentBuilder

class RailGlobalCheckoutActivity : BaseGlobalCheckoutActivity() {

    override fun openBookingConfirmation(bookingReference: String, tripId: String) {
        startActivity(
            BookingConfirmationActivity.newIntent(
                this,
                bookingReference,
                TripEventType.TRAIN,
                tripId
            )
        )
        // The confirmation screen is started first, then the checkout is finished with true.
        finishCheckout(true)
    }

    override fun onBookingError(errorMessage: String?) {
        // The error message is logged to analytics under the rail-checkout key before it is shown
        // to the user.
        analytics.trackEvent(AnalyticsKeys.RAIL_CHECKOUT, StringDecoder.decode("WWEM"), errorMessage)
        showError(errorMessage, false)
    }

    override fun getTripTheme(): ScreenId {
        return ScreenId.RAIL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.trackCreate(this, savedInstanceState)
    }

    /**
     * Tracking happens before super in onResume, onPause and onDestroy, but after super in
     * onCreate.
     */
    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            val intent = IntentBuilder.build(
                context,
                RailGlobalCheckoutActivity::class.java,
                StringDecoder.decode("WWEq"),
                cutoverUrl
            )
            intent.putExtra(StringDecoder.decode("WWEs"), enableNavigation)
            return intent
        }
    }
}
