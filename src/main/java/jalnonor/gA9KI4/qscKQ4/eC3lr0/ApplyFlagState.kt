/*
 * Passes the given flag value unchanged to the activity's showResultToast.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

class ApplyFlagState(private val activity: ExpenseListActivity) {
    suspend fun runWithFlag(value: Boolean) {
        activity.showResultToast(value)
    }
}
