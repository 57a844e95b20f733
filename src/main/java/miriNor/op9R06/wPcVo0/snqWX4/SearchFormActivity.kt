/*
 * Shows a tabbed search form with one page per travel product (flights, hotels, trains, cars) in a
 * pager under a tab strip, plus a bottom navigation bar. SearchFormPresenter decides which tabs
 * exist and pushes them through showVisibleTabs and selectTab. The inner adapter keeps that tab
 * list and builds each page's fragment, picking its class from feature toggles and API config. Tab
 * selections go back to the presenter for tracking. Bottom-bar taps go to
 * BottomNavigationPresenter, which calls back handleBottomNavItem, and that hands navigation to
 * the injected Navigator.
 */
package miriNor.op9R06.wPcVo0.snqWX4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.Navigator
import com.google.android.material.tabs.TabLayout
import miriNor.op9R06.wPcVo0.fkHpm0.snqWX4.CarSearchFragment
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import miriNor.op9R06.wPcVo0.by4Vs3.BottomNavigationPresenter
import miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4.FlightSearchFragment
import miriNor.op9R06.wPcVo0.kmmcD7.snqWX4.TrainSearchFragment
import guard.lifecycle.ActivityLifecycleHelper
import guard.strings.StringDecoder
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityComponent
import unnamed.ActivitySearchFormBinding
import unnamed.BaseFragment
import unnamed.BottomNavHostView
import unnamed.BottomNavItem
import unnamed.HotelSearchFragment
import unnamed.RailSearchFragment
import unnamed.ScreenId
import unnamed.SearchFormTab
import unnamed.SearchFormView
import unnamed.SearchProduct
import unnamed.TabPagerAdapter

class SearchFormActivity : BaseActivity2(), SearchFormView, BottomNavHostView {
    @Inject lateinit var interceptor: Navigator

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter
    @InjectPresenter
    lateinit var formPresenter: SearchFormPresenter

    private val viewBinding: ActivitySearchFormBinding by viewBinding(ActivitySearchFormBinding::bind, R.id.searchFormContainer)

    private lateinit var adapter: SearchFormHolderAdapter

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getTrackingScreen() = ScreenId.Screen.SEARCH_FORM

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is called before super.onCreate, and the same helper is also called
        // at the start of onDestroy, onPause and onResume.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_form)
        overridePendingTransition(0, 0)

        // The adapter starts with no tabs, so the pager has zero pages until the presenter calls
        // showVisibleTabs after the view attaches.
        adapter = SearchFormHolderAdapter(emptyList(), supportFragmentManager)
        viewBinding.viewPager.adapter = adapter

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                /* empty */
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                /* empty */
            }

            // Only selection is tracked. The position indexes the adapter's current tab list, so
            // it maps to the same tab the pager shows.
            override fun onTabSelected(tab: TabLayout.Tab) {
                adapter.onTabSelected(tab.position)
            }
        })
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        overridePendingTransition(0, 0)
        (intent.getSerializableExtra(StringDecoder.decode("rr4F")) as? SearchFormTab)?.let { adapter.setCurrentTab(it) }
        // The lookup runs after the possible page switch, so the intent is forwarded to the
        // fragment of the newly chosen page if it is the hotel form.
        val currFragment = getCurrentFragment()
        if (currFragment is HotelSearchFragment) {
            currFragment.handleNewIntent(intent)
        }
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun showVisibleTabs(visibleLOBs: List<SearchFormTab>) {
        adapter.updateTabs(visibleLOBs)
    }

    /**
     * The refresh call depends on the concrete fragment type. A null fragment, or any type not
     * listed here, is not refreshed.
     */
    override fun refreshCurrentFragment() {
        val fragment = getCurrentFragment()
        if (fragment is FlightSearchFragment) {
            fragment.updateChildFragments()
        } else if (fragment is HotelSearchFragment) {
            fragment.refreshHotelForm()
        } else if (fragment is TrainSearchFragment) {
            fragment.refreshTrainForm()
        } else if (fragment is CarSearchFragment) {
            fragment.onRefreshRequested()
        } else if (fragment is RailSearchFragment) {
            fragment.refreshRailForm()
        }
    }

    override fun selectTab(searchFormTab: SearchFormTab) {
        adapter.setCurrentTab(searchFormTab)
    }

    override fun setupBottomNavigation(showExpense: Boolean) {
        with(viewBinding.bottomNavigation) {
            container.visibility = View.VISIBLE
            bottomNavigationView.selectedItemId = BottomNavItem.SEARCH.itemId

            // The expense item is only ever switched on here. When showExpense is false, it keeps
            // whatever visibility the menu gives it.
            if (showExpense) {
                bottomNavigationView.menu.findItem(R.id.actionExpense).isVisible = true
            }

            bottomNavigationView.setOnNavigationItemSelectedListener { item ->
                bottomNavigationPresenter.onTabChanged(bottomNavigationView.selectedItemId, item.itemId, adapter.getTabAt(viewBinding.viewPager.currentItem))
                // Returning false stops the bottom bar from marking the tapped item as selected.
                // The presenter gets the old item id, the tapped id and the current search tab,
                // and decides what to do.
                false
            }
        }
    }

    override fun handleBottomNavItem(bottomNavItem: BottomNavItem) {
        interceptor.navigate(this, bottomNavItem)
    }

    override fun hasNavigationDrawer() = true

    override fun hasBackButton() = true

    private fun getCurrentFragment(): Fragment? {
        val currentItem = viewBinding.viewPager.currentItem
        // The tag is a decoded prefix followed by the pager index, so page 2 is looked up as that
        // prefix plus "2". The result is null when no fragment has that tag.
        return supportFragmentManager.findFragmentByTag(StringDecoder.decode("rr4c") + currentItem)
    }

    @ProvidePresenter
    fun providePresenter() = SearchFormPresenter(intent.getSerializableExtra(StringDecoder.decode("rr4n")) as? SearchFormTab)

    /**
     * It is an inner class so page creation can read the activity's intent, strings, config and
     * presenters.
     */
    private inner class SearchFormHolderAdapter(
            var tabs: List<SearchFormTab>,
            fm: FragmentManager
    ) : TabPagerAdapter(fm, 0) {
        override fun getCount() = tabs.size

        override fun getItem(position: Int) : BaseFragment {
            // Example: with the new search form on and new hotel search off, HOTELS gives
            // HotelSearchFragment. With the new form off and rail search on, TRAINS gives
            // RailSearchFragment.
            var fragment: BaseFragment = if (getFeatureToggles().isNewSearchFormEnabled()) {
                when (tabs[position]) {
                    SearchFormTab.FLIGHTS -> FlightSearchFragment()
                    SearchFormTab.HOTELS -> if (!apiConfig.isNewHotelSearchEnabled()) HotelSearchFragment() else VerticalSearchFragment(SearchProduct.HOTEL)
                    SearchFormTab.TRAINS -> VerticalSearchFragment(SearchProduct.TRAIN)
                    SearchFormTab.CARS -> VerticalSearchFragment(SearchProduct.CAR)
                }
            } else {
                when (tabs[position]) {
                    SearchFormTab.FLIGHTS -> FlightSearchFragment()
                    SearchFormTab.HOTELS -> HotelSearchFragment()
                    SearchFormTab.TRAINS -> if (apiConfig.isRailSearchEnabled()) RailSearchFragment() else TrainSearchFragment()
                    SearchFormTab.CARS -> CarSearchFragment()
                }
            }
            val initialTab = intent.getSerializableExtra(StringDecoder.decode("rr4U")) as? SearchFormTab
            // Only the page whose tab matches the intent's initial tab gets arguments. The two
            // string extras are copied under the same keys, and every other page gets no
            // arguments.
            if (initialTab != null && tabs[position] == initialTab) {
                val b =
                        Bundle().apply {
                            putString(StringDecoder.decode("rr4O"), intent.getStringExtra(StringDecoder.decode("rr4O")))
                            putString(StringDecoder.decode("rr4V"), intent.getStringExtra(StringDecoder.decode("rr4V")))
                        }
                fragment.arguments = b
            }
            return fragment
        }

        fun onTabSelected(position: Int) {
            when (tabs[position]) {
                SearchFormTab.FLIGHTS -> formPresenter.trackFlightsTab()
                SearchFormTab.CARS -> formPresenter.trackCarsTab()
                SearchFormTab.HOTELS -> formPresenter.trackHotelsTab()
                SearchFormTab.TRAINS -> formPresenter.trackTrainsTab()
            }
        }

        fun setCurrentTab(searchFormTab: SearchFormTab) {
            // Falls back to the first page when the tab is not shown
            viewBinding.viewPager.currentItem = if (tabs.contains(searchFormTab)) tabs.indexOf(searchFormTab) else 0
        }

        fun updateTabs(items: List<SearchFormTab>) {
            // The limit is one less than the tab count, so with four tabs it is 3 and every page
            // stays loaded next to the visible one.
            viewBinding.viewPager.offscreenPageLimit = items.size - 1
            tabs = items
            // Calling this after swapping the list makes getCount, getItem and getPageTitle read
            // the new tabs.
            notifyDataSetChanged()
        }

        override fun getPageTitle(position: Int): CharSequence {
            val titleId = when (tabs[position]) {
                SearchFormTab.FLIGHTS -> R.string.drawer_action_flights
                SearchFormTab.HOTELS -> R.string.drawer_action_hotels
                SearchFormTab.TRAINS -> R.string.drawer_action_trains
                SearchFormTab.CARS -> R.string.drawer_action_cars
            }
            return getString(titleId)
        }

        fun getTabAt(position: Int) : SearchFormTab {
            // The position must be inside the current tab list, otherwise indexing throws.
            return tabs[position]
        }
    }

    companion object {
        @JvmField
        val EXTRA_MEETING_ID = StringDecoder.decode("rr4Z")
        @JvmField
        val EXTRA_TRIP_ID = StringDecoder.decode("rr4h")
        @JvmField
        val EXTRA_LOB = StringDecoder.decode("rr4X")
        @JvmField
        val EXTRA_TAB_ID = StringDecoder.decode("rr4R")

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, lob: SearchFormTab, meetingId: String? = null, tripId: String? = null): Intent {
            val intent = Intent(context, SearchFormActivity::class.java)
            intent.putExtra(StringDecoder.decode("rr4z"), lob)
            intent.putExtra(StringDecoder.decode("rr4E3"), meetingId)
            intent.putExtra(StringDecoder.decode("rr4EE"), tripId)
            return intent
        }
    }
}
