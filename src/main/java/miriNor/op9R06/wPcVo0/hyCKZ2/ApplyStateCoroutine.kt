/*
 * Hands the action flag unchanged to ExpenseLandingActivity.showToastAction for this activity.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

internal fun applyStateCoroutine(activity: ExpenseLandingActivity, action: Boolean) {
    ExpenseLandingActivity.showToastAction(activity, action)
}
