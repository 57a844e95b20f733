/*
 * Launches a coroutine in getScope(activity) that passes one flag to FlagUpdateSuspendFun, and
 * returns without waiting for it.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import kotlinx.coroutines.launch

fun FlagCollectorCoroutine(activity: ExpenseLandingActivity, flag: Boolean) {
    getScope(activity).launch {
        FlagUpdateSuspendFun(
            activity = activity,
            flag = flag
        )
    }
}
