/*
 * Ties each bottom navigation item to its menu item id from the app's resources, so a clicked id
 * maps back to an item.
 */
package unnamed

import com.dravavo.app.R

/** The bottom navigation's items, by their menu item. */
enum class BottomNavItem(val id: Int) {
    HOME(R.id.actionHome),
    TRIPS(R.id.actionTrips),
    SEARCH(R.id.actionSearch),
    PROFILE(R.id.actionProfile),
    MORE(R.id.actionMore),
    EXPENSE(R.id.actionExpense);

    /** The item that a search form's bar shows selected. */
    companion object Default {
        /**
         * Always the SEARCH item's id, whichever screen asks.
         */
        val menuId: Int get() = SEARCH.id
    }
}
