/*
 * Relays each toastFlow value from the landing view model to observeFlagCoroutine, which launches
 * applyVisibilityCoroutine.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import kotlinx.coroutines.flow.collectLatest

private suspend fun collectFlowCoroutine(activity: ExpenseLandingActivity) {
    // collectLatest suspends the caller until the flow completes or the coroutine is cancelled.
    ExpenseLandingActivity.getLandingViewModelOf(activity).toastFlow.collectLatest { action ->
        observeFlagCoroutine(activity, action)
    }
}
