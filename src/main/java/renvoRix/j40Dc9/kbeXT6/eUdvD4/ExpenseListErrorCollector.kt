/*
 * Passes each view-model error value to notifyResult until the flow completes.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import kotlinx.coroutines.flow.collect

private suspend fun ExpenseListActivity.ExpenseListErrorCollector() {
    viewModel.errorFlow.collect {
        notifyResult(it)
    }
}
