package elrolia.cYYl96.wCJe34.c3wQw5

import unnamed.tZ0

/**
 * Flow collector for progress state from the ViewModel.
 *
 * Responsible for observing progress updates and
 * delegating visibility handling to [ProgressVisibilityUpdater].
 */
class ProgressFlowCollector(private val activity: ExpenseListActivity) {

    /**
     * Starts collecting progress updates from ViewModel.
     */
    suspend operator fun invoke() {
        // Suspends while collecting loadingVisible, and each emitted value goes to a new
        // ProgressVisibilityUpdater.
        tZ0.f(
            ExpenseListActivity.viewModelOf(activity).loadingVisible,
            ProgressVisibilityUpdater(activity)::invoke
        )
    }
}
