/*
 * Lets Coil ask ConnectivityManager whether the active network is connected or connecting; with no
 * active network it reports offline.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ConnectivityManager

import coil3.network.ConnectivityChecker

@SuppressLint("MissingPermission")
internal class NetworkConnectivityChecker(
        private val connectivityManager: ConnectivityManager
) : ConnectivityChecker {

    override fun isOnline(): Boolean {
        return connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }
}
