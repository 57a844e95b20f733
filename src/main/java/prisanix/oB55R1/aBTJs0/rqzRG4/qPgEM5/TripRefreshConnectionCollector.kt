/*
 * Starts a coroutine from the activity's `uiStateFlow` that passes the connection flag to the
 * toast action.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import kotlinx.coroutines.launch

internal fun TripRefreshConnectionCollector(connected: Boolean, tripActivity: TripRefreshListActivity) {
    tripActivity.uiStateFlow.launch {
        ConnectionErrorToastAction(connected, tripActivity)
    }
}
