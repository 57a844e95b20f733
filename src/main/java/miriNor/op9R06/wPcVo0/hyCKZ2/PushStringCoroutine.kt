/*
 * Passes the string unchanged to the activity's showMessage.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

private fun pushStringCoroutine(activity: ExpenseLandingActivity, string: String) {
    activity.showMessage(string)
}
