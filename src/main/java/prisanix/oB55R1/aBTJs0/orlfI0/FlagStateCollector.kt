/*
 * Collects refreshRequested from the expense view model and hands each value to FlagStateAction,
 * which refreshes the activity.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import unnamed.FlowOperators

class FlagStateCollector(private val activity: ExpenseListActivity) {

    suspend fun collect() {
        FlowOperators.collectWith(
            ExpenseListActivity.getExpenseViewModel(activity).refreshRequested,
            FlagStateAction(activity)::invoke
        )
    }
}
