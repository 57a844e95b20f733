/*
 * Calls observeReceiptState for the activity on each receipt state emission, until the collecting
 * coroutine is cancelled.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.flow.collectLatest

class ReceiptStateObserverCoroutine(
    private val activity: ExpenseLandingActivity
) {
    suspend fun run() {
        // With collectLatest, a newer emission cancels a call that is still running.
        activity.receiptViewModel.receiptState.collectLatest { observeReceiptState(activity) }
    }
}
