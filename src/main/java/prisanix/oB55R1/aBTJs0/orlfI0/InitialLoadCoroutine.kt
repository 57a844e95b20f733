/*
 * Calls the activity's handleDisplayAction from a suspending caller and adds no other steps.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

internal suspend fun loadInitialState(activity: ExpenseLandingActivity) {
    activity.handleDisplayAction()
}
