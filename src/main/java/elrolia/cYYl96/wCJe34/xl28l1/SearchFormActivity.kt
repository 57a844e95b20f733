/*
 * Hosts a tabbed search screen: a view pager whose pages are search fragments, one per visible
 * tab, plus an optional bottom navigation bar. The pager starts empty, and the presenter, built
 * from the tab extra of the launching intent, fills it later through showVisibleTabs and setTabs.
 * Selecting a tab runs one presenter call chosen for that tab. A new intent can switch the page
 * and is passed on to a hotel page. Page fragments are found by a tag built from the current pager
 * index, and the meeting and trip ids from the intent become arguments of the page whose tab
 * matches the intent's tab.
 */
package elrolia.cYYl96.wCJe34.xl28l1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import elrolia.cYYl96.wCJe34.uPUws8.xl28l1.CarSearchFragment
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import elrolia.cYYl96.wCJe34.aiEcd6.BottomNavigationPresenter
import elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.FlightSearchFragment
import app.calendar.presenter.RailSearchFragment
import unnamed.ActivitySearchFormBinding
import unnamed.Analytics
import unnamed.BottomNavItem
import unnamed.BottomNavView
import com.dravavo.app.hotel.search.HotelSearchFragment
import unnamed.ProductType
import unnamed.ScreenComponent
import unnamed.SearchFormBottomNavBinding
import unnamed.SearchFormTab
import unnamed.SearchFormView

/**
 * Activity that displays the search form.
 */
class SearchFormActivity : BaseActivity2(), SearchFormView, BottomNavView {
    /**
     * Built by createPresenter from the intent's tab extra; dispatchTabAction calls into it
     * whenever a tab becomes selected.
     */
    @InjectPresenter
    lateinit var formPresenter: SearchFormPresenter

    /**
     * selectBottomNavItem passes it the current item id, the tapped item id and the tab of the
     * current page.
     */
    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    /**
     * Filled by inject(component); onBottomNavItemClicked hands each clicked bottom item to it.
     */
    @Inject
    lateinit var interceptor: DeepLinkInterceptor

    override val hasBackNavigation: Boolean
        get() = true

    override val isDrawerEnabled: Boolean
        get() = true

    override fun getAnalyticsScreen(): Analytics.Screen = Analytics.Screen.SEARCH_FORM

    /**
     * Binds lazily to the searchFormContainer view, so it must not be read before setContentView
     * in onCreate; requireViewById throws if that view is absent.
     */
    private val viewBinding: ActivitySearchFormBinding by viewBinding { activity: SearchFormActivity ->
        ActivitySearchFormBinding.bind(
            ActivityCompat.requireViewById(activity, R.id.searchFormContainer)
        )
    }

    /**
     * Assigned in onCreate and used by the tab listener, onNewIntent and the presenter callbacks;
     * reading it before onCreate throws because it is lateinit.
     */
    private lateinit var pagerAdapter: SearchFormPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told before the superclass runs, the same order kept in onPause, onResume
        // and onDestroy.
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_form)

        // Zero for both animations turns off the window transition; onNewIntent does the same.
        overridePendingTransition(0, 0)

        // No pages exist until showVisibleTabs hands the visible tabs to setTabs.
        pagerAdapter = SearchFormPagerAdapter(emptyList(), supportFragmentManager)
        viewBinding.pager.adapter = pagerAdapter
        viewBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only a change of selection runs a per-tab presenter action; unselecting and
                // reselecting do nothing.
                pagerAdapter.dispatchTabAction(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        overridePendingTransition(0, 0)

        (intent.getSerializableExtra(StringDecoder.decode("DWz")) as? SearchFormTab)?.let {
            pagerAdapter.selectTab(it)
        }

        // Only the hotel search page reacts to a new intent; when no page is created yet,
        // getCurrentFragment is null and nothing happens.
        with(getCurrentFragment()) {
            (this as? HotelSearchFragment)?.handleNewIntent(intent)
        }
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }

    /**
     * The tag is a decoded prefix followed by the current index, so page 1 is looked up as the
     * prefix plus "1"; the result is null when no fragment with that tag is attached.
     */
    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag(
            StringDecoder.decode("DWu") + viewBinding.pager.currentItem
        )
    }

    override fun inject(component: ScreenComponent) {
        component.inject(this)
    }

    override fun setupBottomNavigation(showExpense: Boolean) {
        viewBinding.bottomNav.apply {
            container.visibility = View.VISIBLE
            // The default item is selected first; the expense item is only ever made visible here,
            // so a false flag leaves its menu visibility unchanged.
            bottomNavigation.selectedItemId = BottomNavItem.Default.menuId

            if (showExpense) {
                bottomNavigation.menu.findItem(R.id.actionExpense).isVisible = true
            }

            bottomNavigation.setOnNavigationItemSelectedListener { item -> selectBottomNavItem(item) }
        }
    }

    private fun SearchFormBottomNavBinding.selectBottomNavItem(item: MenuItem): Boolean {
        with(bottomNavigationPresenter) {
            handleTabChange(bottomNavigation.selectedItemId, item.itemId, pagerAdapter.getTabAt(viewBinding.pager.currentItem))
        }

        // Returning false tells the navigation view not to mark the tapped item as selected,
        // leaving the outcome to the presenter.
        return false
    }

    override fun onBottomNavItemClicked(bottomNavItem: BottomNavItem) {
        interceptor.handle(this, bottomNavItem)
    }

    @ProvidePresenter
    fun createPresenter(): SearchFormPresenter =
        SearchFormPresenter(intent.getSerializableExtra(StringDecoder.decode("DWz")) as? SearchFormTab)

    override fun showVisibleTabs(visibleLOBs: List<SearchFormTab>) {
        pagerAdapter.setTabs(visibleLOBs)
    }

    override fun refreshCurrentFragment() {
        // Each classic page type has its own refresh method; product search pages, other fragments
        // and null are ignored.
        when (val activeFragment = getCurrentFragment()) {
            is FlightSearchFragment -> activeFragment.refreshChildFragments()
            is HotelSearchFragment -> activeFragment.refreshForm()
            is CarSearchFragment -> activeFragment.refreshPresenter()
            is RailSearchFragment -> activeFragment.onRefreshRequested()
        }
    }

    override fun selectTab(searchFormTab: SearchFormTab) {
        pagerAdapter.selectTab(searchFormTab)
    }

    inner class SearchFormPagerAdapter(
        items: List<SearchFormTab>,
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        /**
         * This order fixes page positions; getPageTitle, getItem, getTabAt and dispatchTabAction
         * index into it and throw for a position outside it.
         */
        private var tabs: List<SearchFormTab> = items

        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence {
            val titleId = when (tabs[position]) {
                SearchFormTab.FLIGHTS -> R.string.drawer_action_flights
                SearchFormTab.HOTELS -> R.string.drawer_action_hotels
                SearchFormTab.TRAINS -> R.string.drawer_action_trains
                SearchFormTab.CARS -> R.string.drawer_action_cars
            }

            return getString(titleId)
        }

        override fun getItem(position: Int): Fragment {
            // With the redesign on, trains and cars use the product search page, and hotels use it
            // only when the hotel product flag is on; otherwise each tab gets its classic
            // fragment.
            val fragment: Fragment = if (appConfig.isRedesignEnabled) {
                when (tabs[position]) {
                    SearchFormTab.FLIGHTS -> FlightSearchFragment()
                    SearchFormTab.HOTELS -> if (!featureFlags.isHotelProductSearchEnabled) {
                        HotelSearchFragment()
                    } else {
                        ProductSearchFragment(ProductType.HOTEL)
                    }
                    SearchFormTab.TRAINS -> ProductSearchFragment(ProductType.TRAIN)
                    SearchFormTab.CARS -> ProductSearchFragment(ProductType.CAR)
                }
            } else {
                when (tabs[position]) {
                    SearchFormTab.FLIGHTS -> FlightSearchFragment()
                    SearchFormTab.HOTELS -> HotelSearchFragment()
                    SearchFormTab.TRAINS -> RailSearchFragment()
                    SearchFormTab.CARS -> CarSearchFragment()
                }
            }

            (intent.getSerializableExtra(StringDecoder.decode("DWz")) as? SearchFormTab)
                ?.takeIf { tabs[position] == it }?.let {
                fragment.arguments = Bundle().apply {
                    putString(
                        StringDecoder.decode("DWE"),
                        intent.getStringExtra(StringDecoder.decode("DWA"))
                    )

                    putString(
                        StringDecoder.decode("DWO"),
                        intent.getStringExtra(StringDecoder.decode("DWt"))
                    )
                }
            }

            return fragment
        }

        fun setTabs(items: List<SearchFormTab>) {
            // Keeps every other page alive offscreen, so four tabs give a limit of 3.
            viewBinding.pager.setOffscreenPageLimit(items.size - 1)
            tabs = items
            // Makes the pager query getCount, the titles and the pages again.
            notifyDataSetChanged()
        }

        // Falls back to the first page when the tab is not shown
        fun selectTab(searchFormTab: SearchFormTab) {
            viewBinding.pager.currentItem =
                if (tabs.contains(searchFormTab)) tabs.indexOfFirst { it == searchFormTab } else 0
        }

        fun getTabAt(position: Int): SearchFormTab = tabs[position]

        fun dispatchTabAction(position: Int) {
            // The when covers all four tabs, each mapped to one presenter call.
            when (tabs[position]) {
                SearchFormTab.FLIGHTS -> formPresenter.showSearchingState()
                SearchFormTab.HOTELS -> formPresenter.showOptionalHint()
                SearchFormTab.TRAINS -> formPresenter.updateToggleLabel()
                SearchFormTab.CARS -> formPresenter.showInitialState()
            }
        }
    }

    companion object {
        /**
         * Decoded once when the companion is initialised and exposed to Java as static fields.
         */
        @JvmField
        val EXTRA_SEARCH_TAB: String = StringDecoder.decode("DW1")

        @JvmField
        val EXTRA_MEETING_ID: String = StringDecoder.decode("DWr")

        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("DWB")

        @JvmField
        val EXTRA_ORIGIN: String = StringDecoder.decode("DWP")

        /**
         * JvmOverloads adds Java overloads without the trailing ids, which default to null; the
         * tab goes in as a serializable extra under the key that createPresenter, onNewIntent and
         * getItem read back.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, lob: SearchFormTab, meetingId: String? = null, tripId: String? = null): Intent =
            Intent(context, SearchFormActivity::class.java).apply {
                putExtra(StringDecoder.decode("DWz"), lob)
                putExtra(StringDecoder.decode("DWA"), meetingId)
                putExtra(StringDecoder.decode("DWt"), tripId)
            }
    }
}
