package elrolia.cYYl96.wCJe34.c3wQw5

import unnamed.tZ0

/**
 * Flow collector for link results from the ViewModel.
 *
 * Responsible for observing link results
 * and delegating handling to [DialogPresenter].
 */
class DialogFlowCollector(private val activity: ExpenseListActivity) {

    /**
     * Starts collecting link results from ViewModel.
     */
    suspend operator fun invoke() {
        // Each link result emitted by the search view model goes to DialogPresenter as it arrives.
        tZ0.f(
            ExpenseListActivity.searchViewModelOf(activity).linkResults,
            DialogPresenter(activity)::invoke
        )
    }
}
