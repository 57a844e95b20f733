/*
 * Forwards each emitted append flag to the activity's refresh handler.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

class FlagStateAction(private val activity: ExpenseListActivity) {

    suspend operator fun invoke(append: Boolean) {
        ExpenseListActivity.onRefreshRequested(activity, append)
    }
}
