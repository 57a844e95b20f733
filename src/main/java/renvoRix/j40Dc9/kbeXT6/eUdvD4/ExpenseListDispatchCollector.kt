/*
 * Passes each dispatch-flow value, with the activity, to the interceptor until the flow completes.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import kotlinx.coroutines.flow.collect

private suspend fun ExpenseListActivity.ExpenseListDispatchCollector() {
    receiptsViewModel.dispatchFlow.collect {
        interceptor.dispatch(this, it)
    }
}
