/*
 * Maps a tapped tab's item id to a NavigationDestination and asks the view to navigate there,
 * unless that tab is already selected.
 */
package ui

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.ContainerBottomNavigationBinding
import navigation.BottomNavigationMvpView
import routing.NavigationDestination

/** The bottom navigation's tabs on a screen of its own: a tab other than the screen's opens its screen. */
class BottomNavigationItemListener(
    private val view: BottomNavigationMvpView,
    private val binding: ContainerBottomNavigationBinding
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId != binding.bottomNavigationView.selectedItemId) {
            NavigationDestination.of(item.itemId)?.let(view::navigateTo)
        }
        // False tells BottomNavigationView not to mark the tapped item as selected, so the
        // highlight stays on the current screen's tab.
        return false
    }
}
