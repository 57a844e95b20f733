/*
 * Wraps a 1-based item number. label indexes LABELS at type - 1, so type 1 gives navigation_trips
 * and type 14 gives navigation_legal_information. highlighted is a plain flag, and refresh calls
 * whatever callback is set, doing nothing when none is.
 */
package drawer

import com.dravavo.app.R

/**
 * An entry of the navigation drawer, by the number of the navigation item it opens (1 trips,
 * 2 traveller messages, 3 flights, 4 hotels, 5 rail, 6 cars, 7 home, 8 alerts, 9 approvals,
 * 10 profile, 11 expenses, 12 app update, 13 feedback, 14 legal information). A highlighted
 * entry is the screen's own or one that asks for attention.
 */
class DrawerMenuItem(val type: Int) : DrawerItem() {
    var highlighted = false

    /** Called when the drawer opens or a refresh is broadcast; the label is re-read then. */
    var refreshListener: (() -> Unit)? = null

    /**
     * A type outside 1..14 throws ArrayIndexOutOfBoundsException when label is read. The array's
     * order must match the item numbering.
     */
    val label: Int
        get() = LABELS[type - 1]

    fun refresh() {
        refreshListener?.invoke()
    }

    companion object {
        private val LABELS = intArrayOf(
            R.string.navigation_trips, R.string.navigation_traveler_messages, R.string.navigation_flights,
            R.string.navigation_hotels, R.string.navigation_rail, R.string.navigation_cars,
            R.string.navigation_home, R.string.navigation_alerts, R.string.navigation_approvals,
            R.string.navigation_profile, R.string.navigation_expenses, R.string.navigation_app_update,
            R.string.navigation_feedback, R.string.navigation_legal_information
        )
    }
}
