/*
 * Calls showToastOf with the activity and the stored flag, exactly as ShowToastAction does.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

class ReceiptToastAction(private val activity: ExpenseLandingActivity, private val show: Boolean) {
    fun run() = showToastOf(activity, show)
}
