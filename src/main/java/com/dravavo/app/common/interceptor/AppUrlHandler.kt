/*
 * Sorts a URL into a web page or an unhandled link by its scheme.
 */
package com.dravavo.app.common.interceptor

import android.net.Uri

/** Resolves the URLs that the app's content links to. */
class AppUrlHandler {

    /** An http or https URL is a web page; anything else is unhandled. */
    fun resolveUrl(url: String): UrlResolution {
        val uri = Uri.parse(url)
        // The scheme is lower-cased, so HTTPS links count as web; a URL without a scheme comes
        // back Unhandled with its original text.
        return when (uri.scheme?.lowercase()) {
            "http", "https" -> UrlResolution.Web(uri)
            else -> UrlResolution.Unhandled(url)
        }
    }
}
