/*
 * Passes the flag straight to the activity's applyFlagState and never suspends itself.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

internal suspend fun applyDelayedFlag(activity: ExpenseLandingActivity, flag: Boolean) {
    activity.applyFlagState(flag)
}
