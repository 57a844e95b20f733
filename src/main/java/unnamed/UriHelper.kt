/*
 * Android URI path helpers: the decoded path segments, and the URI's string with its fragment
 * dropped.
 */
package unnamed

import android.net.Uri

object UriHelper {
    /** The decoded segments of the URI's path. */
    @JvmStatic
    fun segments(uri: Uri): List<String> = uri.pathSegments
}

/** The URI as a URL without its fragment. */
fun Uri.toUrlString(): String = buildUpon().fragment(null).build().toString()
