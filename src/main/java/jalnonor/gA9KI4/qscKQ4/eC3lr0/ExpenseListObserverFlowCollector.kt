package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.flow.collectLatest

/**
 * Observer: collects the latest values of the view model's flow.
 */
internal suspend fun ExpenseListActivity.ExpenseListObserverFlowCollector() {
    // collectLatest cancels a still-running block when a new value arrives, so only the newest
    // value's message runs to completion.
    receiptViewModelOf().cannotCreateCorporateCardReason.collectLatest {
        ShowMessage(this).runWithFlag(it)
    }
}
