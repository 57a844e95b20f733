/*
 * Starts five coroutines in the receiver scope, one for each observer function, all given the same
 * activity.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observersSetup(activity: ExpenseListActivity) {
    // Each launch runs on its own, so a long-running observer does not hold back the others, and
    // all are cancelled with the scope.
    launch { observeFirst(activity) }
    launch { observeSecond(activity) }
    launch { observeThird(activity) }
    launch { observeFourth(activity) }
    launch { observeFifth(activity) }
}
