/*
 * Starts four observers for the activity, each in its own coroutine launched in the given scope,
 * so all of them stop when that scope is cancelled.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetupObserversCoroutine(
    private val activity: ExpenseLandingActivity
) {
    /**
     * This returns right after launching and waits for none of the four.
     */
    suspend fun run(scope: CoroutineScope) {
        scope.launch { observeFirstState(activity) }
        scope.launch { observeSecondState(activity) }
        scope.launch { observeThirdState(activity) }
        scope.launch { ReceiptStateObserverCoroutine(activity).run() }
    }
}
