/*
 * Passes the text to the activity's handleText from a suspending caller.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

internal suspend fun collectText(activity: ExpenseLandingActivity, text: String) {
    activity.handleText(text)
}
