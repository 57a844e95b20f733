/*
 * Collects the view model's stateFlow into PushStringCoroutine, where each new value cancels the
 * handler still running for the previous one.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import kotlinx.coroutines.flow.collectLatest

suspend fun CollectStateFlow(activity: ExpenseLandingActivity) {
    activity.getExpenseViewModelOf()
        .stateFlow
        .collectLatest(PushStringCoroutine(activity))
}
