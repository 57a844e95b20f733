/*
 * Checkout-based activity for trip actions that reports each lifecycle step to ActivityTracker and
 * builds its launch intent from a cutover URL and a navigation flag.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.fcEt34

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.common.interceptor.route

import com.travel.app.errors.MissingExtraException
import com.client.app.ui.cutover.BaseGlobalCheckoutActivity

import com.travel.runtime.lifecycle.ActivityTracker
import com.travel.runtime.strings.StringDecoder

import unnamed.CutoverCallbacks
import unnamed.ErrorLogger
import unnamed.IntentBuilder

class TripActionActivity : BaseGlobalCheckoutActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ActivityTracker.trackCreate(this, savedInstanceState)
	}

	override fun onDestroy() {
		ActivityTracker.trackDestroy(this)
		super.onDestroy()
	}

	override fun onResume() {
		ActivityTracker.trackResume(this)
		super.onResume()
	}

	override fun onTripBooking(bookingReference: String, tripId: String) {
		// On a booking callback it reports a MissingExtraException, hands control to route with
		// the interceptor, then marks the screen as loading.
		ErrorLogger.report(MissingExtraException(StringDecoder.decode("Wo5H")))
		route(interceptor, this)
		isLoading = true
	}

	override fun onPause() {
		ActivityTracker.trackPause(this)
		super.onPause()
	}

	override fun getScreenId(): CutoverCallbacks.ScreenId {
		return CutoverCallbacks.ScreenId.TRIP_ACTIONS
	}

	companion object {
		@JvmStatic
		fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
			// The URL and the flag go in under separate decoded keys, the same shape as the hotel
			// conversation intent.
			return IntentBuilder.create(context, TripActionActivity::class.java, StringDecoder.decode("Wo5t"), cutoverUrl).putExtra(StringDecoder.decode("Wo53"), enableNavigation)
		}
	}
}
