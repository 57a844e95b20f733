/*
 * Suspends collecting the expense view model's linkResultFlow, handing each LinkResult to
 * InterceptorCoroutine on the collecting coroutine.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import kotlinx.coroutines.flow.collectLatest

suspend fun InterceptorFlowCollector(activity: ExpenseLandingActivity) {
    getExpenseViewModelOf(activity).linkResultFlow.collectLatest {
        InterceptorCoroutine(
            activity = activity,
            it = it
        )
    }
}
