/*
 * Mirrors the view model's progress flag onto the bottom sheet: true shows it, false hides it.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import kotlinx.coroutines.flow.collect

private suspend fun ExpenseListActivity.ExpenseListProgressCollector() {
    viewModel.progressFlow.collect {
        if (it) {
            showBottomSheet()
        } else {
            hideBottomSheet()
        }
    }
}
