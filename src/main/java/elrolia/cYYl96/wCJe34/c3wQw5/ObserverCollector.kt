/*
 * Starts five flow collectors for the activity as sibling coroutines in the receiver scope, so
 * they run concurrently and are cancelled together with that scope.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns as soon as all five are launched; it does not wait for any collector to finish.
 */
internal suspend fun CoroutineScope.observeAll(activity: ExpenseListActivity) {
    launch { ProgressFlowCollector(activity)() }
    launch { ErrorFlowCollector(activity)() }
    launch { MessageFlowCollector(activity)() }
    launch { DialogFlowCollector(activity)() }
    launch { RefreshFlowCollector(activity)() }
}
