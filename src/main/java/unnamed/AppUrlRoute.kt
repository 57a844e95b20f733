/*
 * The sealed result of routing a link, so a when over it can cover both cases without an else.
 */
package unnamed

import android.net.Uri

/**
 * Where a link tapped in the app leads: a screen of the app (its own deep-link scheme) or a page
 * outside it.
 */
sealed class AppUrlRoute {
    data class Internal(val uri: Uri) : AppUrlRoute()
    data class External(val url: String) : AppUrlRoute()
}
