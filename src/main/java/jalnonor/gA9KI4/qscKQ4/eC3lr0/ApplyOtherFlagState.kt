/*
 * Forwards the given flag value unchanged to the activity's showResultToast method.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

class ApplyOtherFlagState(private val activity: ExpenseListActivity) {
    suspend fun runWithFlag(value: Boolean) {
        activity.showResultToast(value)
    }
}
