package routing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.view.GravityCompat
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.alert.AlertsActivity
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.UrlResolution
import com.dravavo.app.flight.search.FlightSearchFormActivity
import com.dravavo.app.home.HomeActivity
import com.dravavo.app.hotel.search.HotelSearchActivity
import com.dravavo.app.rail.search.RailSearchActivity
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import events.NavigationEvent
import renteLio.n1spo6.me9bK9.efYR44.ExpenseLandingActivity
import unnamed.BottomNavItem
import unnamed.SearchFormTab

/**
 * Where the home's events lead: the app's links (dravavo://search/<kind>, dravavo://trips/<id>),
 * web pages, and the bottom navigation's tabs, the home's and the search form's.
 */
class DestinationNavigator : DeepLinkInterceptor {

    fun navigate(activity: BaseNavigationActivity, event: NavigationEvent) {
        when (event) {
            is NavigationEvent.OpenLink -> openLink(activity, Uri.parse(event.url))
            is NavigationEvent.Open -> when (val resolution = event.resolution) {
                is UrlResolution.Web -> activity.openUrl(resolution.uri.toString())
                is UrlResolution.Route -> openLink(activity, resolution.route.uri)
                is UrlResolution.Unhandled -> openLink(activity, Uri.parse(resolution.url))
            }
            is NavigationEvent.OpenTab -> when (event.itemId) {
                R.id.actionSearch -> openSearch(activity, "hotel")
                R.id.actionTrips -> openTrips(activity, null)
                R.id.actionProfile -> activity.drawerLayout?.openDrawer(GravityCompat.START)
            }
        }
    }

    /** A tab of the bottom navigation of a screen of its own (the alerts screen's). */
    fun navigate(activity: BaseNavigationActivity, destination: NavigationDestination) =
        navigate(activity, NavigationEvent.OpenTab(destination.itemId))

    private fun openLink(activity: BaseNavigationActivity, uri: Uri) {
        when {
            uri.scheme == "http" || uri.scheme == "https" -> activity.openUrl(uri.toString())
            uri.host == "search" -> openSearch(activity, uri.lastPathSegment ?: "hotel")
            uri.host == "trips" -> openTrips(activity, uri.lastPathSegment)
            uri.host == "alerts" -> activity.startActivity(Intent(activity, AlertsActivity::class.java))
            else -> notAvailable(activity)
        }
    }

    /** The search of that kind (hotel, car, flight, rail). */
    private fun openSearch(activity: Activity, kind: String) {
        when (kind) {
            "hotel" -> activity.startActivity(Intent(activity, HotelSearchActivity::class.java))
            "flight" -> activity.startActivity(Intent(activity, FlightSearchFormActivity::class.java))
            "rail" -> activity.startActivity(Intent(activity, RailSearchActivity::class.java))
            "car" -> activity.startActivity(SearchFormActivity.createIntent(activity, SearchFormTab.CARS))
            else -> notAvailable(activity)
        }
    }

    override fun navigate(activity: Activity, route: DeepLinkRoute, isExternalDeeplink: Boolean) {
        if (activity is BaseNavigationActivity) {
            openLink(activity, route.uri)
        } else {
            activity.startActivity(Intent(Intent.ACTION_VIEW, route.uri))
        }
    }

    /** The screen of a bottom navigation item of another screen (the search form's). */
    override fun handle(activity: Activity, bottomNavItem: BottomNavItem) {
        when (bottomNavItem) {
            // The home holds the profile's drawer.
            BottomNavItem.HOME, BottomNavItem.PROFILE -> activity.startActivity(
                Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
            BottomNavItem.SEARCH -> openSearch(activity, "hotel")
            BottomNavItem.TRIPS -> openTrips(activity, null)
            BottomNavItem.EXPENSE -> activity.startActivity(Intent(activity, ExpenseLandingActivity::class.java))
            BottomNavItem.MORE -> notAvailable(activity)
        }
    }

    /** The trip list, or the trip's summary where an id is given, when the app has those screens. */
    private fun openTrips(activity: Activity, tripId: String?) {
        val intent = Intent().setClassName(activity, TRIP_LIST).putExtra("tripId", tripId)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            notAvailable(activity)
        }
    }

    private fun notAvailable(activity: Activity) {
        Toast.makeText(activity, R.string.home_not_available, Toast.LENGTH_SHORT).show()
    }

    private companion object {
        const val TRIP_LIST = "com.dravavo.app.activity.trips.TripListActivity"
    }
}
