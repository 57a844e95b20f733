/*
 * Passes the tab's k() value from a() to the pager adapter's selectTab, which picks a presenter
 * tracking call. b and c ignore their tab.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import com.google.android.material.tabs.TabLayout

class AdvisoryTabListener(
    private val pagerAdapter: AdvisoryActivity.AdvisoryPagerAdapter,
) : TabLayout.f
{
    override fun a(tab: TabLayout.i)
    {
        pagerAdapter.selectTab(tab.k())
    }

    override fun b(tab: TabLayout.i?)
    {
        
    }

    override fun c(tab: TabLayout.i?)
    {
        
    }
}
