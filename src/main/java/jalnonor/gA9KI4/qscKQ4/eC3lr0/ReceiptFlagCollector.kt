/*
 * Launches a coroutine in getScope's scope for the activity that runs ReceiptToastAction with the
 * given flag, so the caller returns at once.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.launch

class ReceiptFlagCollector(private val activity: ExpenseLandingActivity) {
    fun run(flag: Boolean) {
        getScope(activity).launch { ReceiptToastAction(activity, flag).run() }
    }
}
