/*
 * Builds the ordered list of visible search tabs from ApiConfig when the view first attaches, and
 * sends analytics when a tab is chosen. Its dependencies are injected in init, so tracker and
 * config are set before onFirstViewAttach or any track call runs.
 */
package miriNor.op9R06.wPcVo0.snqWX4

import com.travel.app.presenter.BasePresenter
import guard.strings.StringDecoder
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.SearchFormTab
import unnamed.SearchFormView

@InjectViewState
class SearchFormPresenter(private val initialTab: SearchFormTab? = null) : BasePresenter<SearchFormView>() {

    @Inject lateinit var tracker: Analytics
    @Inject lateinit var config: ApiConfig

    init {
        (getComponent() as AppComponent.PresenterInjector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val list = ArrayList<SearchFormTab>()
        // The order is always flights, hotels, trains, cars, and hotels is always present.
        // Example: flights off with trains and cars on gives [HOTELS, TRAINS, CARS].
        if (config.isFlightsEnabled()) {
            list.add(SearchFormTab.FLIGHTS)
        }
        list.add(SearchFormTab.HOTELS)
        if (config.isTrainsEnabled()) {
            list.add(SearchFormTab.TRAINS)
        }
        if (config.isCarsEnabled()) {
            list.add(SearchFormTab.CARS)
        }
        viewState.showVisibleTabs(list)

        // The initial tab is selected after the list is pushed, so the view can find its index. A
        // tab missing from the list lands on page 0.
        initialTab?.let {
            viewState.selectTab(initialTab)
        }
    }

    fun trackCarsTab() {
        tracker.trackTabSelected(StringDecoder.decode("rr47"))
        tracker.trackCarSearch(StringDecoder.decode("rr4T"))
    }

    fun trackFlightsTab() {
        tracker.trackTabSelected(StringDecoder.decode("rr4H"))
        tracker.trackFlightSearch(StringDecoder.decode("rr4B"))
    }

    fun trackHotelsTab() {
        tracker.trackTabSelected(StringDecoder.decode("rr4v"))
        // The hotel search event is only sent when new hotel search is enabled, while the tab
        // event is always sent.
        if (config.isNewHotelSearchEnabled()) {
            tracker.trackHotelSearch(StringDecoder.decode("rr4I"))
        }
    }

    fun trackTrainsTab() {
        tracker.trackTabSelected(StringDecoder.decode("rr4j"))
        // The preview label sent with the train event depends on whether rail search is enabled.
        val previewString = if (config.isRailSearchEnabled()) {
            StringDecoder.decode("rr4m")
        } else {
            StringDecoder.decode("rr44")
        }
        tracker.trackTrainSearch(previewString)
    }
}
