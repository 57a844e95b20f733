package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.flow.collectLatest

/**
 * CollectLoadingState: Collects the latest loading state of the expense view model.
 */
class CollectLoadingState(private val activity: ExpenseListActivity) {
    suspend fun start() {
        // collectLatest cancels a still-running handler when a newer loading value arrives.
        activity.expenseViewModel.loading.collectLatest { ToggleLoadingState(activity).runWithFlag(it) }
    }
}
