/*
 * Presents the search form tabs and pushes decoded text to the injected navigator. Some of that
 * text is shown only when a feature flag allows it. The tab list is built from feature flags on
 * first attach, and the tab passed to the constructor, if any, is then selected.
 */
package pelroLin.j2pY49.qOUUj5.q4eTY4

import com.travel.app.presenter.BasePresenter
import instrumentation.strings.StringDecoder
import moxy.InjectViewState
import unnamed.AppComponent
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.SearchFormTab
import unnamed.SearchFormView
import unnamed.TripNavigator

@InjectViewState
internal class SearchFormPresenter(
        private val searchFormTab: SearchFormTab? = null) : BasePresenter<SearchFormView>() {

    @Inject
    lateinit var formView: TripNavigator
    @Inject
    lateinit var formSettings: FeatureFlags

    /**
     * Fills the lateinit fields, so it must run before any method reads formView or formSettings;
     * otherwise they throw UninitializedPropertyAccessException.
     */
    init {
        (appComponent as AppComponent.Injector).inject(this)
    }

    fun showDefaultState() {
        formView.setMessage(StringDecoder.decode("hqh1"))
        formView.showDefault(StringDecoder.decode("hqh0"))
    }

    fun showFallbackState() {
        formView.setMessage(StringDecoder.decode("hqhX"))
        formView.showFallback(StringDecoder.decode("hqhI"))
    }

    fun showOptionalHint() {
        formView.setMessage(StringDecoder.decode("hqh2"))
        if(formSettings.isOptionalHintEnabled()) {
            formView.showOptionalHint(StringDecoder.decode("hqho"))
        }
    }

    fun updateToggleLabel() {
        formView.setMessage(StringDecoder.decode("hqh7"))
        // The expanded flag picks one of two decoded labels, and the chosen label is always sent
        // to the view.
        val label = if(formSettings.isToggleExpanded()) StringDecoder.decode("hqhJ") else StringDecoder.decode("hqhF")
        formView.showToggleLabel(label)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Tabs keep the fixed order FLIGHT, HOTEL, CAR, RAIL, and HOTEL is added unconditionally.
        // With every flag off the list is just [HOTEL]; with all flags on it has four entries.
        val tabs = mutableListOf<SearchFormTab>()
        if (formSettings.isFlightEnabled()) {
            tabs.add(SearchFormTab.FLIGHT)
        }
        tabs.add(SearchFormTab.HOTEL)
        if (formSettings.isCarEnabled()) {
            tabs.add(SearchFormTab.CAR)
        }
        if (formSettings.isRailEnabled()) {
            tabs.add(SearchFormTab.RAIL)
        }
        viewState.showTabs(tabs)
        // Selection is skipped when the presenter was constructed without a tab.
        searchFormTab?.let { viewState.selectTab(it) }
    }
}
