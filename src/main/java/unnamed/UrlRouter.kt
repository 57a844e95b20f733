/*
 * Routes a URL by its scheme alone.
 */
package unnamed

import android.net.Uri

/**
 * Tells the app's own links (scheme androidAction, which DeepLinkRouterActivity opens) from the
 * others.
 */
class UrlRouter {
    fun route(url: String): AppUrlRoute {
        val uri = Uri.parse(url)
        // The match ignores case, so ANDROIDACTION links are internal too. A URL without a scheme
        // has a null scheme and is external.
        return if (APP_SCHEME.equals(uri.scheme, ignoreCase = true)) AppUrlRoute.Internal(uri) else AppUrlRoute.External(url)
    }

    companion object {
        const val APP_SCHEME = "androidAction"
    }
}
