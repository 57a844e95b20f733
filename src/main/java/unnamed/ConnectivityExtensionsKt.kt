@file:RequiresApi(21)

package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Returns capabilities for the specified [Network]
 */
@DoNotInline
fun ConnectivityManager.networkCapabilitiesFor(network: Network?): NetworkCapabilities? = this.getNetworkCapabilities(network)

/**
 * Returns true if the network has the specified capability.
 */
@DoNotInline
fun NetworkCapabilities.supportsCapability(capability: Int): Boolean = this.hasCapability(capability)

/**
 * Unregister a previously registered [ConnectivityManager.NetworkCallback]
 */
@DoNotInline
fun ConnectivityManager.unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) = this.unregisterNetworkCallback(networkCallback)
