/*
 * Starts every observer and collector for the trip refresh screen, each in its own coroutine in
 * the receiver scope. They run concurrently, and they are cancelled when that scope is cancelled.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import android.app.Activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.TripRefreshObserverSetup(
    state: TripRefreshListState,
    activity: Activity,
    tripActivity: TripRefreshListActivity
) {
    // Launch order only sets the start order; no coroutine waits for another.
    launch { observeState(state, activity, tripActivity) }
    launch { observeStateInActivity(state, activity, tripActivity) }
    launch { observeStateInTripList(state, activity, tripActivity) }
    launch { TripUnavailableCollector(state, tripActivity, activity).collect() }
    launch { ReconstructFailedCollector(state, activity).collect() }
    launch { InterceptorRegistrationCollector(state, tripActivity, activity).collect() }
    launch { TripRefreshStateCollector(tripActivity).collect() }
    launch { TripRefreshErrorCollector(tripActivity) }
}
