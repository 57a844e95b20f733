/*
 * Collects interceptor events from the upload view model and passes each one through
 * ItemInterceptAction to the activity's interceptor.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import unnamed.FlowOperators

class ItemCollector(private val activity: ExpenseListActivity) {

    suspend fun collect() {
        FlowOperators.collectWith(
            ExpenseListActivity.requireUploadViewModel(activity).interceptorEvents,
            ItemInterceptAction(activity)::invoke
        )
    }
}
