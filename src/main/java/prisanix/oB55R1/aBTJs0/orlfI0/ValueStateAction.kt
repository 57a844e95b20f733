/*
 * Passes each emitted append flag to the activity's refresh handler, the same way FlagStateAction
 * does.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

class ValueStateAction(private val activity: ExpenseListActivity) {

    suspend operator fun invoke(append: Boolean) {
        ExpenseListActivity.onRefreshRequested(activity, append)
    }
}
