package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.flow.collectLatest

/**
 * CollectEvents: Collects the latest events of the receipt view model and dispatches each one.
 */
class CollectEvents(private val activity: ExpenseListActivity) {
    suspend fun start() {
        // A newer event cancels dispatch of the previous one if it is still suspended.
        activity.receiptViewModel.events.collectLatest { DispatchEvent(activity).dispatch(it) }
    }
}
