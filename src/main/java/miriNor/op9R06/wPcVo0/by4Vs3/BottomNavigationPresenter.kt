/*
 * Turns bottom navigation tab changes into one analytics event, built from the tab being left and
 * labelled by the tab being entered, then asks the view to select the new tab. Dependencies are
 * injected at construction, so they exist before the first view attaches, where the view's feature
 * is switched off.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppInjector
import unnamed.BottomNavItem
import unnamed.BottomNavigationView
import unnamed.SearchFormTab
import unnamed.TrackingEvent

@InjectViewState
class BottomNavigationPresenter : BasePresenter<BottomNavigationView>() {
    @Inject lateinit var config: ApiConfig
    @Inject lateinit var analytics: Analytics

    /**
     * Injection runs in the constructor; onTabChanged and tabTrackingInfo read the lateinit config
     * and analytics, which throw if never set.
     */
    init {
        (component() as AppInjector.PresenterComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val bottomNavigationView = viewState
        // config is only read here, which fails if it has not been injected yet
        config
        bottomNavigationView.setFeatureEnabled(false)
    }

    fun onTabChanged(previousItem: Int, currentItem: Int, searchFormTab: SearchFormTab? = null) {
        // Reselecting the current tab does nothing: no event is tracked and no selection is
        // pushed.
        if (previousItem != currentItem) {
            // The pair describes the tab being left; an unknown previous id falls back to the home
            // pair, and search with no form tab counts as flight. For example, leaving SEARCH
            // while HOTEL is shown yields HOTEL_SEARCH.
            val trackEvent: Pair<TrackingEvent, String> = when (previousItem) {
                BottomNavItem.HOME.itemId -> Pair(TrackingEvent.HOME, StringDecoder.decode("rEYWX"))
                BottomNavItem.SEARCH.itemId -> tabTrackingInfo(searchFormTab ?: SearchFormTab.FLIGHT)
                BottomNavItem.TRIPS.itemId -> Pair(TrackingEvent.TRIPS, StringDecoder.decode("rEYWR"))
                else -> Pair(TrackingEvent.HOME, StringDecoder.decode("rEYWX"))
            }

            // Each known target adds its own label before selection; ACCOUNT is selected without
            // tracking, and an unrecognised target gets neither.
            when (currentItem) {
                BottomNavItem.HOME.itemId -> {
                    analytics.track(trackEvent.first, trackEvent.second, StringDecoder.decode("rEYW8"))
                    viewState.selectItem(BottomNavItem.HOME)
                }

                BottomNavItem.SEARCH.itemId -> {
                    analytics.track(trackEvent.first, trackEvent.second, StringDecoder.decode("rEYWk"))
                    viewState.selectItem(BottomNavItem.SEARCH)
                }

                BottomNavItem.TRIPS.itemId -> {
                    analytics.track(trackEvent.first, trackEvent.second, StringDecoder.decode("rEYWx"))
                    viewState.selectItem(BottomNavItem.TRIPS)
                }

                BottomNavItem.ACCOUNT.itemId -> {
                    viewState.selectItem(BottomNavItem.ACCOUNT)
                }
            }
        }
    }

    fun tabTrackingInfo(searchFormTab: SearchFormTab): Pair<TrackingEvent, String> {
        return when (searchFormTab) {
            SearchFormTab.FLIGHT -> Pair(TrackingEvent.FLIGHT_SEARCH, StringDecoder.decode("rEYWh"))
            SearchFormTab.HOTEL -> Pair(TrackingEvent.HOTEL_SEARCH, StringDecoder.decode("rEYWZ"))
            SearchFormTab.CAR -> {
                // The car event carries one of two labels, chosen by the alternate search setting.
                if (config.isAlternateSearchEnabled()) {
                    Pair(TrackingEvent.CAR_SEARCH, StringDecoder.decode("rEYW0"))
                } else {
                    Pair(TrackingEvent.CAR_SEARCH, StringDecoder.decode("rEYWL"))
                }
            }
            SearchFormTab.RAIL -> Pair(TrackingEvent.RAIL_SEARCH, StringDecoder.decode("rEYW5"))
        }
    }
}
