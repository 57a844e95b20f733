/*
 * A checkout screen opened under the trips drawer entry, built on BaseGlobalCheckoutActivity,
 * which runs the flow itself. newIntent puts the cutover URL and a navigation flag into the
 * intent. The class reacts to booking completion and keeps ToastManager in step with the activity
 * lifecycle.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.checkout.cutback.BaseGlobalCheckoutActivity
import com.travel.app.errors.ApiException
import protection.crypto.StringDecoder
import app.core.runtime.ToastManager
import unnamed.DrawerMenu
import unnamed.IntentHelper
import unnamed.Logger

class TripActionActivity : BaseGlobalCheckoutActivity() {

    override fun getCurrentMenuEntry() = DrawerMenu.MenuEntry.TRIPS

    // Reaching this callback is reported as an error; the trip actions are then opened and the screen closed.
    override fun onBookingCompleted(bookingReference: String, tripId: String) {
        Logger.error(ApiException(StringDecoder.decode("PVXPu")))
        navigator.openTripActions(this)
        closeAndDispatch(true)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL and the enableNavigation flag are stored under separate decoded keys; the
            // flag is a plain Boolean extra.
            return IntentHelper.buildIntent(context, TripActionActivity::class.java, StringDecoder.decode("PVXPR"), cutoverUrl)
                    .putExtra(StringDecoder.decode("PVXP8"), enableNavigation)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastManager.onActivityCreated(this, savedInstanceState)
    }

    override fun onResume() {
        // ToastManager is attached before super.onResume. It is told of pause and destroy before
        // super runs, while in onCreate super runs first.
        ToastManager.attachActivity(this)
        super.onResume()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }
}
