/*
 * Ties five tabs to their bottom-navigation menu ids; of scans them in declaration order and
 * returns null for any other id.
 */
package routing

import com.dravavo.app.R

/** A tab of the bottom navigation, by its menu item. */
enum class NavigationDestination(val itemId: Int) {
    HOME(R.id.actionHome), SEARCH(R.id.actionSearch), TRIPS(R.id.actionTrips), ALERTS(R.id.actionAlerts),
    PROFILE(R.id.actionProfile);

    companion object {
        @JvmStatic
        fun of(itemId: Int): NavigationDestination? = values().firstOrNull { it.itemId == itemId }
    }
}
