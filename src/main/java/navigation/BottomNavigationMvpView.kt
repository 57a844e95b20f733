/*
 * Only a contract; unlike BottomNavigationHost, leaving goes through a routing destination rather
 * than a navigation event.
 */
package navigation

import routing.NavigationDestination

/** A screen of the bottom navigation that sets it up, shows or hides it, and leaves by its tabs. */
interface BottomNavigationMvpView {
    fun setupBottomNavigation()
    fun showBottomNavigation()
    fun hideBottomNavigation()
    fun navigateTo(destination: NavigationDestination)
}
