/*
 * Launches a coroutine in getScope's scope for the activity that runs ShowToastAction with the
 * given flag, so the caller returns without waiting.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import kotlinx.coroutines.launch

class FlagCollector(private val activity: ExpenseLandingActivity) {
    fun run(flag: Boolean) {
        getScope(activity).launch { ShowToastAction(activity, flag).run() }
    }
}
