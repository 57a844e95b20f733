/*
 * Routes each interceptorEventFlow event from the expense view model to the activity's
 * interceptor, through dispatchInterceptorCoroutine.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import kotlinx.coroutines.flow.collectLatest

private suspend fun collectInterceptorCoroutine(activity: ExpenseLandingActivity) {
    ExpenseLandingActivity.getExpenseViewModelOf(activity).interceptorEventFlow.collectLatest { event ->
        dispatchInterceptorCoroutine(activity, event)
    }
}
