/*
 * Suspends while collecting the view model's standard dialogs, passing each one to the activity to
 * show.
 */
package com.dravavo.app.triprefresh.summary

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CollectDialogFlowContinuation(
    activity: TripRefreshSummaryActivity,
    viewModel: TripRefreshSummaryViewModel,
) {
    viewModel.standardDialogs.collectLatest { dialog ->
        activity.ShowDialogContinuation(dialog)
    }
}
