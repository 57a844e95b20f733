/*
 * Turns the message into one URI and hands its text to the home screen's view model as a deep
 * link.
 */
package messaging

import android.net.Uri
import com.dravavo.app.home.HomeActivity

/**
 * Opens what a tapped push message is about: its link where it has one, else the app's link of its
 * type and item (dravavo://<type>/<id>).
 */
object PushNotificationRouter {
    @JvmStatic
    fun open(activity: HomeActivity, type: String, itemId: String?, source: String, link: String?, title: String?) {
        // An empty link counts as none, so the URI is then built from the type and item id.
        val uri = if (!link.isNullOrEmpty()) {
            Uri.parse(link)
        } else {
            Uri.Builder().scheme("dravavo").authority(type).appendPath(itemId ?: "").build()
        }
        activity.getViewModel().loadDeeplink(uri.toString())
    }
}
