/*
 * An activity on the TRIP_ACTION screen built on BaseGlobalCheckoutActivity. It reports each
 * lifecycle callback to ScreenTracker. When a trip action arrives, it logs an error, navigates
 * through router, and finishes with a true result. createIntent packs the URL and a navigation
 * flag into the launching intent.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8.cPjPV5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bradaDex.mhbkg9.dnW4C8.bCeKt6.aoFKW4.BaseGlobalCheckoutActivity
import com.travel.app.error.CheckoutException
import runtime.lifecycle.ScreenTracker
import runtime.strings.StringDecoder
import timber.log.Timber
import unnamed.AppScreens
import unnamed.IntentHelper

class TripActionActivity : BaseGlobalCheckoutActivity() {

    override fun getScreen(): AppScreens.Screen {
        return AppScreens.Screen.TRIP_ACTION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking runs after super.onCreate but before super in destroy, pause and resume.
        ScreenTracker.trackCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ScreenTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ScreenTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ScreenTracker.trackResume(this)
        super.onResume()
    }

    /**
     * Every call logs a CheckoutException through Timber and then navigates. Only after that does
     * the activity finish with result true, so navigation starts before this activity closes.
     */
    override fun onTripAction(bookingReference: String, tripId: String) {
        Timber.e(CheckoutException(StringDecoder.decode("vB0M")))
        router.navigate(this)
        finishWithResult(true)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL is passed to IntentHelper.newIntent under an encoded key, and the navigation
            // flag is then added as a boolean extra.
            val intent = IntentHelper.newIntent(context, TripActionActivity::class.java, StringDecoder.decode("vB0t"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("vB02"), enableNavigation)
            return intent
        }
    }
}
