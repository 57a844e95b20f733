/*
 * Forwards each route from interceptResults to InterceptResultHandler, suspending until the flow
 * ends or the calling coroutine is cancelled.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import android.app.Activity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun InterceptResultCollector(
    events: TripRefreshEvents,
    activity: TripRefreshListActivity,
    context: Activity
) {
    events.interceptResults.collectLatest { route ->
        InterceptResultHandler(activity, context, route)
    }
}
