/*
 * Turns bottom-navigation tab changes into analytics events and view commands. handleTabSwitch
 * takes the tab being left and maps it to a screen and category pair, using resolveSearchFormTab
 * when that tab was Search. It then uses the tab being entered to pick the event action and the
 * tab to show. The init block injects settings and tracker, so both are set before any method
 * runs.
 */
package com.travel.app.activity

import com.travel.app.base.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AnalyticsManager
import unnamed.AppComponents
import unnamed.AppConfig
import unnamed.AppConstants
import com.travel.app.activity.BottomNavItem
import unnamed.BottomNavigationView
import unnamed.SearchFormTab
import unnamed.SearchFormTab.CAR
import unnamed.SearchFormTab.FLIGHT
import unnamed.SearchFormTab.HOTEL
import unnamed.SearchFormTab.PACKAGE
import javax.inject.Inject

@InjectViewState
class BottomNavigationPresenter : BasePresenter<BottomNavigationView>() {

    @Inject
    lateinit var settings: AppConfig

    @Inject
    lateinit var tracker: AnalyticsManager

    init {
        component<AppComponents.Component>().inject(this)
    }

    /**
     * For CAR, both branches report CAR_SEARCH as the screen. Only the category string changes
     * with isCarSearchEnabled.
     */
    fun resolveSearchFormTab(searchFormTab: SearchFormTab): Pair<AppConstants, String> {

        return when (searchFormTab) {
            FLIGHT  -> Pair(AppConstants.FLIGHT_SEARCH, StringDecoder.decode("wwFUI"))
            HOTEL   -> Pair(AppConstants.HOTEL_SEARCH, StringDecoder.decode("wwFUy"))
            CAR     -> {
                if (settings.isCarSearchEnabled()) {
                    Pair(AppConstants.CAR_SEARCH, StringDecoder.decode("wwFUi"))
                } else {
                    Pair(AppConstants.CAR_SEARCH, StringDecoder.decode("wwFUu"))
                }
            }
            PACKAGE -> Pair(AppConstants.PACKAGE_SEARCH, StringDecoder.decode("wwFUF"))
        }
    }

    /**
     * If previousItem equals currentItem, such as when the current tab is tapped again, no event
     * is tracked and no tab is shown.
     */
    fun handleTabSwitch(previousItem: Int, currentItem: Int, searchFormTab: SearchFormTab? = null) {
        if (previousItem != currentItem) {
            // This pair describes the tab being left, not the one being opened. For example,
            // moving from Trips to Home tracks the TRIPS screen.
            val (screen, category: String) = when (previousItem) {
                BottomNavItem.HOME.id ->
                    Pair(AppConstants.HOME, StringDecoder.decode("wwFUN"))

                BottomNavItem.SEARCH.id ->
                    resolveSearchFormTab(searchFormTab ?: FLIGHT)

                BottomNavItem.TRIPS.id ->
                    Pair(AppConstants.TRIPS, StringDecoder.decode("wwFUm"))

                else ->
                    Pair(AppConstants.HOME, StringDecoder.decode("wwFUN")) // Fallback to Home tab
            }

            // PROFILE shows its tab without tracking an event. Any other id matches no branch and
            // does nothing, even though a pair was already built.
            when (currentItem) {
                BottomNavItem.HOME.id -> {
                    tracker.trackEvent(screen, category, StringDecoder.decode("wwFU6"))
                    viewState.showTab(BottomNavItem.HOME)
                }
                BottomNavItem.SEARCH.id -> {
                    tracker.trackEvent(screen, category, StringDecoder.decode("wwFUx"))
                    viewState.showTab(BottomNavItem.SEARCH)
                }
                BottomNavItem.TRIPS.id -> {
                    tracker.trackEvent(screen, category, StringDecoder.decode("wwFUG"))
                    viewState.showTab(BottomNavItem.TRIPS)
                }
                BottomNavItem.PROFILE.id -> {
                    viewState.showTab(BottomNavItem.PROFILE)
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val view = viewState
        settings // fails fast if settings has not been injected
        // This runs only on the first attach of a view state, so navigation starts hidden.
        view.setNavigationVisible(false)
    }
}
