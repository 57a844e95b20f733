/*
 * Collects readWrite().flagState and launches the flag application once for each value it
 * receives.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectStates(activity: ExpenseLandingActivity) {
    activity.readWrite().flagState.collectLatest {
        collectFlag(activity, it)
    }
}
