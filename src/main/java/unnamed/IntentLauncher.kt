/*
 * Thin forwarders for the screens: connectivity goes to NetworkUtils, keyboard hiding goes to
 * keyboard.KeyboardUtils, web pages go to UrlLauncher as a string, and shares go to a system
 * chooser. The @JvmStatic members let Java callers reach them without INSTANCE.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dravavo.app.util.NetworkUtils

/** The device's network state and keyboard, as the search forms use them; the pages and shares that the navigator hands to other apps. */
object IntentLauncher {

    @JvmStatic
    fun isConnected(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) = keyboard.KeyboardUtils.hide(context, view)

    /** A web page, in the browser. */
    @JvmStatic
    fun openWeb(activity: Activity, uri: Uri) = UrlLauncher.open(activity, uri.toString())

    /** The airline's check-in page for the booking, in the browser. */
    @JvmStatic
    fun openFlightCheckIn(
        activity: Activity,
        checkInUrl: String,
        confirmationNumber: String?,
        airlineCode: String?,
        firstName: String?,
        lastName: String?
    ) {
        // The check-in page opens at checkInUrl exactly as given, through openWeb and so through
        // UrlLauncher.
        openWeb(activity, Uri.parse(checkInUrl))
    }

    /** The text, to the app that the user picks to share it with. */
    @JvmStatic
    fun shareContent(activity: Activity, content: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
        // The chooser lets the user pick the receiving app each time; content may be null, and the
        // text extra is then null too.
        activity.startActivity(Intent.createChooser(send, null))
    }
}
