package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.flow.collectLatest

/**
 * CollectFlagState: Collects the latest flag status of the expense view model.
 */
class CollectFlagState(private val activity: ExpenseListActivity) {
    suspend fun start() {
        // A new flag value cancels the previous toast handling if it is still suspended.
        activity.expenseViewModel.flag.collectLatest { ApplyFlagState(activity).runWithFlag(it) }
    }
}
