/*
 * Gathers the device-facing helpers that screens call. isNetworkAvailable asks ConnectivityManager
 * for the active network's capabilities, and shouldRunChecks combines that answer with the
 * signed-in state. openStore tries the store app first and falls back to openUrl with the web
 * listing.
 */
package helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.dravavo.app.manager.DravavoApplication

/** What the navigation's screens ask of the device: the network, the store, a browser. */
object AppHelper {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null result, for example when there is no active network, counts as no network at all.
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        // Only the internet capability decides the answer; the network's other capabilities are
        // not looked at.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The start-up checks (app update, Play services) run only for a signed-in user on the network. */
    @JvmStatic
    fun shouldRunChecks(context: Context): Boolean =
        DravavoApplication.getComponent(context).authManager.isLoggedIn && isNetworkAvailable(context)

    /** The app checks for its updates; the configuration gives the latest version. */
    @JvmStatic
    fun isUpdateCheckEnabled(): Boolean = true

    /** The app's page in the store, or on the web where no store app is installed. */
    @JvmStatic
    fun openStore(activity: Activity) {
        val packageName = activity.packageName
        try {
            // The market scheme is handled by a store app, and without one startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Opens the same listing on the web through openUrl, so a browser can show it.
            openUrl(activity, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /** Opens the URL in the browser; nothing happens for none. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String?) {
        // A blank but non-empty string passes this check and goes on to startActivity.
        if (url.isNullOrEmpty()) {
            return
        }
        // Nothing is caught here, so an ActivityNotFoundException from a URL no app can open
        // reaches the caller; only openStore catches it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
