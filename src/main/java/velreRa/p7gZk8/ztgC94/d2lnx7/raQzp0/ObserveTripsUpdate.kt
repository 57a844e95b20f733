/*
 * Maps the view model's tripsUpdate Boolean flow to the activity's snackbar. Each value launches a
 * coroutine in navigationEvents that shows the snackbar for true and hides it for false.
 */
package velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object ObserveTripsUpdate {
    suspend fun observe(activity: TripRefreshListActivity) {
        activity.tripViewModelOf.tripsUpdate.collectLatest { isShowing ->
            LaunchTripsUpdate.invoke(activity, isShowing)
        }
    }

    object LaunchTripsUpdate {
        operator fun invoke(activity: TripRefreshListActivity, isShowing: Boolean) {
            // The suspending snackbar call runs in its own launched coroutine, so collectLatest
            // does not cancel it when a newer value arrives. Rapid values can therefore leave
            // several launches running at once.
            activity.navigationEvents.launch {
                UpdateTripsForFlag.update(activity, isShowing)
            }
        }

        object UpdateTripsForFlag {
            suspend fun update(activity: TripRefreshListActivity, isShowing: Boolean) {
                if (isShowing) {
                    activity.snackbarState.showSnackbar()
                } else {
                    activity.snackbarState.hideSnackbar()
                }
            }
        }
    }
}
