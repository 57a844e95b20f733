/*
 * Collects refreshRequested from the upload view model, not the expense view model, and sends each
 * value to the activity's refresh handler.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import unnamed.FlowOperators

class ValueStateCollector(private val activity: ExpenseListActivity) {

    suspend fun collect() {
        FlowOperators.collectWith(
            ExpenseListActivity.requireUploadViewModel(activity).refreshRequested,
            ValueStateAction(activity)::invoke
        )
    }
}
