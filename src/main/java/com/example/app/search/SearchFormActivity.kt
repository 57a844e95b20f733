/*
 * Hosts a tabbed search form where each ViewPager page is a search fragment for one SearchTab,
 * with a bottom navigation bar below it. Callers build the launch intent through the companion
 * factories. onCreate installs SearchFormHolderAdapter with the default tab list, and the
 * Moxy-provided SearchFormPresenter then drives the screen through SearchFormView callbacks such
 * as setVisibleLobs, selectTab and showBottomNavigation. Picking a tab in the TabLayout asks the
 * presenter to show one field of that tab's form. Bottom-bar taps go to BottomNavigationPresenter
 * and come back through openBottomNavItem. The adapter and binding are shared by these callbacks,
 * so they assume onCreate has already run.
 */
package com.example.app.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.rail.search.TrainSearchFragment
import com.travel.app.activity.BaseActivity2
import com.travel.app.activity.BottomNavigationPresenter
import com.travel.app.flight.search.FlightSearchFragment
import com.travel.app.car.search.CarSearchFragment
import runtime.strings.StringDecoder
import runtime.instrumentation.lifecycle.ActivityEventDispatcher
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.example.app.search.BackHandler
import unnamed.BaseFragment
import unnamed.BottomNavItem
import com.example.app.search.HotelSearchFragment
import unnamed.Lists
import com.example.app.search.Navigator
import unnamed.ProductType
import unnamed.RestorableFragment
import unnamed.ScreenTracking
import com.example.app.search.SearchFormView
import com.example.app.search.SearchTab
import unnamed.AppComponent
import javax.inject.Inject

class SearchFormActivity : BaseActivity2(), SearchFormView, BackHandler {

    /**
     * The keys are decoded once, when the class loads, and are exposed as static fields for Java
     * callers.
     */
    companion object {
        @JvmField
        val FIRST_KEY: String = StringDecoder.decode("U1m")

        @JvmField
        val SECOND_KEY: String = StringDecoder.decode("U16")

        @JvmField
        val THIRD_KEY: String = StringDecoder.decode("U1x")

        @JvmField
        val FOURTH_KEY: String = StringDecoder.decode("U1G")

        /**
         * Delegates with null meeting and trip ids, so all three factories write the same three
         * extras.
         */
        @JvmStatic
        fun createIntent(context: Context, activeTab: SearchTab): Intent {
            return createIntentWithMeetingAndTrip(context, activeTab, null, null)
        }

        @JvmStatic
        fun createIntentWithMeeting(
            context: Context,
            activeTab: SearchTab,
            meetingId: String?
        ): Intent {
            return createIntentWithMeetingAndTrip(context, activeTab, meetingId, null)
        }

        /**
         * Stores the tab as a Serializable extra and both ids as string extras, each under its own
         * decoded key; null ids are written as null extras rather than left out.
         */
        @JvmStatic
        fun createIntentWithMeetingAndTrip(
            context: Context,
            lob: SearchTab,
            meetingId: String?,
            tripId: String?
        ): Intent {
            val intent = Intent(context, SearchFormActivity::class.java)
            intent.putExtra(StringDecoder.decode("U14"), lob)
            intent.putExtra(StringDecoder.decode("U18"), meetingId)
            intent.putExtra(StringDecoder.decode("U1g"), tripId)
            return intent
        }
    }

    @Inject
    lateinit var navigator: Navigator

    /**
     * The delegate binds from the view with id searchFormContainer, so it can only be read after
     * setContentView in onCreate.
     */
    private val binding by viewBinding(viewBinder = SearchFormBindingFactory(R.id.searchFormContainer))

    /**
     * Assigned in onCreate; the view callbacks and getters below read it without checking.
     */
    private lateinit var tabsAdapter: SearchFormHolderAdapter

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    @InjectPresenter
    lateinit var formPresenter: SearchFormPresenter

    override val analyticsScreen: ScreenTracking.FormScreens
        get() = ScreenTracking.FormScreens.SEARCH_FORM

    /**
     * This depends on FragmentPagerAdapter tagging each page with the prefix plus its item id. It
     * returns null before the page at the current item has been added.
     */
    private val currentFragment: Fragment?
        get() {
            val pagerIndex = binding.viewPager.currentItem
            // getOrNull turns an out-of-range pager index, such as any index while items is empty,
            // into a null result instead of an exception.
            val itemId = tabsAdapter.items.getOrNull(pagerIndex)?.ordinal ?: return null
            return supportFragmentManager.findFragmentByTag(StringDecoder.decode("U11") + itemId)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle events are reported before the platform callback runs; onPause, onResume and
        // onDestroy follow the same order.
        ActivityEventDispatcher.onActivityCreate(this, savedInstanceState)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_form)
        // Passing 0 for both animations shows the activity with no transition; onNewIntent does
        // the same.
        overridePendingTransition(0, 0)

        // The pager starts with the default tab list until the presenter calls setVisibleLobs.
        tabsAdapter = SearchFormHolderAdapter(Lists.DEFAULT, supportFragmentManager)
        binding.viewPager.adapter = tabsAdapter

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position is mapped to a SearchTab through the adapter, and the presenter
                // is asked to reveal one field of that tab's form.
                tabsAdapter.openTabAt(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroy(this)

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)
        (intent.getSerializableExtra(StringDecoder.decode("U1UU")) as? SearchTab)?.let { tabsAdapter.selectTab(it) }
        // currentFragment is read after any tab switch from the extra above, so the hotel check
        // looks at the newly selected page; it is null if that page has not been added yet, and
        // then the intent is not forwarded.
        val fragment = currentFragment
        if (fragment is HotelSearchFragment) {
            fragment.handleIntent(intent)
        }
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPause(this)

        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResume(this)

        super.onResume()
    }

    @ProvidePresenter
    fun providePresenter(): SearchFormPresenter {
        // Moxy calls this to create the presenter; a missing or non-SearchTab extra gives the
        // presenter a null tab.
        return SearchFormPresenter(intent.getSerializableExtra(StringDecoder.decode("U1UR")) as? SearchTab)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun isBottomBarVisible(): Boolean {
        return true
    }

    override fun showBottomNavigation(showExpense: Boolean) {
        val contentSearch = binding.contentSearch
        contentSearch.navContainer.visibility = View.VISIBLE
        contentSearch.bottomNavigation.selectedItemId = BottomNavItem.SEARCH.menuItemId
        // This only turns the expense item on; a false flag leaves its visibility as the menu
        // defines it.
        if (showExpense) {
            contentSearch.bottomNavigation.menu.findItem(R.id.actionExpense).isVisible = true
        }
        // Returning false stops the bar from marking the tapped item as selected, so it stays on
        // SEARCH. The presenter receives the current item, the tapped item and the visible tab,
        // and decides whether to navigate.
        contentSearch.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            bottomNavigationPresenter.onNavigationItemSelected(
                contentSearch.bottomNavigation.selectedItemId,
                item.itemId,
                tabsAdapter.getTabAt(binding.viewPager.currentItem)
            )
            false
        }
    }

    override fun openBottomNavItem(bottomNavItem: BottomNavItem) {
        navigator.openBottomNavItem(this, bottomNavItem)
    }

    override fun isSwipeEnabled() = true

    override fun refreshCurrentFragment() {
        val fragment = currentFragment
        // The when takes the first matching type, so a fragment that matches an earlier branch
        // never reaches the RestorableFragment branch; a null or other fragment is left untouched.
        when (fragment) {
            is FlightSearchFragment -> fragment.resetFormFragments()
            is HotelSearchFragment -> fragment.refreshForm()
            is TrainSearchFragment -> fragment.refresh()
            is CarSearchFragment -> fragment.refreshSearch()
            is RestorableFragment -> fragment.refresh()
        }
    }

    override fun selectTab(searchFormTab: SearchTab) {
        tabsAdapter.selectTab(searchFormTab)
    }

    override fun setVisibleLobs(visibleLOBs: List<SearchTab>) {
        tabsAdapter.updateTabs(visibleLOBs)
    }

    /**
     * Inner so it can read the activity's binding, intent, presenters and config. Behavior 0 keeps
     * FragmentPagerAdapter in the mode where off-screen pages are not held at STARTED and
     * visibility is signalled through setUserVisibleHint.
     */
    inner class SearchFormHolderAdapter(
        var items: List<SearchTab>,
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager, 0) {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            // The enum ordinal, not the position, keeps each tab's fragment tag stable when the
            // list changes; for example, HOTELS keeps the same tag whether it sits at position 0
            // or 1.
            return items[position].ordinal.toLong()
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager drop and re-instantiate every page on
            // notifyDataSetChanged. Each page then looks up its fragment again by the
            // ordinal-based tag, so it lands at its new position.
            return PagerAdapter.POSITION_NONE
        }

        override fun getItem(position: Int): BaseFragment {
            // The fragment built here is cached by the FragmentManager under a tag made of the
            // prefix used in currentFragment plus the item id, so later flag or config changes
            // only affect pages not yet created.
            val fragment: BaseFragment = if (featureSettings().isNewFormEnabled) {
                // With the new form, only FLIGHTS and, unless hotels are hidden, HOTELS get
                // dedicated fragments; the other tabs use TabFragment with a product type.
                when (items[position]) {
                    SearchTab.FLIGHTS -> FlightSearchFragment()
                    SearchTab.HOTELS -> if (!appConfig.isHotelSearchHidden) HotelSearchFragment() else TabFragment(ProductType.HOTEL)
                    SearchTab.TRAINS -> TabFragment(ProductType.TRAIN)
                    SearchTab.CARS -> TabFragment(ProductType.CAR)
                }
            } else {
                when (items[position]) {
                    SearchTab.FLIGHTS -> FlightSearchFragment()
                    SearchTab.HOTELS -> HotelSearchFragment()
                    // With the old form, trains use RestorableFragment when the config says trains
                    // are available and TrainSearchFragment otherwise.
                    SearchTab.TRAINS -> if (appConfig.isTrainsAvailable) {
                        RestorableFragment()
                    } else {
                        TrainSearchFragment()
                    }
                    SearchTab.CARS -> CarSearchFragment()
                }
            }
            val switchToSearchType = intent.getSerializableExtra(StringDecoder.decode("U15")) as? SearchTab
            // Arguments go only to the page whose tab matches the requested one. With the extra
            // set to HOTELS and items FLIGHTS, HOTELS, only position 1 receives them. Both string
            // extras are copied under the same keys, possibly as nulls.
            if (switchToSearchType != null && items[position] == switchToSearchType) {
                val args = Bundle()
                val firstExtraKey = StringDecoder.decode("U1S")
                val secondExtraKey = StringDecoder.decode("U1s")
                args.putString(
                    firstExtraKey,
                    intent.getStringExtra(firstExtraKey)
                )
                args.putString(
                    secondExtraKey,
                    intent.getStringExtra(secondExtraKey)
                )
                fragment.arguments = args
            }
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Each SearchTab maps to exactly one string resource, so the when is exhaustive and
            // needs no else branch.
            return getString(
                when (items[position]) {
                    SearchTab.FLIGHTS -> R.string.drawer_action_flights
                    SearchTab.HOTELS -> R.string.drawer_action_hotels
                    SearchTab.TRAINS -> R.string.drawer_action_trains
                    SearchTab.CARS -> R.string.drawer_action_cars
                }
            )
        }

        fun selectTab(searchFormTab: SearchTab) {
            // A tab that is not shown falls back to the first page
            val index = if (items.contains(searchFormTab)) items.indexOf(searchFormTab) else 0
            binding.viewPager.currentItem = index
        }

        fun updateTabs(items: List<SearchTab>) {
            // An off-screen limit of size minus one keeps every tab alive, for example 3 for four
            // tabs. ViewPager raises values below 1, such as the -1 from an empty list, to 1.
            binding.viewPager.offscreenPageLimit = items.size - 1
            this.items = items
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page against the
            // new list.
            notifyDataSetChanged()
        }

        fun openTabAt(position: Int) {
            // An index outside the current items throws, so the TabLayout positions must match the
            // adapter's list.
            when (items[position]) {
                SearchTab.FLIGHTS -> formPresenter.showOriginField()
                SearchTab.HOTELS -> formPresenter.showDestinationField()
                SearchTab.TRAINS -> formPresenter.showPassengerField()
                SearchTab.CARS -> formPresenter.showTripTypeLabel()
            }
        }

        fun getTabAt(position: Int): SearchTab {
            return items[position]
        }
    }

}
