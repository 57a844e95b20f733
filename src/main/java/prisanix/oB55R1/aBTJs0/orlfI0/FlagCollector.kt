/*
 * Starts a new coroutine in the activity's scope to apply the flag, and returns without waiting
 * for it.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import kotlinx.coroutines.launch

internal suspend fun collectFlag(activity: ExpenseLandingActivity, flag: Boolean) {
    activity.coroutineScope.launch {
        applyFlag(activity, flag)
    }
}
