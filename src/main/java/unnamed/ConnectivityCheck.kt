/*
 * Asks ConnectivityManager for the active network; no active network, or one that is not
 * connected, gives false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a network to reach the back end. */
object ConnectivityCheck {
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
