/*
 * Calls hideReceiptSheetOf on the wrapped activity and returns whatever that call returns.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

class HideReceiptSheetAction(private val activity: ExpenseLandingActivity) {
    fun run() = hideReceiptSheetOf(activity)
}
