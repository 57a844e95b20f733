/*
 * Launches a coroutine in the activity's UI scope that shows the connection error toast when the
 * given flag is true.
 */
package com.travel.app.triprefresh.list

import kotlinx.coroutines.launch

class RefreshStateCollector(private val activity: TripRefreshListActivity) {
    fun collectBoolean(refreshing: Boolean) {
        activity.uiScopeOf().launch {
            ConnectionErrorToastCollector(refreshing, activity).collect()
        }
    }
}
