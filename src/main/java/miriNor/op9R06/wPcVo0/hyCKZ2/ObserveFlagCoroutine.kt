/*
 * Launches applyVisibilityCoroutine in the activity scope and returns without waiting; the !!
 * throws NullPointerException when getActivityScope returns null.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import kotlinx.coroutines.launch

internal fun observeFlagCoroutine(activity: ExpenseLandingActivity, action: Boolean) {
    ExpenseLandingActivity.getActivityScope(activity)!!.launch {
        applyVisibilityCoroutine(activity, action)
    }
}
