/*
 * Fills the sheet's background content with either an error screen or the landing view. Two
 * view-model flows are collected as Compose state, and each new emission recomposes the box and
 * picks the branch again.
 */
package com.app.expense.landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import unnamed.ErrorContent
import unnamed.TabletErrorContent
import unnamed.isTablet

public class LandingBody(
    private val activity: ExpenseLandingActivity,
    private val contentPadding: PaddingValues,
) {
    @Composable
    public fun LandingBody() {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            val landingView by
                activity.landingViewModel.landingView
                    .collectAsState()
            // A null value counts as no error, because the check below compares with true.
            val show by
                activity.errorStateViewModel.showError
                    .collectAsState()

            // The error state takes precedence over the landing content.
            if (show == true) {
                // Tablets and phones get different error layouts, and both retry callbacks ask the
                // landing view model to retry.
                if (activity.isTablet()) {
                    TabletErrorContent(
                        retryCallback = LandingRetry(activity),
                    )
                } else {
                    ErrorContent(
                        retryCallback = LandingRetryAlt(activity),
                    )
                }
            } else if (landingView != null) {
                // Reached only when no error is shown and a landing view has arrived; a null view
                // leaves the box empty.
                activity.composeLandingView(landingView!!)
            }
        }
    }
}
