/*
 * Collects connectionError with collectLatest and hands each emitted value to a new
 * RefreshStateCollector, suspending while collection runs.
 */
package com.travel.app.triprefresh.list

import kotlinx.coroutines.flow.collectLatest

class RefreshStateFlowCollector(private val activity: TripRefreshListActivity) {
    suspend fun run() {
        activity.refreshViewModelOf().connectionError.collectLatest {
            RefreshStateCollector(activity).collectBoolean(it)
        }
    }
}
