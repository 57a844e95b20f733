/*
 * Moxy presenter for the bottom navigation bar. When the selected item changes, it builds an
 * analytics source pair from the item being left, reports the move through the injected
 * SearchFormRouter, and tells the view which item to select. The init block fills both injected
 * fields from the app component before any method can run. On first attach it hides the badge.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6

import com.travel.app.presenter.BasePresenter

import instrumentation.strings.StringDecoder

import javax.inject.Inject

import moxy.InjectViewState

import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.BottomNavItem
import unnamed.BottomNavigationView
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.SearchTab

@InjectViewState
class BottomNavigationPresenter : BasePresenter<BottomNavigationView>() {

    @Inject
    lateinit var preferences: PreferenceStore

    @Inject
    lateinit var tracker: SearchFormRouter

    init {
        (appComponent as AppComponent.PresenterInjector)
            .inject(this)
    }

    /**
     * Maps a search tab to an analytics key and id pair. For RAIL the id depends on whether the
     * preferences report the rail feature as enabled, so the same tab can give two different ids.
     */
    fun mapSearchFormTab(searchFormTab: SearchTab) = when (searchFormTab) {
        SearchTab.FLIGHT -> AnalyticsKeys.FLIGHT_SEARCH to StringDecoder.decode("Wxq3v")
        SearchTab.HOTEL -> AnalyticsKeys.HOTEL_SEARCH to StringDecoder.decode("Wxq3n")
        SearchTab.RAIL -> if (preferences.isRailFeatureEnabled()) {
            AnalyticsKeys.RAIL_SEARCH to StringDecoder.decode("Wxq3e")
        } else {
            AnalyticsKeys.RAIL_SEARCH to StringDecoder.decode("Wxq3Y")
        }
        SearchTab.CAR -> AnalyticsKeys.CAR_SEARCH to StringDecoder.decode("Wxq3u")
    }

    fun handleTabChange(previousItem: Int, currentItem: Int, searchFormTab: SearchTab? = null) {
        // Reselecting the current item does nothing: there is no tracking and no selection.
        if (previousItem != currentItem) {
            val source = when (previousItem) {
                BottomNavItem.HOME.itemId -> AnalyticsKeys.HOME to StringDecoder.decode("Wxq3m")
                // A null tab counts as FLIGHT, and an unknown previous item falls back to the HOME
                // pair. For example, leaving SEARCH for TRIPS with no tab tracks FLIGHT_SEARCH as
                // the source.
                BottomNavItem.SEARCH.itemId -> mapSearchFormTab(searchFormTab ?: SearchTab.FLIGHT)
                BottomNavItem.TRIPS.itemId -> AnalyticsKeys.TRIPS to StringDecoder.decode("Wxq3I")
                else -> AnalyticsKeys.HOME to StringDecoder.decode("Wxq3m")
            }

            val (sourceContext, sourceId) = source

            when (currentItem) {
                BottomNavItem.HOME.itemId -> {
                    tracker.trackTabChange(sourceContext, sourceId, StringDecoder.decode("Wxq34"))
                    viewState.selectItem(BottomNavItem.HOME)
                }
                BottomNavItem.SEARCH.itemId -> {
                    tracker.trackTabChange(sourceContext, sourceId, StringDecoder.decode("Wxq3f"))
                    viewState.selectItem(BottomNavItem.SEARCH)
                }
                BottomNavItem.TRIPS.itemId -> {
                    tracker.trackTabChange(sourceContext, sourceId, StringDecoder.decode("Wxq3l"))
                    viewState.selectItem(BottomNavItem.TRIPS)
                }
                // ACCOUNT is selected without any tracking call, and a current item that matches
                // none of these branches is ignored.
                BottomNavItem.ACCOUNT.itemId -> {
                    viewState.selectItem(BottomNavItem.ACCOUNT)
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val view = viewState
        // Reading the property fails fast if injection did not run.
        preferences
        view.setBadgeVisible(false)
    }
}
