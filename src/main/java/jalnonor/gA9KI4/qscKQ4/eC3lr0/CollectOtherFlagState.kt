/*
 * Collects receiptViewModel's otherFlag, cancelling unfinished handling when a newer value
 * arrives, then applies each value.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.flow.collectLatest

class CollectOtherFlagState(private val activity: ExpenseListActivity) {
    suspend fun start() {
        activity.receiptViewModel.otherFlag.collectLatest { ApplyOtherFlagState(activity).runWithFlag(it) }
    }
}
