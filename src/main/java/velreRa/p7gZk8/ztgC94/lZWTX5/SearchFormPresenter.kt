/*
 * Decides which search tabs the screen shows and sends tab selections to the analytics tracker. On
 * first view attach it builds the tab list from AppConfig flags, pushes it to the view and then
 * selects the initial tab if one was given. The activity calls the per-tab methods as the user
 * changes tabs.
 */
package velreRa.p7gZk8.ztgC94.lZWTX5

import com.example.app.presenter.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import protection.strings.StringDecoder

import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.CancelOutcome
import unnamed.SearchFormView

@InjectViewState
class SearchFormPresenter(val initialTab: CancelOutcome? = null) : BasePresenter<SearchFormView>() {

    @Inject
    lateinit var router: AnalyticsTracker

    @Inject
    lateinit var userSettings: AppConfig

    /**
     * Injection runs in the constructor, so router and userSettings are set before Moxy calls
     * onFirstViewAttach.
     */
    init {
        (getComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Hotels are always present and the order is fixed, e.g. all flags off gives [HOTELS],
        // flights and cars on gives [FLIGHTS, HOTELS, CARS].
        val tabs = ArrayList<CancelOutcome>()

        if (userSettings.isFlightsEnabled()) {
            tabs.add(CancelOutcome.FLIGHTS)
        }

        tabs.add(CancelOutcome.HOTELS)

        if (userSettings.isTrainsEnabled()) {
            tabs.add(CancelOutcome.TRAINS)
        }

        if (userSettings.isCarsEnabled()) {
            tabs.add(CancelOutcome.CARS)
        }

        viewState.showVisibleTabs(tabs)

        // Selection comes after the list is shown, so the view searches the new list; a tab
        // missing from it falls back to the first page.
        if (initialTab != null) {
            viewState.selectTab(initialTab)
        }
    }

    fun onFlightsSelected() {
        router.trackLobScreen(StringDecoder.decode("qUyr"))
        router.trackFlightSearch(StringDecoder.decode("qUyh"))
    }

    fun onHotelsSelected() {
        router.trackLobScreen(StringDecoder.decode("qUyu"))
        // The screen event is always sent, the hotel search event only while the product hotel
        // search flag is on.
        if (userSettings.isProductHotelSearchEnabled()) {
            router.trackHotelSearch(StringDecoder.decode("qUyO"))
        }
    }

    fun onCarsSelected() {
        router.trackLobScreen(StringDecoder.decode("qUyY"))
        router.trackCarSearch(StringDecoder.decode("qUyW"))
    }

    fun onTrainsSelected() {
        router.trackLobScreen(StringDecoder.decode("qUyN"))
        router.trackTrainSearch(
            if (userSettings.isRailSearchEnabled()) {
                StringDecoder.decode("qUyf")
            } else {
                StringDecoder.decode("qUya")
            }
        )
    }
}
