/*
 * Decides what happens to a link followed inside the app's pages, and opens the screen it leads
 * to. intercept sorts a URL into an InterceptResult, and handleLinkResult opens the route and tel
 * or mailto kinds. Implementations supply navigate, handle and open. The defaults reach home
 * through handle with BottomNavItem.HOME.
 */
package com.dravavo.app.common.interceptor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.dravavo.app.manager.DravavoApplication
import unnamed.BottomNavItem
import unnamed.TripType

/** Opens the screen of a deep link (Navigator.openDeepLink), or of a bottom navigation item. */
interface DeepLinkInterceptor {
    fun navigate(activity: Activity, route: DeepLinkRoute, isExternalDeeplink: Boolean)

    fun handle(activity: Activity, bottomNavItem: BottomNavItem)

    /** Opens the trip list of that kind (Navigator.openTripList). */
    fun open(activity: Activity, tripsListType: TripType)

    /**
     * What a URL that a page follows is: a page of the back end (it loads in place), another page,
     * a screen of the app (its search and trips links) or another of its own action links.
     */
    fun intercept(url: String): InterceptResult {
        val uri = Uri.parse(url)
        // The cases are tried in order, so a dravavo link to search or trips becomes a route
        // before any other dravavo link falls to AndroidAction. Unlike AppUrlHandler, schemes are
        // compared as given, so a capitalised HTTPS gives None.
        return when {
            uri.scheme == "http" || uri.scheme == "https" ->
                if (isBackEnd(uri)) InterceptResult.None else InterceptResult.WebUrl(url)
            uri.scheme == APP_SCHEME && (uri.host == "search" || uri.host == "trips") ->
                InterceptResult.Route(DeepLinkRoute.UriRoute(uri))
            uri.scheme == APP_SCHEME -> InterceptResult.AndroidAction(uri)
            uri.scheme == "tel" || uri.scheme == "mailto" -> InterceptResult.Action(uri)
            else -> InterceptResult.None
        }
    }

    /** Opens what a page's link leads to. */
    fun handleLinkResult(activity: Activity, result: LinkResult) {
        // A route from a page is passed as internal (false). ACTION_VIEW of a tel link opens the
        // dialer with the number without calling. Any other result does nothing here.
        when (result) {
            is InterceptResult.Route -> navigate(activity, result.route, false)
            is InterceptResult.Action -> activity.startActivity(Intent(Intent.ACTION_VIEW, result.uri))
        }
    }

    fun showToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    /** A draft trip is given up: the back end's page has dropped it; the app holds no copy of it. */
    fun cancelDraft(activity: Activity) {}

    fun navigateToHome(activity: Activity) = handle(activity, BottomNavItem.HOME)

    /** A confirmation is left: the app goes on at home. */
    fun intercept(activity: Activity) = navigateToHome(activity)

    companion object {
        const val APP_SCHEME = "dravavo"

        // The host must equal the configured one exactly, so a subdomain doesn't count; the port
        // is not compared.
        fun isBackEnd(uri: Uri) = uri.host == DravavoApplication.getComponent().appConfig.getAllowedHost()
    }
}
