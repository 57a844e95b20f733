/*
 * Opens an address with whatever app handles ACTION_VIEW; when none does, startActivity throws
 * ActivityNotFoundException to the caller.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

object BrowserUtils {
    /** Opens the address in the browser. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
