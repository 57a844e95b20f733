/*
 * Launches applyDelayedFlag in the activity's scope and returns without waiting for it to finish.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import kotlinx.coroutines.launch

internal suspend fun collectSecondFlag(activity: ExpenseLandingActivity, flag: Boolean) {
    activity.coroutineScope.launch {
        applyDelayedFlag(activity, flag)
    }
}
