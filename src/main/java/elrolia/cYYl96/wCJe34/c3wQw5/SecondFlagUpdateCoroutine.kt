/*
 * Forwards one flag value and the activity unchanged to showToastOf.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

fun SecondFlagUpdateSuspendFun(activity: ExpenseLandingActivity, flag: Boolean) {
    showToastOf(
        activity = activity,
        flag = flag
    )
}
