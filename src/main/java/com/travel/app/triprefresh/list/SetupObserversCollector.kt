/*
 * Starts separate coroutines in one scope for the view model's item, state, message, action,
 * navigation and event streams, the activity's filter state and the connection error flow.
 */
package com.travel.app.triprefresh.list

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetupObserversCollector(
    private val viewModel: TripRefreshListViewModel,
    private val activity: Activity,
    private val activity1: TripRefreshListActivity
) {
    /**
     * Each observer gets its own launch, so one suspending on its stream does not hold up the
     * rest, and all end when the scope is cancelled.
     */
    fun run(scope: CoroutineScope) {
        scope.launch { viewModel.observeTripItems(activity, activity1) }
        scope.launch { viewModel.observeScreenState(activity, activity1) }
        scope.launch { viewModel.observeMessages(activity, activity1) }
        scope.launch { viewModel.observeActions(activity1, activity) }
        scope.launch { viewModel.observeNavigation(activity) }
        scope.launch { viewModel.observeEvents(activity1, activity) }
        scope.launch { activity1.observeFilterState() }
        scope.launch { RefreshStateFlowCollector(activity1).run() }
    }
}
