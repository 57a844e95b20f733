/*
 * Hands one title string straight to the activity's updateTitle.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

fun TitleCoroutine(activity: ExpenseLandingActivity, it: String) {
    activity.updateTitle(it)
}
