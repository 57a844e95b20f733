/*
 * Suspends collecting the expense view model's titleFlow, applying each string to the activity's
 * title through TitleCoroutine.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import kotlinx.coroutines.flow.collectLatest

suspend fun TitleFlowCollector(activity: ExpenseLandingActivity) {
    getExpenseViewModelOf(activity).titleFlow.collectLatest {
        TitleCoroutine(
            activity = activity,
            it = it
        )
    }
}
