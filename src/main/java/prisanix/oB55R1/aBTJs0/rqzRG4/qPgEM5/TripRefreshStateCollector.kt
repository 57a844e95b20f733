/*
 * Turns the view model's refresh requests into the scaffold's loading indicator: true shows it and
 * false hides it.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class TripRefreshStateCollector(
    private val activity: TripRefreshListActivity,
) {
    suspend fun collect() {
        activity.getTripListViewModelOf().refreshRequests.collectLatest { refreshing ->
            activity.uiStateFlow.launch {
                if (refreshing) {
                    activity.scaffoldState.showLoading()
                } else {
                    activity.scaffoldState.hideLoading()
                }
            }
        }
    }
}
