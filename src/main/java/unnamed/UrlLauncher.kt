/*
 * Hands a URL to the system as a VIEW intent; startActivity throws when no installed app can
 * handle it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens a URL outside the app, in the browser or the app that handles it. */
object UrlLauncher {
    @JvmStatic
    fun open(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
