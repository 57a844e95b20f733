package com.dravavo.app.common.interceptor

import android.net.Uri

/** What a URL of the app's content resolves to. */
sealed class UrlResolution {
    /** A web page, opened as it is. */
    data class Web(val uri: Uri) : UrlResolution()

    /** A link to one of the app's own screens. */
    data class Route(val route: DeepLinkRoute) : UrlResolution()

    /** Anything that can't be opened. */
    data class Unhandled(val url: String) : UrlResolution()
}
