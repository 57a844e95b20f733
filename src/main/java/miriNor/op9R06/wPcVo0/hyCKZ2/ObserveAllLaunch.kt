/*
 * Starts four collectors for the landing activity in the receiver scope.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.ObserveAllLaunch(activity: ExpenseLandingActivity) {
    // Separate launches let them run side by side, so one that never finishes does not hold back
    // the rest.
    launch { CollectFlowCoroutine(activity) }
    launch { CollectStateCoroutine(activity) }
    launch { CollectInterceptorCoroutine(activity) }
    launch { CollectStateFlow(activity) }
}
