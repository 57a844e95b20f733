package elrolia.cYYl96.wCJe34.xl28l1

import aW5wk0.InjectViewState
import app.presentation.screens.base.BasePresenter
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.FeatureFlags
import unnamed.SearchFormTab
import unnamed.SearchFormView
import unnamed.Tt1

@InjectViewState
class SearchFormPresenter @JvmOverloads constructor(@JvmField val searchFormTab: SearchFormTab? = null) : BasePresenter<SearchFormView>() {

    @Tt1
    lateinit var view: CarAnalytics

    @Tt1
    lateinit var settings: FeatureFlags

    /**
     * The lateinit fields must be set here, before any method reads them.
     */
    init {
        // Field injection through the application component
        component<AppComponent.Injector>().inject(this)
    }

    fun showInitialState() {
        view.setStatus(StringDecoder.decode("DWK"))
        view.setSubtitle(StringDecoder.decode("DWL"))
    }

    fun showSearchingState() {
        view.setStatus(StringDecoder.decode("DWC"))
        view.setButtonText(StringDecoder.decode("DWx"))
    }

    fun showOptionalHint() {
        view.setStatus(StringDecoder.decode("DWV"))
        // The hint is set only when the flag is on; otherwise the previous hint stays.
        if (settings.isHintEnabled()) {
            view.setHint(StringDecoder.decode("DWs"))
        }
    }

    fun updateToggleLabel() {
        view.setStatus(StringDecoder.decode("DWJ"))
        val label = if (settings.isToggleEnabled()) {
            StringDecoder.decode("DWc")
        } else {
            StringDecoder.decode("DWd")
        }
        view.setToggleLabel(label)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // SECOND is always added, so the tab list is never empty; the others follow the order
        // FIRST, SECOND, THIRD, FOURTH when their flags are on.
        val tabs = mutableListOf<SearchFormTab>()
        if (settings.isFirstTabEnabled()) {
            tabs.add(SearchFormTab.FIRST)
        }
        tabs.add(SearchFormTab.SECOND)
        if (settings.isThirdTabEnabled()) {
            tabs.add(SearchFormTab.THIRD)
        }
        if (settings.isFourthTabEnabled()) {
            tabs.add(SearchFormTab.FOURTH)
        }
        viewState.showTabs(tabs)
        // A null tab leaves the selection to the view; a tab whose flag is off is still passed on
        // even though it is missing from the list.
        if (searchFormTab != null) {
            viewState.showSearchFormTab(searchFormTab)
        }
    }
}
