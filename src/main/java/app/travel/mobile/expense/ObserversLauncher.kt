/*
 * Starts four observers as sibling child coroutines of the receiving scope, so they run
 * concurrently and cancelling the scope stops all of them.
 */
package app.travel.mobile.expense

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.launchObservers(activity: ExpenseLandingActivity) {
    launch { firstObserver(activity) }
    launch { secondObserver(activity) }
    launch { thirdObserver(activity) }
    launch { fourthObserver(activity) }
}
