/*
 * Hosts a tabbed search screen: a ViewPager whose pages are search fragments, one per
 * CancelOutcome value, together with a TabLayout and a bottom navigation bar. The Moxy presenter
 * decides which tabs exist and which one is selected, and calls back into showVisibleTabs and
 * selectTab, which set the inner adapter's tab list and current page. Tab selections go the other
 * way, from the TabLayout listener through the adapter to the presenter's per-tab methods.
 * pagerAdapter is lateinit and only assigned in onCreate, so any callback that reaches it earlier
 * would throw.
 */
package velreRa.p7gZk8.ztgC94.lZWTX5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import velreRa.p7gZk8.ztgC94.vHupE8.lZWTX5.CarSearchFragment
import velreRa.p7gZk8.ztgC94.vc4KG6.lZWTX5.FlightSearchFragment
import app.rail.search.TrainSearchFragment
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3
import velreRa.p7gZk8.ztgC94.kaVtV8.BottomNavigationPresenter
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import protection.lifecycle.hooks.ActivityLifecycleHelper
import protection.strings.StringDecoder

import unnamed.ActivityComponent
import unnamed.ActivityComponentHost
import unnamed.AnalyticsPage
import unnamed.BaseFragmentPagerAdapter
import unnamed.BottomNavItem
import unnamed.CalendarOptions
import unnamed.CancelOutcome
import unnamed.HotelSearchFragment
import unnamed.RailSearchFragment
import unnamed.SearchFormBinding
import unnamed.SearchFormView
import unnamed.SearchTabFragment

class SearchFormActivity : BaseActivity3(), SearchFormView, ActivityComponentHost {

    /**
     * Builds launch intents with the tab, meeting id and trip id as extras under decoded keys; a
     * null id is still written as a null string extra.
     */
    companion object IntentFactory {
        /**
         * The four decoded argument keys are exposed to Java callers as static fields.
         */
        @JvmField
        val ARG_KEY_ONE: String = StringDecoder.decode("qUyU")

        @JvmField
        val ARG_KEY_TWO: String = StringDecoder.decode("qUyq")

        @JvmField
        val ARG_KEY_THREE: String = StringDecoder.decode("qUy6")

        @JvmField
        val ARG_KEY_FOUR: String = StringDecoder.decode("qUyy")

        /**
         * Delegates with both meeting id and trip id left null.
         */
        @JvmStatic
        fun createIntent(context: Context, lob: CancelOutcome): Intent {
            return createIntentWithMeeting(context, lob)
        }

        /**
         * Passes the meeting id through, while the trip id keeps its null default.
         */
        @JvmStatic
        fun createIntentWithTab(context: Context, lob: CancelOutcome, meetingId: String?): Intent {
            return createIntentWithMeeting(context, lob, meetingId)
        }

        @JvmStatic
        fun createIntentWithMeeting(context: Context, lob: CancelOutcome, meetingId: String? = null, tripId: String? = null): Intent {
            return Intent(context, SearchFormActivity::class.java).apply {
                putExtra(StringDecoder.decode("qUyl"), lob)
                putExtra(StringDecoder.decode("qUyz"), meetingId)
                putExtra(StringDecoder.decode("qUyo"), tripId)
            }
        }
    }

    @Inject
    lateinit var navigationInterceptor: NavigationInterceptor

    @InjectPresenter
    lateinit var formPresenter: SearchFormPresenter
    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    /**
     * The binding is looked up from the view with id searchFormContainer, so it can only be used
     * after setContentView in onCreate.
     */
    private val binding: SearchFormBinding by viewBinding(SearchFormBinding::bind, R.id.searchFormContainer)

    private lateinit var pagerAdapter: SearchFormPagerAdapter

    /**
     * Inner class so it can reach binding, intent, the presenter and getString of the activity.
     */
    inner class SearchFormPagerAdapter(items: List<CancelOutcome>, fragmentManager: FragmentManager)
        : BaseFragmentPagerAdapter(fragmentManager, 0) {

        var tabs: List<CancelOutcome> = items
            set(items) {
                // Keeps every other page alive off screen, e.g. 4 tabs give a limit of 3, so all
                // four fragments stay created. The limit is set before the list is swapped and the
                // pager is notified.
                binding.viewPager.offscreenPageLimit = items.count() - 1
                field = items
                notifyDataSetChanged()
            }

        override fun getCount(): Int {
            return tabs.count()
        }

        override fun getPageTitle(position: Int): CharSequence {
            // This when has no else branch, so adding a CancelOutcome value will not compile until
            // it gets a title here.
            val title = when (tabs[position]) {
                CancelOutcome.FLIGHTS -> R.string.drawer_action_flights
                CancelOutcome.HOTELS -> R.string.drawer_action_hotels
                CancelOutcome.TRAINS -> R.string.drawer_action_trains
                CancelOutcome.CARS -> R.string.drawer_action_cars
            }

            return getString(title)
        }

        override fun getItem(position: Int): SearchTabFragment {
            // The fragment class depends on two flags. With product search on, flights keep
            // FlightSearchFragment, trains and cars get ProductSearchFragment, and hotels get
            // HotelSearchFragment while isProductHotelSearchEnabled is false, otherwise
            // ProductSearchFragment. With product search off, trains pick RailSearchFragment or
            // TrainSearchFragment by isRailSearchEnabled.
            val fragment = if (getFeatureToggles().isProductSearchEnabled()) {
                when (tabs[position]) {
                    CancelOutcome.FLIGHTS -> FlightSearchFragment()
                    CancelOutcome.HOTELS -> {
                        if(!appConfig.isProductHotelSearchEnabled()) {
                            HotelSearchFragment()
                        } else {
                            ProductSearchFragment(CalendarOptions.HOTEL)
                        }
                    }
                    CancelOutcome.TRAINS -> {
                        ProductSearchFragment(CalendarOptions.TRAIN)
                    }
                    CancelOutcome.CARS -> {
                        ProductSearchFragment(CalendarOptions.CAR)
                    }
                }
            } else {
                when (tabs[position]) {
                    CancelOutcome.FLIGHTS -> FlightSearchFragment()
                    CancelOutcome.HOTELS -> HotelSearchFragment()
                    CancelOutcome.TRAINS -> {
                        if(appConfig.isRailSearchEnabled()) {
                            RailSearchFragment()
                        } else {
                            TrainSearchFragment()
                        }
                    }
                    CancelOutcome.CARS -> CarSearchFragment()
                }
            }

            // Read each time the pager creates a page, so only pages created while this extra is
            // present can get the arguments below.
            val selectedTab = intent.getSerializableExtra(StringDecoder.decode("qUyj")) as? CancelOutcome?

            // the tab the activity was opened with receives the string extras of the launch intent
            if (selectedTab != null) {
                if (tabs[position] == selectedTab) {
                    // Any missing extra is stored as a null string, and the bundle replaces
                    // whatever arguments the new fragment had.
                    val fragmentBundle: Bundle? = Bundle()
                    val firstStringExtraKey = StringDecoder.decode("qUyX")
                    val firstStringExtra = intent.getStringExtra(firstStringExtraKey)
                    val secondStringExtraKey = StringDecoder.decode("qUyU0")
                    val secondStringExtra = intent.getStringExtra(secondStringExtraKey)
                    fragmentBundle?.putString(firstStringExtraKey, firstStringExtra)
                    fragmentBundle?.putString(secondStringExtraKey, secondStringExtra)
                    fragment.arguments = fragmentBundle
                }
            }

            return fragment
        }

        /**
         * Maps a page position to the presenter method that records that tab's analytics.
         */
        fun onTabSelected(position: Int) {
            when (tabs[position]) {
                CancelOutcome.FLIGHTS -> formPresenter.onFlightsSelected()
                CancelOutcome.HOTELS -> formPresenter.onHotelsSelected()
                CancelOutcome.TRAINS -> formPresenter.onTrainsSelected()
                CancelOutcome.CARS -> formPresenter.onCarsSelected()
            }
        }

        /**
         * Example: with tabs [HOTELS, CARS], CARS selects page 1 and FLIGHTS falls back to page 0.
         */
        fun setCurrentTab(searchFormTab: CancelOutcome) {
            val position = if (tabs.contains(searchFormTab)) {
                tabs.indexOfFirst { searchFormTab == it }
            } else {
                // not a visible tab - select the first one
                0
            }

            binding.viewPager.currentItem = position
        }

        fun getTab(index: Int): CancelOutcome {
            return tabs[index]
        }
    }

    @ProvidePresenter
    fun createFormPresenter(): SearchFormPresenter {
        // Moxy calls this to create the presenter. The extra under this key becomes the initial
        // tab and is null when it is absent or not a CancelOutcome.
        val selectedTab: CancelOutcome? = intent.getSerializableExtra(StringDecoder.decode("qUy3")) as? CancelOutcome
        return SearchFormPresenter(selectedTab)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun supportsBackNavigation(): Boolean = true

    override fun supportsTabs(): Boolean = true

    /**
     * Called by the presenter; the tabs setter adjusts the off-screen limit and refreshes the
     * pager.
     */
    override fun showVisibleTabs(visibleLOBs: List<CancelOutcome>) {
        pagerAdapter.tabs = visibleLOBs
    }

    override fun openBottomNavItem(bottomNavItem: BottomNavItem) {
        navigationInterceptor.navigate(this, bottomNavItem)
    }

    override fun setupBottomNavigation(showExpense: Boolean) {
        binding.bottomNavigationLayout.apply {
            bottomNavigationContainer.visibility = View.VISIBLE
            bottomNavigation.selectedItemId = BottomNavItem.SEARCH.itemId

            // The expense item is only ever made visible here and is never hidden.
            if (showExpense) {
                bottomNavigation.menu.findItem(R.id.actionExpense).isVisible = true
            }

            // Passes the previously selected item, the tapped item and the current tab to the
            // presenter. Returning false leaves the highlighted item unchanged, so SEARCH stays
            // selected.
            bottomNavigation.setOnNavigationItemSelectedListener { item ->
                bottomNavigationPresenter.switchTab(bottomNavigation.selectedItemId, item.itemId, pagerAdapter.getTab(binding.viewPager.currentItem))
                false
            }
        }
    }

    override fun refreshCurrentTab() {
        // A ProductSearchFragment matches none of these branches, so it is left as is.
        when (val currentFragment = getCurrentFragment()) {
            is FlightSearchFragment -> currentFragment.lockFormFragments()
            is HotelSearchFragment -> currentFragment.refreshHotelForm()
            is TrainSearchFragment -> currentFragment.refreshTrainForm()
            is CarSearchFragment -> currentFragment.initPresenterState()
            is RailSearchFragment -> currentFragment.refreshRailForm()
        }
    }

    override fun selectTab(searchFormTab: CancelOutcome) {
        pagerAdapter.setCurrentTab(searchFormTab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_form)

        // Passing zero for both animations shows the screen without a transition.
        overridePendingTransition(0, 0)

        // The adapter starts empty; the presenter fills it through showVisibleTabs.
        pagerAdapter = SearchFormPagerAdapter(emptyList(), supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Only a fresh selection is forwarded, so tapping the tab that is already selected
            // records no analytics.
            override fun onTabSelected(tab: TabLayout.Tab) {
                pagerAdapter.onTabSelected(tab.position)
            }
        })
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        overridePendingTransition(0, 0)

        // The tab is switched before the current fragment is looked up, so a hotel fragment that
        // becomes current here receives the intent.
        val selectedTab = intent.getSerializableExtra(StringDecoder.decode("qUyx")) as? CancelOutcome?

        if (selectedTab != null) {
            pagerAdapter.setCurrentTab(selectedTab)
        }

        val currentFragment = getCurrentFragment()

        if (currentFragment is HotelSearchFragment) {
            currentFragment.handleNewIntent(intent)
        }
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun getScreenType(): AnalyticsPage.ScreenKind {
        return AnalyticsPage.ScreenKind.SEARCH_FORM
    }

    fun getCurrentFragment(): Fragment? {
        // The tag is a decoded prefix followed by the current page index; the result is null when
        // no fragment was added under that tag.
        return supportFragmentManager.findFragmentByTag(StringDecoder.decode("qUyB") + binding.viewPager.currentItem)
    }
}
