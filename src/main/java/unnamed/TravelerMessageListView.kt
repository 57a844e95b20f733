/*
 * Declares the commands of the traveller message list screen. The header, the messages and the
 * empty-state card are each replayed by their latest call to a re-attached view, while opening a
 * message's details runs once.
 */
package unnamed

import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import prisanix.oB55R1.aBTJs0.nA7859.TravelerMessageViewModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface TravelerMessageListView : MvpView {
    fun showHeader(companyName: String)
    fun showMessages(viewModels: List<TravelerMessageViewModel>)
    fun showEmptyState(apiEmptyStateCard: ApiEmptyStateCard)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMessageDetails(messageViewModel: TravelerMessageViewModel, analyticsLOB: AnalyticsLOB)
}
