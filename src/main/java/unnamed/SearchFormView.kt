/*
 * Declares, for Moxy, the search form's commands. The list of tabs is kept and replayed to a view
 * that attaches again, while selecting a tab or refreshing the fragment runs only once.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The search form: the products' tabs that the configuration shows, and the tab that opens. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchFormView : MvpView {
    fun showVisibleTabs(visibleLOBs: List<SearchFormTab>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectTab(searchFormTab: SearchFormTab)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun refreshCurrentFragment()
}
