/*
 * Reselecting the host's own tab is swallowed as handled. Any other tab is first reported to the
 * home presenter, when the host is a HomeActivity, and then opened as an OpenTab event.
 */
package navigation

import android.view.MenuItem
import com.dravavo.app.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.BottomNavigationLayoutBinding
import events.NavigationEvent

/**
 * The bottom navigation's tabs: a tab other than the screen's own opens its screen through the
 * host ([kind] 2: the tab's screen opens and the host's tab stays selected).
 */
class NavigationItemSelectedListener(
    private val kind: Int,
    private val host: BottomNavigationHost,
    private val binding: BottomNavigationLayoutBinding
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val menu = binding.bottomNavigationView.menu
        // Tabs match by menu item id; getDefaultTabIndex must be a valid menu position for
        // getItem.
        if (item.itemId == menu.getItem(host.getDefaultTabIndex()).itemId) {
            return true
        }
        (host as? HomeActivity)?.bottomNavigationPresenter?.onTabSwitched(
            menu.getItem(host.getDefaultTabIndex()).title.toString(), item.title.toString()
        )
        host.handleNavigationEvent(NavigationEvent.OpenTab(item.itemId))
        // False leaves the picked tab unselected, so with kind 2 the host's tab stays highlighted;
        // any other kind selects the picked tab.
        return kind != 2
    }
}
