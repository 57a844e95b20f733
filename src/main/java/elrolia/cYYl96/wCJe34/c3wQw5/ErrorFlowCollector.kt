package elrolia.cYYl96.wCJe34.c3wQw5

import unnamed.tZ0

/**
 * Flow collector for error state from the ViewModel.
 *
 * Responsible for observing error visibility updates
 * and delegating handling to [ErrorVisibilityUpdater].
 */
class ErrorFlowCollector(private val activity: ExpenseListActivity) {

    /**
     * Starts collecting error updates from ViewModel.
     */
    suspend operator fun invoke() {
        // Collects toastVisible from the main view model, not the search one, and hands each value
        // to ErrorVisibilityUpdater.
        tZ0.f(
            ExpenseListActivity.viewModelOf(activity).toastVisible,
            ErrorVisibilityUpdater(activity)::invoke
        )
    }
}
