package elrolia.cYYl96.wCJe34.c3wQw5

import unnamed.tZ0

/**
 * Flow collector for launch requests from the ViewModel.
 *
 * Responsible for observing these updates
 * and delegating handling to [RefreshTrigger].
 */
class RefreshFlowCollector(private val activity: ExpenseListActivity) {

    /**
     * Starts collecting launch requests from ViewModel.
     */
    suspend operator fun invoke() {
        // Every launch request from the search view model triggers RefreshTrigger, whatever its
        // value.
        tZ0.f(
            ExpenseListActivity.searchViewModelOf(activity).launchRequests,
            RefreshTrigger(activity)::invoke
        )
    }
}
