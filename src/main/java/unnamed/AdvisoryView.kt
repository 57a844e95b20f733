/*
 * Moxy view of the tabbed advisory screen: each command is by default kept as its latest call and
 * replayed to a reattached view, while error, tab selection and closing run once.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AdvisoryView : MvpView {
    fun setTitleRes(stringResource: Int)

    fun showTabs(tabs: List<AdvisoryTab>, advisoryId: Int)

    fun hideTabs()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showServiceError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyTabSelected()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeAdvisory()
}
