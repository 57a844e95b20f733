/*
 * Turns a bottom navigation selection into an analytics event and a view command. handleTabChange
 * takes an origin category and action label from the tab being left. It passes them to the tracker
 * with a label for the tab being entered. When the tab being left is search, mapTabToEvent
 * supplies that pair. The tracker and preferences are injected in the constructor, so they are set
 * before Moxy makes any view callback.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.BottomNavItem
import unnamed.BottomNavView
import unnamed.CarAnalytics
import unnamed.AppComponent
import unnamed.ConfigManager
import unnamed.SearchFormTab
import unnamed.TripCategory

/**
 * Presenter for the bottom navigation.
 *
 * Handles switching between items in the bottom navigation and also tracks the tab changes in analytics.
 */
@InjectViewState
class BottomNavigationPresenter : BasePresenter<BottomNavView>() {

    @Inject
    lateinit var tracker: CarAnalytics

    @Inject
    lateinit var preferences: ConfigManager

    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    fun handleTabChange(previousItem: Int, currentItem: Int, searchFormTab: SearchFormTab? = null) {
        // Selecting the item that is already current does nothing: no event is tracked and the
        // view is not called.
        if (previousItem != currentItem) {
            val (origin, deselectMode) = when (previousItem) {
                BottomNavItem.TRIPS.id -> TripCategory.X to StringDecoder.decode("3D6gQ")
                // When search is the tab being left, the search form tab decides the origin, and
                // FLIGHTS is used when none is passed. For example, handleTabChange(SEARCH, TRIPS,
                // null) tracks the FLIGHTS pair together with the trips label.
                BottomNavItem.SEARCH.id -> mapTabToEvent(searchFormTab ?: SearchFormTab.FLIGHTS)
                BottomNavItem.PROFILE.id -> TripCategory.N to StringDecoder.decode("3D6gq")
                else -> TripCategory.X to StringDecoder.decode("3D6gQ")
            }
            when (currentItem) {
                BottomNavItem.TRIPS.id -> {
                    tracker.trackEvent(origin, deselectMode, StringDecoder.decode("3D6gz"))
                    viewState.onBottomNavItemClicked(BottomNavItem.TRIPS)
                }
                BottomNavItem.SEARCH.id -> {
                    tracker.trackEvent(origin, deselectMode, StringDecoder.decode("3D6gA"))
                    viewState.onBottomNavItemClicked(BottomNavItem.SEARCH)
                }
                BottomNavItem.PROFILE.id -> {
                    tracker.trackEvent(origin, deselectMode, StringDecoder.decode("3D6gt"))
                    viewState.onBottomNavItemClicked(BottomNavItem.PROFILE)
                }
                // MORE only switches the view and tracks no event. An id that matches none of the
                // four items is ignored entirely.
                BottomNavItem.MORE.id ->
                    viewState.onBottomNavItemClicked(BottomNavItem.MORE)
            }
        }
    }

    /**
     * Map Tab to event trip category-action pair
     */
    fun mapTabToEvent(searchFormTab: SearchFormTab): Pair<TripCategory, String> = when (searchFormTab) {
        SearchFormTab.FLIGHTS -> TripCategory.R to StringDecoder.decode("3D6gh")
        SearchFormTab.HOTELS -> TripCategory.S to StringDecoder.decode("3D6gg")
        // CARS uses the same category in both branches. Only the action string depends on whether
        // the config reports car search as enabled.
        SearchFormTab.CARS -> if (preferences.isCarSearchEnabled()) TripCategory.V to StringDecoder.decode("3D6gD") else TripCategory.V to StringDecoder.decode("3D6g3")
        SearchFormTab.TRAINS -> TripCategory.W to StringDecoder.decode("3D6ge")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Reading the injected preferences fails early when injection did not run
        preferences
        // This runs once per presenter, when the first view attaches, so the navigation setup with
        // false is not repeated when the view attaches again.
        viewState.setupBottomNavigation(false)
    }
}
