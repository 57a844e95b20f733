/*
 * By default the latest showAdvisories call is kept and replayed to a view that attaches later.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import prisanix.oB55R1.aBTJs0.nA7859.TravelAdvisoryViewModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface TravelAdvisoryListView : MvpView {
    fun showAdvisories(advisories: List<TravelAdvisoryViewModel>)

    /**
     * Run once and not kept, so a recreated screen does not reopen the details.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAdvisoryDetails(viewModel: TravelAdvisoryViewModel, analyticsLob: AnalyticsLOB)
}
