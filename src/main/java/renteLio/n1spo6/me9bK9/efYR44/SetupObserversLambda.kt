/*
 * Launches four child coroutines in the scope, one per observer, so a long-running collection
 * never blocks the others.
 */
package renteLio.n1spo6.me9bK9.efYR44

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.setupObservers(activity: ExpenseLandingActivity) {
    launch { activity.observeErrors() }
    launch { activity.observeTitle() }
    launch { activity.observeLoading() }

    launch { activity.observationCollect() }
}
