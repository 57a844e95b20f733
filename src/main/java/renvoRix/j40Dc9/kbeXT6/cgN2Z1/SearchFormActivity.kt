/*
 * Hosts a tabbed search form where each page holds a search fragment for one SearchTab, paged by a
 * ViewPager linked to a TabLayout. The pager starts with no tabs, and the presenter later supplies
 * the visible list through setVisibleTabs, which rebuilds the adapter's pages. Tab selections are
 * reported to SearchFormPresenter through the adapter. Bottom navigation taps go to
 * BottomNavigationPresenter together with the tab now shown. Trip parameters from the launching
 * intent reach only the fragment whose tab matches the intent's tab.
 */
package renvoRix.j40Dc9.kbeXT6.cgN2Z1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.RouteInterceptor
import com.google.android.material.tabs.TabLayout
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import renvoRix.j40Dc9.kbeXT6.uooYc6.BottomNavigationPresenter
import com.travel.app.car.search.CarSearchFragment
import renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1.FlightSearchFragment
import renvoRix.j40Dc9.kbeXT6.uveV83.cgN2Z1.TrainSearchFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.lifecycle.ActivityTracker
import protect.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.BaseFragment
import unnamed.BottomNavItem
import unnamed.CutoverCallbacks
import unnamed.FragmentPagerAdapterBase
import unnamed.HotelSearchFragment
import unnamed.LobType
import unnamed.ScreenHost
import unnamed.SearchFormBinding
import unnamed.SearchFormView
import unnamed.SearchTab
import unnamed.TrainSearchFragmentV2

class SearchFormActivity : BaseActivity2(), SearchFormView, ScreenHost {

    companion object {
        @JvmStatic
        fun createIntentWithMeetingAndTrip(context: Context, lob: SearchTab, meetingId: String? = null, tripId: String? = null): Intent {
            val intent = Intent(context, SearchFormActivity::class.java)
            intent.putExtra(StringDecoder.decode("WWSf"), lob)
            intent.putExtra(StringDecoder.decode("WWSl"), meetingId)
            intent.putExtra(StringDecoder.decode("WWSM"), tripId)

            return intent
        }

        @JvmField
        val EXTRA_LOB = StringDecoder.decode("WWSw")
        @JvmField
        val EXTRA_MEETING_ID = StringDecoder.decode("WWSP")
        @JvmField
        val EXTRA_TRIP_ID = StringDecoder.decode("WWSD")
        @JvmField
        val EXTRA_INITIAL_TAB = StringDecoder.decode("WWSE")

        /**
         * Both short helpers delegate to createIntentWithMeetingAndTrip and leave the ids they do
         * not take as null.
         */
        @JvmStatic
        fun createIntent(context: Context, tab: SearchTab): Intent =
            createIntentWithMeetingAndTrip(context, tab)

        @JvmStatic
        fun createIntentWithMeetingId(context: Context, tab: SearchTab, meetingId: String?): Intent =
            createIntentWithMeetingAndTrip(context, tab, meetingId)
    }

    @InjectPresenter
    lateinit var formPresenter: SearchFormPresenter

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    private lateinit var pagerAdapter: SearchFormPagerAdapter
    private val binding: SearchFormBinding by viewBinding(SearchFormBinding::bind, R.id.searchFormContainer)
    /**
     * Finds the fragment on the visible page by a tag made of a decoded prefix plus the pager
     * index, so it is null when no fragment carries that tag.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentByTag(StringDecoder.decode("WWSR") + binding.pager.currentItem)

    @Inject
    lateinit var interceptor: RouteInterceptor

    @ProvidePresenter
    fun provideFormPresenter() =
        SearchFormPresenter(intent.getSerializableExtra(StringDecoder.decode("WWSxi")) as? SearchTab)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onCreate(this,savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_form)

        // Zero for both animations turns off the window transition when this screen opens, and
        // onNewIntent does the same when it is brought back.
        overridePendingTransition(0, 0)

        // Tabs are filled in later through setVisibleTabs
        pagerAdapter = SearchFormPagerAdapter(emptyList(), supportFragmentManager)

        binding.pager.adapter = pagerAdapter
        // Only selection matters here: each newly selected position is forwarded to the adapter,
        // which maps it to a tab and calls the matching presenter method.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Empty implementation to satisfy interface
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                pagerAdapter.notifyTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Empty implementation to satisfy interface
            }
        })
    }

    override fun onDestroy() {
        ActivityTracker.onDestroy(this)
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)

        (intent.getSerializableExtra(StringDecoder.decode("WWSx3")) as? SearchTab)?.let {
            // Runs only when the new intent carries a SearchTab, and a tab that is not among the
            // visible ones falls back to the first page.
            pagerAdapter.selectTab(it)
        }
        // Read after the tab switch, so the hotel check applies to the page now selected; if no
        // fragment with that tag exists, the intent is not passed on.
        val currentFragment = currentFragment
        if (currentFragment != null && currentFragment is HotelSearchFragment) {
            (currentFragment as HotelSearchFragment).applyNewIntent(intent)
        }
    }

    override fun onPause() {
        ActivityTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onResume(this)
        super.onResume()
    }

    override fun setVisibleTabs(visibleLOBs: List<SearchTab>) =
        pagerAdapter.updateTabs(visibleLOBs)

    override fun refreshCurrentFragment() {
        // Each known fragment type gets its own refresh call, while any other page, such as
        // LobSearchFragment, or no page at all is left as is.
        when (val currentFragment = currentFragment) {
            is FlightSearchFragment -> currentFragment.updateChildForms()
            is HotelSearchFragment -> currentFragment.refreshResults()
            is TrainSearchFragment -> currentFragment.refreshResults()
            is CarSearchFragment -> currentFragment.refreshResults()
            is TrainSearchFragmentV2 -> currentFragment.refreshDates()
            else -> {
            }
        }
    }

    /**
     * Bottom navigation routing is delegated to the injected interceptor, with this activity as
     * the context.
     */
    override fun handleBottomNavItem(bottomNavItem: BottomNavItem) = interceptor.intercept(this, bottomNavItem)

    override fun selectTab(searchFormTab: SearchTab) = pagerAdapter.selectTab(searchFormTab)

    override fun screenId(): CutoverCallbacks.ScreenId = CutoverCallbacks.ScreenId.SEARCH_FORM

    /**
     * Maps pager positions to tabs; tabs changes only through updateTabs, and every position-based
     * method indexes it directly, so positions must lie within its current size.
     */
    inner class SearchFormPagerAdapter(
        items: List<SearchTab>,
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapterBase(fragmentManager, 0) {

        var tabs: List<SearchTab> = items
            private set

        fun notifyTabSelected(position: Int) {
            // Each SearchTab value has its own presenter call; for example, selecting position 1
            // of [FLIGHTS, HOTELS] makes the presenter refresh dates.
            when (tabs[position]) {
                SearchTab.FLIGHTS -> formPresenter.clearSearch()
                SearchTab.HOTELS -> formPresenter.refreshDates()
                SearchTab.TRAINS -> formPresenter.refreshTitle()
                SearchTab.CARS -> formPresenter.resetForm()
            }
        }

        fun selectTab(searchFormTab: SearchTab) {
            // A tab that is not in the list maps to position 0; for example, selecting CARS with
            // tabs [FLIGHTS, HOTELS] shows FLIGHTS.
            val position = tabs.takeIf { it.contains(searchFormTab) }?.indexOf(searchFormTab) ?: 0
            binding.pager.currentItem = position
        }

        fun updateTabs(items: List<SearchTab>) {
            // A limit of size minus one keeps every other page alive beside the current one, so
            // three tabs give a limit of two and no page is rebuilt on switching.
            binding.pager.offscreenPageLimit = items.size - 1
            this.tabs = items
            notifyDataSetChanged()
        }

        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence =
            getString(
                when (tabs[position]) {
                    SearchTab.FLIGHTS -> R.string.drawer_action_flights
                    SearchTab.HOTELS -> R.string.drawer_action_hotels
                    SearchTab.TRAINS -> R.string.drawer_action_trains
                    SearchTab.CARS -> R.string.drawer_action_cars
                }
            )

        override fun getItem(position: Int): BaseFragment {
            // The flag chooses between two fragment sets; with it on, trains and cars use
            // LobSearchFragment with the matching LobType, and hotels do too when the legacy hotel
            // setting is on.
            val fragment: BaseFragment = if (abTests.isNewSearchEnabled()) {
                when (tabs[position]) {
                    SearchTab.FLIGHTS -> FlightSearchFragment()
                    SearchTab.HOTELS -> if (!userSettings.isLegacyHotelSearch()) HotelSearchFragment() else LobSearchFragment(
                        LobType.HOTEL
                    )
                    SearchTab.TRAINS -> LobSearchFragment(LobType.TRAIN)
                    SearchTab.CARS -> LobSearchFragment(LobType.CAR)
                }
            } else {
                when (tabs[position]) {
                    SearchTab.FLIGHTS -> FlightSearchFragment()
                    SearchTab.HOTELS -> HotelSearchFragment()
                    SearchTab.TRAINS -> if (userSettings.isLegacyTrainSearch()) TrainSearchFragmentV2() else TrainSearchFragment()
                    SearchTab.CARS -> CarSearchFragment()
                }
            }
            // If selected LOB is different from the one in the intent ignore passed trip parameters
            if (intent.getSerializableExtra(StringDecoder.decode("WWSA")) as? SearchTab == tabs[position]) {
                // The fragment receives only these two strings copied from the intent, and a
                // missing extra is stored as null.
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("WWS8"), intent.getStringExtra(StringDecoder.decode("WWS8")))
                bundle.putString(StringDecoder.decode("WWSF"), intent.getStringExtra(StringDecoder.decode("WWSF")))
                fragment.arguments = bundle
            }
            return fragment
        }

        /**
         * Used by the bottom navigation listener to report the tab on the current page.
         */
        fun getTabAt(position: Int) = tabs[position]
    }

    override fun hasTabs() = true

    override fun showBottomNavigation(showExpense: Boolean) {
        binding.content.run {
            // The expense item is made visible only when showExpense is true, and a false value
            // leaves its visibility as it was.
            container.isVisible = true

            bottomNavigation.selectedItemId = BottomNavItem.SEARCH.menuId
            if (showExpense) {
                bottomNavigation.menu.findItem(R.id.actionExpense).isVisible = true
            }

            bottomNavigation.setOnNavigationItemSelectedListener { item ->
                bottomNavigationPresenter.handleTabChange(
                    bottomNavigation.selectedItemId,
                    item.itemId,
                    pagerAdapter.getTabAt(binding.pager.currentItem)
                )
                // Returning false keeps the tapped item from becoming selected, so the presenter
                // gets the still-selected id, the tapped id and the current tab, and it decides
                // what follows.
                false
            }
        }
    }

    override fun isNavigationEnabled() = true

    override fun inject(component: ActivityComponent) = component.inject(this)
}
