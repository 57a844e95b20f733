/*
 * Deletes everything the app's web views stored through the web storage APIs, for every origin.
 */
package unnamed

import android.webkit.WebStorage

/** Drops what the web pages stored (their local storage), once a web screen is gone. */
object ViewCleaner {
    @JvmStatic
    fun clear() = WebStorage.getInstance().deleteAllData()
}
