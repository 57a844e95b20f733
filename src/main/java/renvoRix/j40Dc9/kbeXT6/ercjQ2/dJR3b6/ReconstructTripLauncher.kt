/*
 * Starts ReconstructTripAction in its own coroutine on stateFlow, so a newer collectLatest value
 * cannot cancel it.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import kotlinx.coroutines.launch

internal fun ReconstructTripLauncher(activity: TripRefreshListActivity, success: Boolean) {
    activity.stateFlow.launch {
        ReconstructTripAction(activity, success)
    }
}
