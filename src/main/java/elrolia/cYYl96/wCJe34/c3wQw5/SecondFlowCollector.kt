/*
 * Suspends collecting the expense view model's flagFlow; each Boolean goes to
 * SecondFlagCollectorCoroutine, which launches its own coroutine.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import kotlinx.coroutines.flow.collectLatest

suspend fun SecondFlowCollector(activity: ExpenseLandingActivity) {
    getExpenseViewModelOf(activity).flagFlow.collectLatest {
        SecondFlagCollectorCoroutine(
            activity = activity,
            flag = it
        )
    }
}
