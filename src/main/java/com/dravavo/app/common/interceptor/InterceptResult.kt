package com.dravavo.app.common.interceptor

import android.net.Uri

/** Where a link that a page follows leads, as the navigation hands it on (DeepLinkInterceptor.handleLinkResult). */
interface LinkResult {
    /** A link that LinkRouter resolved to a route of the app. */
    data class RoutedResult(val deepLinkRoute: DeepLinkRoute) : LinkResult
}

/** What DeepLinkInterceptor.intercept finds a URL to be. */
sealed class InterceptResult {
    /** One of the app's own action links (its scheme, a host that the navigation has no screen for). */
    data class AndroidAction(val uri: Uri) : InterceptResult()

    /** A page outside the back end's. */
    data class WebUrl(val url: String) : InterceptResult()

    /** A link to a screen of the app. */
    data class Route(val route: DeepLinkRoute) : InterceptResult(), LinkResult

    /** A link that names a screen by its address. */
    data class Destination(val uri: Uri) : InterceptResult(), LinkResult

    /** A link that asks another app to act (a call, a mail). */
    data class Action(val uri: Uri) : InterceptResult(), LinkResult

    /** A page of the back end: it loads where it is. */
    object None : InterceptResult()
}
