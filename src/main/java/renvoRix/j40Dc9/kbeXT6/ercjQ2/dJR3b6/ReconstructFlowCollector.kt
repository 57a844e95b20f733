/*
 * Feeds each reconstructFlow result from the activity's listViewModel to ReconstructTripLauncher,
 * one call per emitted value.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ReconstructFlowCollector(activity: TripRefreshListActivity) {
    activity.listViewModel.reconstructFlow.collectLatest { success ->
        ReconstructTripLauncher(activity, success)
    }
}
