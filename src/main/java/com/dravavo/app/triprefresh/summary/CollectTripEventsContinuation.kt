/*
 * Suspends while collecting the view model's trip event selections, opening the details screen for
 * each one.
 */
package com.dravavo.app.triprefresh.summary

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CollectTripEventsContinuation(
    activity: TripRefreshSummaryActivity,
    viewModel: TripRefreshSummaryViewModel,
) {
    viewModel.tripEventSelections.collectLatest { pair ->
        activity.OpenTripEventDetailsContinuation(pair)
    }
}
