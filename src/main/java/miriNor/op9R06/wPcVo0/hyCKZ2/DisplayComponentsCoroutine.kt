/*
 * Delegates to ExpenseLandingActivity.hideReceiptSheet for the given activity.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

private fun displayComponentsCoroutine(activity: ExpenseLandingActivity) {
    ExpenseLandingActivity.hideReceiptSheet(activity)
}
