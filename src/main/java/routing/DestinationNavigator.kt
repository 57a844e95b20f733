/*
 * Turns a navigation event into a screen change. Links and routes both go through openLink, which
 * checks the scheme before the host, so an https link opens in the browser even if its host is
 * search or trips. Tabs are matched by their menu id. The Navigator is fetched from the app
 * component on first use.
 */
package routing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.alert.AlertsActivity
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.UrlResolution
import com.dravavo.app.manager.DravavoApplication
import events.NavigationEvent
import unnamed.BottomNavItem
import unnamed.SearchMode

/**
 * Where the home's events lead: the app's links (dravavo://search/<kind>, dravavo://trips/<id>),
 * web pages, and the bottom navigation's tabs, through the app's router (Navigator).
 */
class DestinationNavigator {

    private val navigator by lazy { DravavoApplication.getComponent().navigator }

    fun navigate(activity: BaseNavigationActivity, event: NavigationEvent) {
        // Unhandled resolutions are tried again as plain links; a tab id that no BottomNavItem has
        // is ignored.
        when (event) {
            is NavigationEvent.OpenLink -> openLink(activity, Uri.parse(event.url))
            is NavigationEvent.Open -> when (val resolution = event.resolution) {
                is UrlResolution.Web -> activity.openUrl(resolution.uri.toString())
                is UrlResolution.Route -> openLink(activity, resolution.route.uri)
                is UrlResolution.Unhandled -> openLink(activity, Uri.parse(resolution.url))
            }
            is NavigationEvent.OpenTab -> BottomNavItem.entries.firstOrNull { it.id == event.itemId }
                ?.let { navigator.navigateToBottomNavItem(activity, it) }
        }
    }

    /** A tab of the bottom navigation of a screen of its own (the alerts screen's). */
    fun navigate(activity: BaseNavigationActivity, destination: NavigationDestination) =
        navigate(activity, NavigationEvent.OpenTab(destination.itemId))

    /**
     * Hosts other than search, trips and alerts end in navigator.notAvailable.
     */
    private fun openLink(activity: BaseNavigationActivity, uri: Uri) {
        when {
            uri.scheme == "http" || uri.scheme == "https" -> activity.openUrl(uri.toString())
            uri.host == "search" -> openSearch(activity, uri.lastPathSegment ?: "hotel")
            uri.host == "trips" -> openTrips(activity, uri.lastPathSegment)
            uri.host == "alerts" -> activity.startActivity(Intent(activity, AlertsActivity::class.java))
            else -> navigator.notAvailable(activity)
        }
    }

    /** The search of that kind (hotel, car, flight, rail). */
    private fun openSearch(activity: Activity, kind: String) {
        // Matches an enum name ignoring case; an unknown kind such as boat falls back to
        // SearchMode.DEFAULT.
        navigator.openSearch(activity, SearchMode.entries.firstOrNull { it.name.equals(kind, true) } ?: SearchMode.DEFAULT)
    }

    /** The trip list, or the trip of the id (the routing screen opens its summary). */
    private fun openTrips(activity: Activity, tripId: String?) {
        if (tripId == null) {
            navigator.openTripList(activity)
        } else {
            navigator.openDeepLink(activity, DeepLinkRoute.Trips(Uri.parse("dravavo://trips/$tripId"), tripId = tripId))
        }
    }
}
