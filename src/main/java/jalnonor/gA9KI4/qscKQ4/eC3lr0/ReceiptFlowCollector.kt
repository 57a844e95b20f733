/*
 * Collects receiptToastFlow from the receipt view model with collectLatest and passes each flag to
 * ReceiptFlagCollector, which launches the work, so newer flags never cancel it.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.flow.collectLatest

class ReceiptFlowCollector(private val activity: ExpenseLandingActivity) {
    suspend fun run() = getReceiptViewModelOf(activity).receiptToastFlow.collectLatest { flag ->
        ReceiptFlagCollector(activity).run(flag)
    }
}
