/*
 * Suspends while collecting the view model's connection status and hands each value to the
 * connection collector.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TripRefreshErrorCollector(tripActivity: TripRefreshListActivity) {
    tripActivity.tripRefreshViewModelOf.connectionStatus.collectLatest { connected ->
        TripRefreshConnectionCollector(connected, tripActivity)
    }
}
