/*
 * Pushes status, button, hint and toggle texts to the analytics object, and on first view attach
 * tells the view which search tabs to show and which to select. Both injected fields are filled in
 * the init block, so the show and update methods work only after construction has finished.
 * Configuration flags decide whether the hint is set, which label the toggle gets and which tabs
 * are listed.
 */
package elrolia.cYYl96.wCJe34.xl28l1

import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.ConfigManager
import unnamed.SearchFormTab
import unnamed.SearchFormView

@InjectViewState
class SearchFormPresenter @JvmOverloads constructor(@JvmField val searchFormTab: SearchFormTab? = null) : BasePresenter<SearchFormView>() {

    @Inject
    lateinit var analytics: CarAnalytics

    @Inject
    lateinit var settings: ConfigManager

    init {
        // Field injection through the application component
        (component() as AppComponent.Injector).inject(this)
    }

    fun showInitialState() {
        analytics.setStatus(StringDecoder.decode("DWK"))
        analytics.setSubtitle(StringDecoder.decode("DWL"))
    }

    fun showSearchingState() {
        analytics.setStatus(StringDecoder.decode("DWC"))
        analytics.setButtonText(StringDecoder.decode("DWx"))
    }

    fun showOptionalHint() {
        analytics.setStatus(StringDecoder.decode("DWV"))
        // The status is always set here, while the hint is added only when hotels are active.
        if (settings.isHotelActive()) {
            analytics.setHint(StringDecoder.decode("DWs"))
        }
    }

    fun updateToggleLabel() {
        analytics.setStatus(StringDecoder.decode("DWJ"))
        // Only the locale check picks between the two labels, and exactly one label is always
        // passed to the toggle.
        val label = if (settings.isLocaleMatched()) {
            StringDecoder.decode("DWc")
        } else {
            StringDecoder.decode("DWd")
        }
        analytics.setToggleLabel(label)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The hotels are always added, so the tab list is never empty; the others follow the order
        // flights, hotels, trains, cars when their products are active.
        val tabs = mutableListOf<SearchFormTab>()
        if (settings.isAirActive()) {
            tabs.add(SearchFormTab.FLIGHTS)
        }
        tabs.add(SearchFormTab.HOTELS)
        if (settings.isRailActive()) {
            tabs.add(SearchFormTab.TRAINS)
        }
        if (settings.isCarActive()) {
            tabs.add(SearchFormTab.CARS)
        }
        viewState.showVisibleTabs(tabs)
        // The selection is sent after the tab list, so it refers to tabs the view already shows.
        if (searchFormTab != null) {
            viewState.selectTab(searchFormTab)
        }
    }
}
