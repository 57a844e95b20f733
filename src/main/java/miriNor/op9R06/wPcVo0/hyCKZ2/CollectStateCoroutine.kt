/*
 * Relays each toastStateFlow value from the expense view model to observeStateCoroutine, which
 * launches applyStateCoroutine.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import kotlinx.coroutines.flow.collectLatest

private suspend fun collectStateCoroutine(activity: ExpenseLandingActivity) {
    ExpenseLandingActivity.getExpenseViewModelOf(activity).toastStateFlow.collectLatest { action ->
        observeStateCoroutine(activity, action)
    }
}
