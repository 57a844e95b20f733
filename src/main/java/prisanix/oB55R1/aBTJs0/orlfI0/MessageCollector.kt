/*
 * Collects pickerRequested from the upload view model, and MessageAction launches the activity's
 * picker once for every emission.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import unnamed.FlowOperators

class MessageCollector(private val activity: ExpenseListActivity) {

    suspend fun collect() {
        FlowOperators.collectWith(
            ExpenseListActivity.requireUploadViewModel(activity).pickerRequested,
            MessageAction(activity)::invoke
        )
    }
}
