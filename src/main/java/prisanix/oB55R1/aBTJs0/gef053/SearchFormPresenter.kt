/*
 * Decides which search tabs the view shows and reports tab openings to the tracker. On first view
 * attach it builds the tab list from settings, sends it to showVisibleTabs, then selects
 * initialTab if one was given. The open*Search methods only track events.
 */
package prisanix.oB55R1.aBTJs0.gef053

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import protection.strings.StringDecoder
import unnamed.PresenterComponent
import unnamed.SearchFormTab
import unnamed.SearchFormView
import unnamed.SettingsStore
import unnamed.Tracker
import unnamed.rE2

@InjectViewState
class SearchFormPresenter(
    private val initialTab: SearchFormTab? = null
) : BasePresenter<SearchFormView>() {

    /**
     * Injection runs in init so settings and view are set before onFirstViewAttach or any open
     * method reads them.
     */
    init {
        (getComponent() as PresenterComponent.Builder).inject(this)
    }

    @rE2 lateinit var view: Tracker
    @rE2 lateinit var settings: SettingsStore

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Init visible tabs
        mutableListOf<SearchFormTab>().apply {
            // Order is fixed and HOTELS is always present; e.g. flights and cars enabled with
            // trains off gives [FLIGHTS, HOTELS, CARS].
            if (settings.isFlightSearchEnabled()) add(SearchFormTab.FLIGHTS)
            add(SearchFormTab.HOTELS)
            if (settings.isTrainSearchEnabled()) add(SearchFormTab.TRAINS)
            if (settings.isCarSearchEnabled()) add(SearchFormTab.CARS)
        }.also(viewState::showVisibleTabs)

        // Open intial tab if set
        initialTab?.also(viewState::selectTab)
    }

    fun openCarSearch() {
        view.trackTabSelected(StringDecoder.untwist("mMWA"))
        view.trackCarSearch(StringDecoder.untwist("mMWC"))
    }

    fun openFlightSearch() {
        view.trackTabSelected(StringDecoder.untwist("mMWb"))
        view.trackFlightSearch(StringDecoder.untwist("mMWI"))
    }

    fun openHotelSearch() {
        view.trackTabSelected(StringDecoder.untwist("mMWF"))
        // A hotel search event is tracked only when hotel product search is enabled; otherwise
        // just the tab selection is recorded.
        if (settings.isHotelProductSearchEnabled()) {
            view.trackHotelSearch(StringDecoder.untwist("mMWc"))
        }
    }

    fun openTrainSearch() {
        view.trackTabSelected(StringDecoder.untwist("mMW1"))
        // The train event label depends on the V2 setting, matching the fragment choice in the
        // activity's adapter.
        view.trackTrainSearch(if (settings.isTrainSearchV2Enabled()) StringDecoder.untwist("mMW7") else StringDecoder.untwist("mMW9"))
    }
}
