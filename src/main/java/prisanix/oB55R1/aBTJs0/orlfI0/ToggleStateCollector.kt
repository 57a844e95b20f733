/*
 * Collects sheetVisible from the expense view model and routes each value through
 * ToggleStateAction to show or hide the sheet.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import unnamed.FlowOperators

class ToggleStateCollector(private val activity: ExpenseListActivity) {

    suspend fun collect() {
        FlowOperators.collectWith(
            ExpenseListActivity.getExpenseViewModel(activity).sheetVisible,
            ToggleStateAction(activity)::invoke
        )
    }
}
