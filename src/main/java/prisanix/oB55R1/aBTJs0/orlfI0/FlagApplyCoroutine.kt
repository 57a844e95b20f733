/*
 * Hands the flag to the activity's applyFlagState, the same call that applyDelayedFlag makes.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

internal suspend fun applyFlag(activity: ExpenseLandingActivity, flag: Boolean) {
    activity.applyFlagState(flag)
}
