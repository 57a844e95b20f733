/*
 * Launches a coroutine in getScope(activity) that passes one flag to SecondFlagUpdateSuspendFun,
 * and returns without waiting.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import kotlinx.coroutines.launch

fun SecondFlagCollectorCoroutine(activity: ExpenseLandingActivity, flag: Boolean) {
    getScope(activity).launch {
        SecondFlagUpdateSuspendFun(
            activity = activity,
            flag = flag
        )
    }
}
