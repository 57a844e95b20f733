/*
 * Expands the activity's bottom sheet by calling expand on its state.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

private suspend fun ExpenseListActivity.ExpenseListDataLoader() {
    bottomSheetState.expand()
}
