package elrolia.cYYl96.wCJe34.c3wQw5

import unnamed.tZ0

/**
 * Flow collector for message state from the ViewModel.
 *
 * Responsible for observing message visibility updates
 * and delegating handling to [MessageVisibilityUpdater].
 */
class MessageFlowCollector(private val activity: ExpenseListActivity) {

    /**
     * Starts collecting message updates from ViewModel.
     */
    suspend operator fun invoke() {
        // Reads toastVisible from the search view model, unlike ErrorFlowCollector, and feeds it
        // to MessageVisibilityUpdater.
        tZ0.f(
            ExpenseListActivity.searchViewModelOf(activity).toastVisible,
            MessageVisibilityUpdater(activity)::invoke
        )
    }
}
