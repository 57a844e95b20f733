/*
 * Hosts the trips screen: three tabbed pages (current, past, and search or upcoming), a row of
 * removable filter chips built from tripsRepository.filters, and the bottom navigation bar.
 * onCreate builds the pager and chips only when featureFlags.isLoggedIn() is true; otherwise it
 * logs an error, logs out and restarts the task at DeepLinkRouterActivity. Intent extras set the
 * starting tab, an optional URL to open and a push alert. onNewIntent stores the new intent,
 * replays these extras, and also reloads trips through tripListPresenter and passes any route to
 * tripRoutingPresenter. Filter changes arrive through onFiltersChanged and removeFilter.
 */
package com.dravavo.app.trips.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import base.BottomNavigationHost
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.activity.BottomNavigationPresenter
import com.dravavo.app.activity.CustomBottomNavigationView
import com.dravavo.app.activity.DeepLinkRouterActivity
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.InterceptorDispatcher
import com.dravavo.app.trips.model.response.TripSearchDateFilterType
import com.dravavo.app.trips.model.response.TripSearchOtherFilterType
import com.dravavo.app.trips.model.response.event.Trip
import com.dravavo.app.trips.model.response.event.TripAccessMode
import com.dravavo.app.trips.model.response.event.TripEventType
import com.dravavo.app.trips.routing.TripRoutingPresenter
import com.dravavo.app.trips.summary.PastTripSummaryActivity
import com.dravavo.app.trips.summary.TripSummaryActivity
import com.google.android.material.tabs.TabLayout
import core.AnalyticsCategory
import core.NavigationItem
import data.SessionRepository
import databinding.ActivityTripListBinding
import dates.DateUtils
import di.ActivityComponent
import di.AppComponent
import di.BaseComponent
import java.util.LinkedHashMap
import links.WebLink
import logging.AppLogger
import moxy.presenter.InjectPresenter
import navigation.BottomNavigationItemListener
import protection.lifecycle.ActivityLifecycleHooks
import protection.strings.EncodedStrings
import services.ServicesAvailability
import services.ServicesVersion
import shared.platform.core.app.TravelApp
import shared.platform.core.errors.ReportedError
import shared.platform.core.ui.tags.TagInputView
import tripsrouting.TripRoutingView
import utils.AlertUtils
import utils.ViewUtils
import viewbinding.ActivityViewBindings

/**
 * Implements the fragment, tag and filter listener interfaces so that the pages and the chip row
 * call back into this activity; the three presenters below are created and assigned by
 * TripListActivity$$PresentersBinder.
 */
class TripListActivity : BaseNavigationActivity(),
        CurrentTripListFragment.CurrentTripListListener,
        TagInputView.TagListener,
        TripSearchFragment.FilterListener,
        BottomNavigationHost,
        TripListView,
        TripRoutingView
{

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    // Created with a string extra and a boolean extra read from the intent held when it is built;
    // later intents reach it only through reloadTrips in onNewIntent.
    @InjectPresenter
    lateinit var tripListPresenter: TripListPresenter

    // Created with a DeepLinkRoute.Trips extra from the intent; routes in later intents go to
    // handleRoute in onNewIntent.
    @InjectPresenter
    lateinit var tripRoutingPresenter: TripRoutingPresenter

    // Resolved on first access through requireViewById, which throws if the view is not found, so
    // binding must not be read before setContentView in onCreate.
    val binding by ActivityViewBindings.viewBinding(this) { activity ->
        ActivityTripListBinding.bind(ActivityCompat.requireViewById<View>(activity, 2131429077))
    }


    companion object {

    }

    // Set at the end of inject; navigateTo forwards every bottom-navigation item to it, so
    // injection must happen before any navigation.
    lateinit var deepLinkRouter: InterceptorDispatcher

    // Fills the injected fields of the base activities from the component
    override fun inject(component: BaseComponent) {
        // The casts here require an ActivityComponent and a SessionRepository; any other runtime
        // type throws ClassCastException.
        val activityComponent = component as ActivityComponent
        val appComponent = activityComponent.appComponent
        userManager = appComponent.userManagerProvider.get()
        preferenceStore = appComponent.preferenceStoreProvider.get()
        connectivityChecker = appComponent.connectivityCheckerProvider.get()
        localeManager = appComponent.localeManagerProvider.get()
        appConfig = appComponent.appConfigProvider.get()
        eventBus = appComponent.eventBusProvider.get()
        crashReporter = appComponent.crashReporterProvider.get()
        notificationManager = appComponent.notificationManagerProvider.get()
        configRepository = appComponent.configRepositoryProvider.get()
        remoteConfig = appComponent.remoteConfigProvider.get()
        sessionRepository = appComponent.sessionRepositoryProvider.get() as SessionRepository
        profileRepository = appComponent.profileRepositoryProvider.get()
        bookingRepository = appComponent.bookingRepositoryProvider.get()
        messageBus = appComponent.eventBusProvider.get()
        tripsRepository = appComponent.tripsRepositoryProvider.get()
        permissionManager = appComponent.permissionManagerProvider.get()
        dialogFactory = AppComponent.provideDialogFactory(appComponent)
        settingsRepository = appComponent.settingsRepositoryProvider.get()
        stringProvider = appComponent.stringProviderProvider.get()
        advisoryRepository = appComponent.advisoryRepositoryProvider.get()
        deepLinkRouter = activityComponent.interceptorDispatcher()
    }

    override fun navigateTo(item: NavigationItem) = deepLinkRouter.dispatch(this, item)

    override fun isAdvisoryScreen() = true

    override fun isAlertsScreen() = true

    override fun getNavigationItemId() = 1

    override fun showBottomNavigation() {
        (binding.bottomNavigation.navigationView as CustomBottomNavigationView).show()
    }

    override fun hideBottomNavigation() {
        (binding.bottomNavigation.navigationView as CustomBottomNavigationView).hide()
    }

    // Makes the navigation container visible, marks the trips item as selected and then attaches
    // BottomNavigationItemListener, so the item selection is made before this call attaches the
    // listener.
    override fun setupBottomNavigation() {
        binding.bottomNavigation.let { bottomNavigation ->
            (bottomNavigation.container as LinearLayout).visibility = View.VISIBLE
            (bottomNavigation.navigationView as CustomBottomNavigationView).let {
                it.selectedItemId = R.id.action_trips
                it.setOnNavigationItemSelectedListener(BottomNavigationItemListener(this, bottomNavigation))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The protection hook runs before super.onCreate and therefore before any base-class
        // setup.
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trips)
        // Zero for both animation resources turns off the enter and exit transition.
        overridePendingTransition(0, 0)

        // An optional URL extra is opened right away, before the login check.
        val urlToOpen = intent.getStringExtra(EncodedStrings.decode("45982"))
        if (urlToOpen != null) openUrl(WebLink(urlToOpen))

        // Without a logged-in session the pager is never built, and the task is replaced instead.
        if (featureFlags.isLoggedIn()) {

            //setup viewpager
            with( binding ) {
                viewPager.adapter = TripPagerAdapter(supportFragmentManager)
                // With three pages, a limit of 2 keeps every page's fragment alive whichever tab
                // is shown, so switching tabs does not rebuild them.
                viewPager.offscreenPageLimit = 2
                tabLayout.setupWithViewPager(viewPager)
                viewPager.currentItem = intent.getIntExtra(EncodedStrings.decode("45984"), 0) // open any previous set tab if passed
                // The listener is added after the starting tab is set, so choosing that tab sends
                // no tab analytics event.
                tabLayout.addOnTabSelectedListener(TabSelectionListener())
            }

            // Chips come from the repository's stored filters, so filters applied earlier show
            // again when the screen is recreated.
            refreshFilterChips()

            handleIntentExtras()
        } else {
            AppLogger.error(ReportedError(EncodedStrings.decode("45985")))
            featureFlags.logout()
            val context: Context = TravelApp.instance
            // makeRestartActivityTask clears the current task and starts DeepLinkRouterActivity as
            // its new root, launched from the application instance.
            TravelApp.instance.startActivity(Intent.makeRestartActivityTask(Intent(context, DeepLinkRouterActivity::class.java).component))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)

        // handleIntentExtras reads the activity's stored intent, so the new one is stored first.
        setIntent(intent)
        handleIntentExtras()

        with(binding) {
            // The current tab is used as the default, so an intent without a tab extra leaves the
            // pager where it is.
            viewPager.currentItem = intent.getIntExtra(EncodedStrings.decode("45988"), viewPager.currentItem)
            // The string extra may be null when it is absent; the flag defaults to false.
            tripListPresenter.reloadTrips(
                    intent.getStringExtra(EncodedStrings.decode("45989")),
                    intent.getBooleanExtra(EncodedStrings.decode("45990"), false)
            )
        } // open any previous set tab if passed

        // the route is read from the stored intent, which is now the new one
        this.intent.getParcelableExtra<DeepLinkRoute.Trips>(EncodedStrings.decode("45991"))?.let {
            tripRoutingPresenter.handleRoute(it)
        }

        // Returns early when the new intent carries no URL; otherwise the URL opens after the
        // routing step.
        val urlToOpen = intent.getStringExtra(EncodedStrings.decode("45992")) ?: return
        openUrl(WebLink(urlToOpen))
    }

    override fun onResume() {
        // Like onCreate, the hook runs before the base class handles the lifecycle event.
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    // The map-view menu is added only when checkAvailability returns 0 and either current trips
    // contain a booked HOTEL event or upcoming trips contain a HOTEL event whose startDate passes
    // DateUtils.isActiveDate. Because of the == true checks, a null trip list or event list counts
    // as no match. Items are added to menu before super.onCreateOptionsMenu, whose result is
    // returned.
    override fun onCreateOptionsMenu(menu: Menu) = super.onCreateOptionsMenu(menu.apply {
        val currentTrips =  tripsRepository.currentTrips
        val ctx = this@TripListActivity
        if(ServicesAvailability.instance.checkAvailability(ctx, ServicesVersion.REQUIRED_VERSION) == 0 &&
            (currentTrips?.allEvents?.any { it.type == TripEventType.HOTEL && it.isBooked } == true ||
                    tripsRepository.upcomingTrips?.allEvents?.any {
                        it.type == TripEventType.HOTEL && DateUtils.isActiveDate(it.startDate)
                    } == true)
        ) {
            ctx.menuInflater.inflate(R.menu.trip_menu_list_view, this)
        }
    })

    // Only trip_map_view is handled here; every other item goes to the base class.
    override fun onOptionsItemSelected(item: MenuItem) = if(item.itemId == R.id.trip_map_view){
        openMapScreen()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun openMapScreen() {
        // Maps pager positions 0, 1 and 2 to their own labels, with a fallback label for any other
        // index.
        val currentTabList: String = when (binding.viewPager.currentItem) {
            0 -> EncodedStrings.decode("45999")
            1 -> EncodedStrings.decode("45998")
            2 -> EncodedStrings.decode("45997")
            else -> EncodedStrings.decode("45996")
        }

        // The event is tracked only for a non-empty label; TripMapActivity is opened in either
        // case, without extras.
        if(currentTabList.isNotEmpty()) {
            analyticsTracker.trackEvent(EncodedStrings.decode("46001"), currentTabList + EncodedStrings.decode("46000"))
        }

        val intent = Intent(this, TripMapActivity::class.java)
        startActivity(intent)
    }

    /**
     *  Shows the alert passed with a push notification and tracks the screen it came from
     */
    fun handleIntentExtras() {
        // Nothing happens unless the push flag is true and an alert text is present; the push
        // source may be null and is then appended to the state name as "null".
        intent.run {
            val alert = getStringExtra(EncodedStrings.decode("45978"))
            val push = getBooleanExtra(EncodedStrings.decode("45979"), false)
            if (push) {
                if (alert != null){
                    val pushSource = getStringExtra(EncodedStrings.decode("45980"))
                    analyticsTracker.trackState(EncodedStrings.decode("45981") + pushSource, null)
                    AlertUtils.showAlert(this@TripListActivity, null, alert)
                    AlertDialog.Builder(this@TripListActivity, R.style.AlertDialog_Local)
                        .setTitle(getString(R.string.IB_SecurityAlertTitle))
                        .setMessage(getString(R.string.IB_SecurityAlertMessage))
                        .setPositiveButton(R.string.IB_Btn_OK) { _, _ -> }
                        .show()
                }
            }
        }
    }

    // Retry hands the error message back to tripsRepository.retry, and cancel only closes the
    // dialog.
    override fun showErrorDialog(errorMessage: String) {
        AlertDialog.Builder(this, R.style.AlertDialog_Local)
            .setTitle(R.string.IB_GENERIC_ERROR_TITLE)
            .setPositiveButton(R.string.IB_RETRY) {_, _ ->
                tripsRepository.retry(errorMessage)
            }
            .setNegativeButton(R.string.IB_CANCEL) { _, _  -> }
            .show()
        // The error state is tracked as soon as the dialog is shown, whichever button is chosen
        // later.
        analyticsTracker.trackState(EncodedStrings.decode("45973"), null)
    }

    override fun showNoResultsDialog() {
        AlertDialog.Builder(this, R.style.AlertDialog_Local)
            .setMessage(getString(R.string.IB_AlertNoTripTravelerMessage))
            .setPositiveButton(R.string.IB_Btn_OK, null)
            .show()
    }

    override fun showToast(message: String) = AlertUtils.showToast(this,message)

    override fun showCancelConfirmation() {
        // The same generic message is both shown and recorded as an error event under
        // AnalyticsCategory.ERROR.
        val genericErrorMessage = getString(R.string.IB_GENERIC_ERROR_MESSAGE)
        showGenericError(genericErrorMessage)
        analyticsTracker.trackError(AnalyticsCategory.ERROR, EncodedStrings.decode("46003"), genericErrorMessage)
    }

    override fun onFiltersChanged(filters: LinkedHashMap<String, TripFilter>) {
        // One specific filter key moves the pager to tab 1; any other set of filters, including an
        // empty one, moves it to tab 0.
        with(binding) {
            //show trip filter result settings
            if (filters.containsKey(EncodedStrings.decode("46005"))) viewPager.currentItem = 1
            else viewPager.currentItem = 0

            // An empty map collapses the app bar here, but refreshFilterChips then calls
            // updateFilterVisibility, which expands it again.
            appBar.setExpanded(filters.isNotEmpty())
            refreshFilterChips()
        }
    }

    // Reads the repository's filters: the chip row is visible only when at least one filter
    // exists, and the app bar is forced open when there are none.
    override fun updateFilterVisibility() = with(tripsRepository) {
        with(binding) {
            ViewUtils.setVisible(tags, filters.isNotEmpty())
            if (filters.isEmpty()) appBar.setExpanded(true)
        }
    }

    override fun openTripSummary(trip: Trip) {
        startActivity(TripSummaryActivity.createIntent(this, trip))
    }

    // Unlike openTripSummary, this finishes the list after starting the summary, so back does not
    // return here.
    override fun openTripSummaryWithMode(trip: Trip, tripAccesMode: TripAccessMode){
        startActivity(TripSummaryActivity.createIntentWithMode(this, trip, tripAccesMode))
        finish()
    }

    override fun openPastTripSummary(trip: Trip, tripAccessMode: TripAccessMode) {
        startActivity(PastTripSummaryActivity.createIntent(this, trip, tripAccessMode))
        finish()
    }

    // The search presenter's state is reset only when the search fragment is attached and key is
    // non-null. The repository cleanup after it always runs.
    override fun removeFilter(key: Any?) {
        // A non-String key throws ClassCastException here, while null passes through.
        key as String?
        val searchFragment = supportFragmentManager
            .findFragmentByTag(EncodedStrings.decode("45967"))
        if(searchFragment is TripSearchFragment && key != null) {
            val p = searchFragment.requirePresenter()

            // The filter is looked up before it is removed below, so its type decides which
            // presenter state to reset.
            val f = p.tripsRepository.filters[key]

            // An unknown key is only logged; the search is still reset and filterUpdates still
            // emits.
            if(f == null){ AppLogger.warn(EncodedStrings.decode("45968")); }
            else when(f) {
                is TripTravelerFilter -> {
                    p.viewState.addTag(key)
                    // Traveler keys must be numeric ids: key "42" removes 42 from
                    // selectedTravelerIds, and a non-numeric key throws NumberFormatException.
                    p.selectedTravelerIds.remove(Integer.parseInt(key))
                }
                is TripDateFilter -> {
                    // reset the date filter
                    p.viewState.setDateFilterSelection(0)
                    // hide the loading
                    p.viewState.hideLoading()
                    // Dropdown index 0 and ANY together restore the unfiltered date choice.
                    p.dateFilterType = TripSearchDateFilterType.ANY
                }
                else -> {
                    // reset the field filter
                    p.viewState.setOtherFilterSelection(0)
                    // clear any field hint
                    p.viewState.hideFieldHint()
                    // Any filter that is neither traveler nor date is treated as the field filter
                    // and cleared back to NONE with no value.
                    p.otherFilterType = TripSearchOtherFilterType.NONE
                    p.otherFilterValue = null
                }
            }
        }

        with(tripsRepository) {
            // The search is reset before the key is removed and before filterUpdates notifies its
            // subscribers.
            resetSearch()

            filters.remove(key)
            filterUpdates.onNext(EncodedStrings.decode("45970"))
        }
    }

    /* Helpers */

    fun refreshFilterChips() {
        // Rebuilds the row from scratch, so repeated calls never duplicate chips. Each filter's
        // key becomes the tag id and its text the label, and this activity is attached again as
        // the item-removed listener.
        with(binding) {
            //remove all previous tags.
            tags.removeAllTags()
            tags.removeAllTagDrawable()
            tags.setItemRemovedListener(this@TripListActivity)
            // check filters and add tags
            tripsRepository.let { repository ->
                repository.filters.forEach { tags.addTag(it.key, it.value.text) }

                updateFilterVisibility()
            }
        }

    }

    /** Pages for the current, past and search tabs */
    inner class TripPagerAdapter(fm: androidx.fragment.app.FragmentManager): androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return 3
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> getString(R.string.IB_Current)
                1 -> getString(R.string.IB_Past)
                2 -> {
                    // Arrangers see a search title on the third tab; other users see an upcoming
                    // title.
                    if (featureFlags.user.isArranger) getString(R.string.IB_Search_Lower)
                    else getString(R.string.IB_Upcoming)
                }
                else -> EncodedStrings.decode("45792")
            }
        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return when (position) {
                0 -> CurrentTripListFragment()
                1 -> PastTripListFragment()
                else -> TripSearchFragment()
            }
        }
    }

    /** Listener for tab selection */
    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            val eventKey = EncodedStrings.decode("45724")
            with(analyticsTracker) {
                when (tab.position) {
                    0 -> trackEvent(eventKey, EncodedStrings.decode("45728"))
                    1 -> trackEvent(eventKey, EncodedStrings.decode("45727"))
                    2 -> {
                        when {
                            featureFlags.user
                                .isArranger -> trackEvent(eventKey, EncodedStrings.decode("45725"))
                            else -> trackEvent(eventKey, EncodedStrings.decode("45726"))
                        }
                    }
                }
            }

        }
    }


}
