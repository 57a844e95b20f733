/*
 * Collects the holder's interceptorEvents, passes each one to collectInterceptor, and suspends
 * until the flow ends or is cancelled.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectThirdStates(activity: ExpenseLandingActivity) {
    activity.stateHolder().interceptorEvents.collectLatest {
        collectInterceptor(activity, it)
    }
}
