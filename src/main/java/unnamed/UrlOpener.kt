/*
 * The same VIEW-intent launch as UrlLauncher, written as an Activity extension.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

fun Activity.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
