/*
 * Collects secondFlagState, where a newer value cancels the pending block, but jobs already
 * launched in the activity's scope keep running.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectSecondStates(activity: ExpenseLandingActivity) {
    activity.stateHolder().secondFlagState.collectLatest {
        collectSecondFlag(activity, it)
    }
}
