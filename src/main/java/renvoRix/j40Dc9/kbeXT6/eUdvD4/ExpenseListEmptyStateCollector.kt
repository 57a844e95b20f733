/*
 * Reports each receipts empty-state value through notifyResult until the flow completes.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import kotlinx.coroutines.flow.collect

private suspend fun ExpenseListActivity.ExpenseListEmptyStateCollector() {
    receiptsViewModel.emptyStateFlow.collect {
        notifyResult(it)
    }
}
