/*
 * Hosts a tabbed search form in which a ViewPager shows one search fragment per SearchFormTab,
 * with a TabLayout and a bottom navigation bar around it. The injected presenters drive the
 * screen: the form presenter supplies the visible tabs and the selection through setVisibleTabs
 * and selectTab, and the bottom navigation presenter decides navigation, which the activity passes
 * to the injected Router. The inner FragmentAdapter owns the tab list, builds each page's fragment
 * from app settings and feature flags, and copies two intent extras into the page matching the
 * intent's initial tab. currentFragment finds the page on screen by a tag built from the pager
 * position, so refresh and new-intent handling reach only that page.
 */
package ncg646.veBw33.uAsOt8.zbyre1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.Router
import com.google.android.material.tabs.TabLayout
import ncg646.veBw33.uAsOt8.gzkZW9.zbyre1.CarSearchFragment
import ncg646.veBw33.uAsOt8.bFzSu8.BaseTravelActivity
import ncg646.veBw33.uAsOt8.bFzSu8.BottomNavigationPresenter
import ncg646.veBw33.uAsOt8.bhNVO7.zbyre1.FlightSearchFragment
import com.travel.app.train.search.TrainSearchFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.LifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.BaseFragment
import unnamed.BaseFragmentAdapter
import unnamed.BottomNavItem
import unnamed.ComponentInjectable
import unnamed.HotelSearchFragment
import unnamed.RailSearchFragment
import unnamed.Screen
import unnamed.SearchFormBinding
import unnamed.SearchFormTab
import unnamed.SearchFormView
import unnamed.SearchMode

class SearchFormActivity : BaseTravelActivity(), SearchFormView, ComponentInjectable {

    /**
     * Binds lazily to searchFormContainer, so the layout set in onCreate must exist before the
     * first access.
     */
    private val binding: SearchFormBinding by viewBinding(SearchFormBinding::bind, R.id.searchFormContainer)
    
    @Inject
    lateinit var interceptor: Router
    /**
     * Assigned in onCreate; setVisibleTabs, selectTab, onNewIntent and the navigation listener all
     * read it, so they rely on onCreate having run first.
     */
    private lateinit var adapter: FragmentAdapter

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    /**
     * The expense item is only ever made visible here, never hidden, so a false flag leaves the
     * menu's own default.
     */
    override fun setupBottomNavigation(showExpense: Boolean) {
        binding.bottomNav.run {
            container.visibility = View.VISIBLE
            bottomNavigation.selectedItemId = BottomNavItem.SEARCH.itemId

            if (showExpense) {
                bottomNavigation.menu.findItem(R.id.actionExpense).isVisible = true
            }

            // The presenter receives the old item, the tapped item and the tab on screen, and
            // chooses what happens next.
            bottomNavigation.setOnNavigationItemSelectedListener { item ->
                bottomNavigationPresenter.onSelectionChanged(
                    oldItemId = bottomNavigation.selectedItemId,
                    newItemId = item.itemId,
                    selectedTab = adapter.getTab(binding.pager.currentItem))
                // Returning false stops the bar from marking the tapped item selected, so SEARCH
                // stays highlighted unless other code changes it.
                false
            }
        }
    }

    override fun showBottomNavItem(bottomNavItem: BottomNavItem) {
        // The Router performs the move, with this activity as the starting context.
        interceptor.navigate(this, bottomNavItem)
    }

    override fun supportsSearch() = true

    override fun supportsBackNavigation() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told before the superclass runs, the same order used in onPause, onResume
        // and onDestroy.
        LifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_form)

        // no transition animation when the search form is opened
        overridePendingTransition(0, 0)

        // The pager starts with no pages; tabs appear only once setVisibleTabs hands the adapter a
        // list.
        val lobs: List<SearchFormTab> = emptyList()
        adapter = FragmentAdapter(lobs, supportFragmentManager)

        with(binding) {
            pager.adapter = adapter

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Only a new selection matters; it runs that tab's presenter action, while
                // reselecting a tab does nothing.
                override fun onTabSelected(tab: TabLayout.Tab) = adapter.onTabSelected(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The screen may come back through a new intent, so the same no-animation rule applies
        // here.
        overridePendingTransition(0, 0)

        // A missing extra or a value of another type yields null, and the current page is then
        // kept.
        val tab = intent.getSerializableExtra(StringDecoder.decode("ZZuu")) as? SearchFormTab
        tab?.let { adapter.selectTab(it) }

        // Only a hotel page handles the new intent; other pages, or no page under the tag, fall
        // into the empty branch.
        when (val fragment = currentFragment) {
            is HotelSearchFragment -> fragment.handleIntent(intent)
            else -> {/*do nothing*/}
        }
    }

    override fun onDestroy() {
        LifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onResume(this)
        super.onResume()
    }

    override fun refreshCurrentFragment() {
        // Pages of other types, such as SearchFragment, or no page at all, are left untouched.
        when (val fragment = currentFragment) {
            is FlightSearchFragment -> fragment.refresh()
            is HotelSearchFragment -> fragment.refresh()
            is TrainSearchFragment -> fragment.refresh()
            is CarSearchFragment -> fragment.refresh()
            is RailSearchFragment -> fragment.refresh()
        }
    }

    /**
     * The new list fully replaces the old one and the pager is told its data changed.
     */
    override fun setVisibleTabs(visibleLOBs: List<SearchFormTab>) {
        adapter.updateTabs(visibleLOBs)
    }

    override fun selectTab(searchFormTab: SearchFormTab) {
        adapter.selectTab(searchFormTab)
    }

    inner class FragmentAdapter(items: List<SearchFormTab>, fragmentManager: FragmentManager) : BaseFragmentAdapter(fragmentManager, 0) {

        /**
         * Use this list only by configuring the adapter, otherwise use getTab()
         */
        var tabs: List<SearchFormTab> = items

        fun updateTabs(items: List<SearchFormTab>) {
            // Keeping size minus one pages off screen keeps every page alive; with four tabs the
            // limit is 3.
            binding.pager.offscreenPageLimit = items.size - 1
            tabs = items
            notifyDataSetChanged()
        }

        override fun getCount() = tabs.size

        /**
         * The branches cover the four SearchFormTab values with no else, so a new value needs
         * branches here, in getItem and in onTabSelected.
         */
        override fun getPageTitle(position: Int) = when (tabs[position]) {
            SearchFormTab.FLIGHTS -> getString(R.string.drawer_action_flights)
            SearchFormTab.HOTELS -> getString(R.string.drawer_action_hotels)
            SearchFormTab.TRAINS -> getString(R.string.drawer_action_trains)
            SearchFormTab.CARS -> getString(R.string.drawer_action_cars)
        }

        override fun getItem(position: Int): BaseFragment {
            val fragment: BaseFragment
            // With new search on, flights keep FlightSearchFragment, hotels get
            // SearchFragment(HOTEL) only when the hotel flag is set, and trains and cars always
            // get SearchFragment; otherwise trains choose RailSearchFragment or
            // TrainSearchFragment by the rail flag.
            if (getAppSettings().isNewSearchEnabled()) {
                fragment = when (tabs[position]) {
                    SearchFormTab.FLIGHTS -> FlightSearchFragment()
                    SearchFormTab.HOTELS -> {
                        if (featureFlags.isNewHotelSearchEnabled()) {
                            SearchFragment(SearchMode.HOTEL)
                        } else {
                            HotelSearchFragment()
                        }
                    }
                    SearchFormTab.TRAINS -> SearchFragment(SearchMode.TRAIN)
                    SearchFormTab.CARS -> SearchFragment(SearchMode.CAR)
                }
            } else {
                fragment = when (tabs[position]) {
                    SearchFormTab.FLIGHTS -> FlightSearchFragment()
                    SearchFormTab.HOTELS -> HotelSearchFragment()
                    SearchFormTab.TRAINS -> if (featureFlags.isRailSearchEnabled())
                        RailSearchFragment() else TrainSearchFragment()

                    SearchFormTab.CARS -> CarSearchFragment()
                }
            }

            // Only the page whose tab equals this extra gets arguments; with tabs [FLIGHTS,
            // HOTELS] and HOTELS here, position 1 gets the bundle and position 0 gets none.
            val initialValue = intent.getSerializableExtra(StringDecoder.decode("ZZuLY")) as? SearchFormTab

            if (initialValue != null && tabs[position] == initialValue) {
                val bundle = Bundle()
                // Each value is stored under the same key it had in the intent, and a missing
                // extra is stored as a null string.
                val firstKey = StringDecoder.decode("ZZuLL")
                val firstValue = intent.getStringExtra(firstKey)
                val secondKey = StringDecoder.decode("ZZuLZ")
                val secondValue = intent.getStringExtra(secondKey)
                bundle.putString(firstKey, firstValue)
                bundle.putString(secondKey, secondValue)

                fragment.arguments = bundle
            }

            return fragment
        }

        /**
         * Use this method instead of the tabs list to get correct tab type based on pager position
         */
        fun getTab(position: Int) = tabs[position]

        /**
         * Each tab type maps to exactly one presenter call, made on every new selection.
         */
        fun onTabSelected(position: Int) {
            when (tabs[position]) {
                SearchFormTab.FLIGHTS -> {
                    // flights
                    formPresenter.openSearchHistory()
                }

                SearchFormTab.HOTELS -> {
                    // hotels
                    formPresenter.showHint()
                }

                SearchFormTab.TRAINS -> {
                    // Trains
                    formPresenter.updateToggleLabel()
                }

                SearchFormTab.CARS -> {
                    // Cars
                    formPresenter.resetForm()
                }
            }
        }

        fun selectTab(searchFormTab: SearchFormTab) {
            // A tab not in the list falls back to the first page; with tabs [FLIGHTS, HOTELS],
            // asking for CARS selects index 0.
            val tabIndex : Int = if (tabs.contains(searchFormTab))
                tabs.indexOfFirst { searchFormTab === it } else 0

            binding.pager.currentItem = tabIndex
        }
    }

    /**
     * The tag is a fixed prefix followed by the pager index, so page 2 is found under the prefix
     * plus "2"; the result is null when no fragment carries that tag.
     */
    private val currentFragment
        get() = supportFragmentManager.findFragmentByTag("${StringDecoder.decode("ZZuK")}${binding.pager.currentItem}")


    @InjectPresenter
    lateinit var formPresenter: SearchFormPresenter

    /**
     * The starting tab comes from an intent extra and is null when the extra is absent or of
     * another type.
     */
    @ProvidePresenter
    fun createFormPresenter(): SearchFormPresenter =
        SearchFormPresenter(intent.getSerializableExtra(StringDecoder.decode("ZZus")) as? SearchFormTab)

    override fun screenType() = Screen.Type.SEARCH_FORM

    companion object {
        /**
         * These keys are decoded once when the companion initialises and are exposed to Java as
         * plain static fields.
         */
        @JvmField
        val EXTRA_KEY_FIRST: String = StringDecoder.decode("ZZuH")

        @JvmField
        val EXTRA_KEY_SECOND: String = StringDecoder.decode("ZZuc")

        @JvmField
        val EXTRA_KEY_THIRD: String = StringDecoder.decode("ZZuv")

        @JvmField
        val EXTRA_KEY_FOURTH: String = StringDecoder.decode("ZZuw")

        /**
         * JvmOverloads gives Java callers versions that omit the trailing ids, and omitted ids are
         * stored in the intent as null extras.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, lob: SearchFormTab, meetingId: String? = null, tripId: String? = null): Intent {
            return Intent(context, SearchFormActivity::class.java).apply {
                putExtra(StringDecoder.decode("ZZuB"), lob)
                putExtra(StringDecoder.decode("ZZuE"), meetingId)
                putExtra(StringDecoder.decode("ZZuO"), tripId)
            }
        }
    }
}
