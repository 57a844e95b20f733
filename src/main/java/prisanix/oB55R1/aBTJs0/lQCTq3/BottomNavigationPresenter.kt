/*
 * Decides what to track and which bottom navigation item to select when the user moves between
 * items. navigateToItem builds a tracking pair from the item being left (for the search item, from
 * the open search tab). It passes that pair and a destination-specific decoded string to the
 * router, then tells the view which item to select. Dependencies are injected from the presenter
 * component in the initializer, so they are set before any method runs.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.BottomNavigationItem
import unnamed.BottomNavigationView
import unnamed.Router
import unnamed.SearchFormTab
import unnamed.SettingsStore
import unnamed.TrackingKeys
import javax.inject.Inject

@InjectViewState
class BottomNavigationPresenter : BasePresenter<BottomNavigationView>() {

    @Inject
    lateinit var settings: SettingsStore

    @Inject
    lateinit var router: Router

    init {
        (componentBuilder as AppComponent.PresenterComponent).inject(this)
    }

    /**
     * Maps a search tab to a tracking key and decoded value. The car tab keeps the same key but
     * picks one of two values from the settings flag.
     */
    private fun getTabTarget(currentTab: SearchFormTab) =
        when (currentTab) {
            SearchFormTab.FLIGHT -> TrackingKeys.FLIGHT_SEARCH to StringDecoder.decode("mmdfV")
            SearchFormTab.HOTEL -> TrackingKeys.HOTEL_SEARCH to StringDecoder.decode("mmdfp")
            SearchFormTab.CAR -> if (settings.isFeatureEnabled()) TrackingKeys.CAR_SEARCH to StringDecoder.decode("mmdfP")
            else TrackingKeys.CAR_SEARCH to StringDecoder.decode("mmdfE")
            SearchFormTab.RAIL -> TrackingKeys.RAIL_SEARCH to StringDecoder.decode("mmdfJ")
        }

    fun navigateToItem(
        previousItem: Int,
        currentItem: Int,
        searchFormTab: SearchFormTab? = null
    ) {
        // Reselecting the item that is already active does nothing: no tracking call and no view
        // update.
        if (previousItem != currentItem) {
            // An unrecognised previous item falls back to the home pair. A null tab while leaving
            // search counts as FLIGHT, so it yields the FLIGHT_SEARCH pair.
            var trackingValues =
                if (previousItem == BottomNavigationItem.HOME.itemId) TrackingKeys.HOME to StringDecoder.decode("mmdft")
                else if (previousItem == BottomNavigationItem.SEARCH.itemId) getTabTarget(searchFormTab ?: SearchFormTab.FLIGHT)
                else if (previousItem == BottomNavigationItem.TRIPS.itemId) TrackingKeys.TRIPS to StringDecoder.decode("mmdfU")
                else {
                    TrackingKeys.HOME to StringDecoder.decode("mmdft")
                }

            when (currentItem) {
                BottomNavigationItem.HOME.itemId -> {
                    router.trackNavigation(
                        trackingValues.first,
                        trackingValues.second,
                        StringDecoder.decode("mmdfg")
                    )
                    viewState.selectItem(BottomNavigationItem.HOME)
                }
                BottomNavigationItem.SEARCH.itemId -> {
                    router.trackNavigation(
                        trackingValues.first,
                        trackingValues.second,
                        StringDecoder.decode("mmdfk")
                    )
                    viewState.selectItem(BottomNavigationItem.SEARCH)
                }
                BottomNavigationItem.TRIPS.itemId -> {
                    router.trackNavigation(
                        trackingValues.first,
                        trackingValues.second,
                        StringDecoder.decode("mmdfo")
                    )
                    viewState.selectItem(BottomNavigationItem.TRIPS)
                }
                // Moving to the account item selects it without calling the router. A current item
                // id outside these four cases does nothing.
                BottomNavigationItem.ACCOUNT.itemId -> viewState.selectItem(BottomNavigationItem.ACCOUNT)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once, on the first view attach, with false passed to showIndicator.
        viewState.showIndicator(false)
    }
}
