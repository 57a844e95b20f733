/*
 * Implementers decide whether the bar shows, build and refresh it, and handle tab events;
 * getDefaultTabIndex is read as a position in the bar's menu.
 */
package navigation

import events.NavigationEvent

/** A screen with the app's bottom navigation (home, search, trips, profile). */
interface BottomNavigationHost {
    fun shouldShowBottomNavigation(): Boolean
    fun setupBottomNavigation()
    fun refreshBottomNavigation()
    fun hideNavigationBar()

    /** The place of the screen's own tab. */
    fun getDefaultTabIndex(): Int
    fun handleNavigationEvent(event: NavigationEvent)
}
