/*
 * Starts five observers for the activity, each as its own coroutine in this scope.
 */
package garroFen.l2IVA9.fop471.cNz9M4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Initialises state observation
 */
fun CoroutineScope.observerSetup(
    activity: ExpenseListActivity
) {
    // Separate launches let each observer suspend without holding up the others.
    launch { firstObserver(activity) }

    launch { secondObserver(activity) }

    launch { thirdObserver(activity) }

    launch { fourthObserver(activity) }

    launch { fifthObserver(activity) }
}
