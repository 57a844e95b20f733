/*
 * Presenter that sends tracking events for search form actions and sets up the form's tabs once
 * the view first attaches. Each action sends a click event and then an event specific to that
 * action. Which tabs are shown, and some of those events, depend on the injected feature flags.
 */
package ncg646.veBw33.uAsOt8.zbyre1

import app.client.ui.base.BasePresenter
import protection.strings.StringDecoder
import rNOwf3.InjectViewState
import unnamed.FeatureFlags
import unnamed.Injection
import unnamed.SearchFormTab
import unnamed.SearchFormView
import unnamed.Tracker
import unnamed.ox2

@InjectViewState
class SearchFormPresenter(
  @JvmField
  val searchFormTab: SearchFormTab? = null,
) : BasePresenter<SearchFormView>() {
  /**
   * searchView and searchOptions have no initializers, so this inject call must fill them before
   * any method reads them.
   */
  init {
    // Field injection through the app component.
    (component() as Injection.Component).inject(this)
  }

  @ox2
  lateinit var searchView: Tracker

  @ox2
  lateinit var searchOptions: FeatureFlags

  fun resetForm() {
    searchView.trackClick(StringDecoder.decode("ZZuj"))
    searchView.trackReset(StringDecoder.decode("ZZuU"))
  }

  fun openSearchHistory() {
    searchView.trackClick(StringDecoder.decode("ZZuR"))
    searchView.trackHistory(StringDecoder.decode("ZZuQ"))
  }

  fun showHint() {
    searchView.trackClick(StringDecoder.decode("ZZud"))

    // With the hint flag off, only the click event is sent.
    if (searchOptions.isHintEnabled()) {
      searchView.trackHint(StringDecoder.decode("ZZua"))
    }
  }

  fun updateToggleLabel() {
    searchView.trackClick(StringDecoder.decode("ZZuJ"))
    // The toggle event gets one of two values, chosen by the current toggle flag.
    val value =
      when {
        searchOptions.isToggleEnabled() -> StringDecoder.decode("ZZul")
        else -> StringDecoder.decode("ZZuk")
      }

    searchView.trackToggle(value)
  }

  // Builds the visible tabs from the feature flags, then selects the requested tab if one was given.
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    val tabs = mutableListOf<SearchFormTab>()

    if (searchOptions.isLeadingTabEnabled()) {
      tabs.add(SearchFormTab.LEADING)
    }

    // MAIN is always present; with only the trailing flag on, tabs become [MAIN, TRAILING].
    tabs.add(SearchFormTab.MAIN)

    if (searchOptions.isSecondaryTabEnabled()) {
      tabs.add(SearchFormTab.SECONDARY)
    }

    if (searchOptions.isTrailingTabEnabled()) {
      tabs.add(SearchFormTab.TRAILING)
    }

    viewState.showTabs(tabs)
    // Selection runs after showTabs; a null tab keeps the view's default selection.
    searchFormTab?.let { viewState.selectTab(it) }
  }
}
