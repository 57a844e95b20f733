/*
 * Starts five concurrent coroutines in the receiver scope, one per expense list stream, so one
 * suspended collector never blocks another.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.setupExpenseListObservers(activity: ExpenseListActivity) {
    launch { collectExpenseListLoadingState(activity) }
    launch { collectExpenseListErrorState(activity) }
    launch { collectExpenseListEmptyState(activity) }
    launch { collectExpenseListActions(activity) }
    launch { collectExpenseListRefreshEvents(activity) }
}
