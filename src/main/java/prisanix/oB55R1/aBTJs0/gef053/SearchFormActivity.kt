/*
 * Hosts the tabbed search form: a view pager whose inner TabPagerAdapter builds one search
 * fragment per visible tab, a tab layout above it and a bottom navigation bar. SearchFormPresenter
 * decides which tabs exist and which opens first, calling back showVisibleTabs and selectTab,
 * which the adapter applies to the pager. Tab selections flow back to the presenter through
 * openTabAt for tracking, while bottom-nav selections go to BottomNavigationPresenter and then to
 * the UrlNavigator. The companion builds launch intents whose extras are read in
 * createFormPresenter, onNewIntent and when the adapter creates the fragment for the opened tab.
 * pagerAdapter is lateinit and set in onCreate, so any view callback reaching it earlier would
 * throw.
 */
package prisanix.oB55R1.aBTJs0.gef053

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.UrlNavigator
import com.google.android.material.tabs.TabLayout
import prisanix.oB55R1.aBTJs0.jOOXG6.gef053.CarSearchFragment
import prisanix.oB55R1.aBTJs0.f1UAZ9.gef053.FlightSearchFragment
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import prisanix.oB55R1.aBTJs0.lQCTq3.BottomNavigationPresenter
import com.travel.app.train.search.TrainSearchFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.runtime.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.Bb2
import unnamed.BottomNavItem
import unnamed.BottomNavigationMvpView
import unnamed.HotelSearchFragment
import unnamed.KS2
import unnamed.SearchFormTab
import unnamed.SearchFormView
import unnamed.SearchProduct
import unnamed.T7
import unnamed.TrainSearchV2Fragment
import unnamed.Yw6
import unnamed.dx1
import unnamed.rE2
import unnamed.rS2

class SearchFormActivity : BaseActivity2(), SearchFormView, BottomNavigationMvpView {

    /**
     * Used only by navigateToBottomItem to leave this screen for another bottom-nav destination.
     */
    @rE2
    lateinit var interceptor: UrlNavigator

    /**
     * ContainerViewBinder looks up R.id.searchFormContainer, which exists only after
     * setContentView in onCreate, so the binding must not be touched before that.
     */
    private val binding by T7.i(this, Yw6.a(),
        ContainerViewBinder(R.id.searchFormContainer))

    /**
     * Created in onCreate; every view callback below (showVisibleTabs, selectTab, the tab
     * listener, bottom-nav selection) goes through it.
     */
    private lateinit var pagerAdapter: TabPagerAdapter

    override fun getScreenType(): Analytics.Screen = Analytics.Screen.SEARCH_FORM

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    @InjectPresenter
    lateinit var formPresenter: SearchFormPresenter

    override fun injectComponent(component: ActivityComponent) = component.inject(this)

    @ProvidePresenter
    fun createFormPresenter() = SearchFormPresenter(
        intent.getSerializableExtra(StringDecoder.untwist("mMWn")) as? SearchFormTab)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_form)

        // Zero for both resources turns off the window transition animation when this screen
        // opens.
        overridePendingTransition(0, 0)

        // The adapter starts from dx1.M; the list the presenter builds replaces it later through
        // showVisibleTabs and updateTabs.
        pagerAdapter = TabPagerAdapter(dx1.M, supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Only callback a acts, passing tab.k() to openTabAt so the presenter tracks the opened
        // tab; b and c are no-ops.
        binding.tabLayout.h(object : TabLayout.f {
            override fun a(tab: TabLayout.h) {
                pagerAdapter.openTabAt(tab.k())
            }

            override fun b(tab: TabLayout.h) = Unit

            override fun c(tab: TabLayout.h) = Unit
        })
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    /**
     * Runs when an existing instance receives a new intent: the animation is suppressed again, the
     * requested tab is selected if the extra holds a SearchFormTab, and a hotel form on screen
     * gets the intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)

        val openTab = intent.getSerializableExtra(StringDecoder.untwist("mMWO")) as? SearchFormTab
        openTab?.also { pagerAdapter.selectTabItem(it) }

        val fragment = getCurrentFragment()
        if (fragment is HotelSearchFragment) {
            fragment.handleNewIntent(intent)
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

    override fun isNavigationEnabled() = true

    override fun isDrawerEnabled() = true

    override fun showVisibleTabs(visibleLOBs: List<SearchFormTab>) {
        pagerAdapter.updateTabs(visibleLOBs)
    }

    override fun setupBottomNav(showExpense: Boolean) {
        with(binding.bottomNavigation) {
            bottomNavLayout.visibility = View.VISIBLE
            bottomNav.selectedItemId = BottomNavItem.SEARCH.menuId
            if (showExpense) {
                bottomNav.menu.findItem(R.id.actionExpense).isVisible = true
            }
            // Hands the presenter the currently selected item, the tapped item and the tab now
            // shown in the pager so it can decide where to navigate.
            bottomNav.setOnNavigationItemSelectedListener { item ->
                bottomNavigationPresenter.navigateToItem(
                    bottomNav.selectedItemId,
                    item.itemId,
                    pagerAdapter.getTabAt(binding.viewPager.currentItem)
                )
                // Returning false keeps the tapped item from being shown as selected; any screen
                // change is left to the presenter and navigateToBottomItem.
                false
            }
        }
    }

    override fun navigateToBottomItem(bottomNavItem: BottomNavItem) {
        interceptor.navigate(this, bottomNavItem)
    }

    /**
     * Fragment types not listed here, such as ProductSearchFragment, are left without a refresh.
     */
    override fun refreshCurrentFragment() {
        when (val fragment = getCurrentFragment()) {
            is FlightSearchFragment -> fragment.refreshFormFragments()
            is HotelSearchFragment -> fragment.refreshSearch()
            is TrainSearchFragment -> fragment.refreshSearch()
            is CarSearchFragment -> fragment.refreshSearch()
            is TrainSearchV2Fragment -> fragment.refreshSearch()
        }
    }

    override fun selectTab(searchFormTab: SearchFormTab) = pagerAdapter.selectTabItem(searchFormTab)

    /**
     * The tag is a decoded prefix followed by the pager index, e.g. currentItem 2 gives prefix
     * plus "2"; returns null when no fragment carries that tag.
     */
    fun getCurrentFragment(): Fragment? =
        supportFragmentManager.findFragmentByTag("${StringDecoder.untwist("mMWG")}${binding.viewPager.currentItem}")

    /**
     * items is the ordered list of visible tabs, and every pager position indexes straight into
     * it.
     */
    inner class TabPagerAdapter(
            private var items: List<SearchFormTab>,
            fragmentManager: FragmentManager
    ) : Bb2(fragmentManager, 0) {

        override fun e() = items.size

        // The when covers all four SearchFormTab values, so every tab gets a title resource.
        override fun g(position: Int): CharSequence = getString(
            when (items[position]) {
                SearchFormTab.FLIGHTS -> R.string.drawer_action_flights
                SearchFormTab.HOTELS -> R.string.drawer_action_hotels
                SearchFormTab.TRAINS -> R.string.drawer_action_trains
                SearchFormTab.CARS -> R.string.drawer_action_cars
            }
        )

        // Two flags pick the fragment: with product search on and hotel product search off, HOTELS
        // gets HotelSearchFragment and TRAINS gets ProductSearchFragment(TRAIN); with product
        // search off, TRAINS depends on the train V2 setting.
        override fun v(position: Int): BaseFragment = when {
            getFeatureConfig().isProductSearchEnabled() -> when (items[position]) {
                SearchFormTab.FLIGHTS -> FlightSearchFragment()
                SearchFormTab.HOTELS -> if (settingsStore.isHotelProductSearchEnabled()) {
                    ProductSearchFragment(SearchProduct.HOTEL)
                } else {
                    HotelSearchFragment()
                }
                SearchFormTab.TRAINS -> ProductSearchFragment(SearchProduct.TRAIN)
                SearchFormTab.CARS -> ProductSearchFragment(SearchProduct.CAR)
            }
            else -> when (items[position]) {
                SearchFormTab.FLIGHTS -> FlightSearchFragment()
                SearchFormTab.HOTELS -> HotelSearchFragment()
                SearchFormTab.TRAINS -> if (settingsStore.isTrainSearchV2Enabled()) {
                    TrainSearchV2Fragment()
                } else {
                    TrainSearchFragment()
                }
                SearchFormTab.CARS -> CarSearchFragment()
            }
        }.also {
            // Only the fragment for the tab named in the intent extra gets arguments, holding two
            // string extras that are null when absent; every other fragment is built with none.
            val openTab = intent.getSerializableExtra(StringDecoder.untwist("mMWR"))
            if (openTab is SearchFormTab && items[position] == openTab) {
                it.arguments = Bundle().apply {
                    putString(StringDecoder.untwist("mMWZ"),
                        intent.getStringExtra(StringDecoder.untwist("mMWZ")))
                    putString(StringDecoder.untwist("mMWq"),
                        intent.getStringExtra(StringDecoder.untwist("mMWq")))
                }
            }
        }

        // Only reports the tab to the presenter for tracking; switching pages is left to the pager
        // itself.
        fun openTabAt(position: Int) {
            when (items[position]) {
                SearchFormTab.FLIGHTS -> formPresenter.openFlightSearch()
                SearchFormTab.HOTELS -> formPresenter.openHotelSearch()
                SearchFormTab.TRAINS -> formPresenter.openTrainSearch()
                SearchFormTab.CARS -> formPresenter.openCarSearch()
            }
        }

        fun selectTabItem(searchFormTab: SearchFormTab) {
            // Falls back to the first page when the tab is not shown
            var tabIndex = 0
            // The contains check guarantees indexOfFirst never returns -1; e.g. items [HOTELS,
            // CARS] and FLIGHTS selects index 0, HOTELS.
            if (items.contains(searchFormTab)) {
                tabIndex = items.indexOfFirst { it == searchFormTab }
            }
            binding.viewPager.currentItem = tabIndex
        }

        fun updateTabs(items: List<SearchFormTab>) {
            // One less than the tab count places every other page within the offscreen limit from
            // any position, e.g. 4 tabs give 3.
            binding.viewPager.offscreenPageLimit = items.size - 1
            this.items = items
            l()
        }

        // Throws IndexOutOfBoundsException when position is outside the current items list.
        fun getTabAt(position: Int) = items[position]
    }

    companion object IntentFactory {

        @JvmField
        val KEY_OPEN_TAB = StringDecoder.untwist("mMWQ")
        @JvmField
        val KEY_MEETING_ID = StringDecoder.untwist("mMWJ")
        @JvmField
        val KEY_ORIGIN_ID = StringDecoder.untwist("mMWP")
        @JvmField
        val KEY_TRIP_ID = StringDecoder.untwist("mMWE")

        @KS2
        @JvmStatic
        @rS2
        fun createIntent(context: Context, tab: SearchFormTab) = createIntentWithTrip(context, tab, null, null)

        @KS2
        @JvmStatic
        @rS2
        fun createIntentWithMeeting(
            context: Context,
            tab: SearchFormTab,
            meetingId: String?
        ) = createIntentWithTrip(context, tab, meetingId, null)

        @KS2
        @JvmStatic
        @rS2
        fun createIntentWithTrip(
            context: Context,
            lob: SearchFormTab, meetingId: String?,
            tripId: String?
        ) = Intent(context, SearchFormActivity::class.java)
            .apply {
                // meetingId and tripId may be null and are stored that way.
                putExtra(StringDecoder.untwist("mMWa"), lob)
                putExtra(StringDecoder.untwist("mMWx"), meetingId)
                putExtra(StringDecoder.untwist("mMW2"), tripId)
            }
    }
}
