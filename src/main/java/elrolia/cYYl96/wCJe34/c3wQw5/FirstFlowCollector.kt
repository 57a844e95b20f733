/*
 * Suspends collecting the landing view model's flagFlow, passing each Boolean on to
 * FlagCollectorCoroutine.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import kotlinx.coroutines.flow.collectLatest

suspend fun FirstFlowCollector(activity: ExpenseLandingActivity) {
    getLandingViewModelOf(activity).flagFlow.collectLatest {
        FlagCollectorCoroutine(
            activity = activity,
            flag = it
        )
    }
}
