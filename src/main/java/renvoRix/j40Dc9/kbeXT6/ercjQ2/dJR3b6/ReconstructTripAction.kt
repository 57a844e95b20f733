/*
 * Reports a reconstruction result to the activity's scaffoldState: true calls onSuccess and false
 * calls onFailure.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

internal suspend fun ReconstructTripAction(activity: TripRefreshListActivity, success: Boolean) {
    if (success) {
        activity.scaffoldState.onSuccess()
    } else {
        activity.scaffoldState.onFailure()
    }
}
