/*
 * Passes the wrapped activity and the stored show flag to showToastOf and returns its result.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

class ShowToastAction(private val activity: ExpenseLandingActivity, private val show: Boolean) {
    fun run() = showToastOf(activity, show)
}
