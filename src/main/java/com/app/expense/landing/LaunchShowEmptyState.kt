/*
 * A back-press handler that launches showEmptyState on the coroutine scope Screen stores on the
 * activity, instead of calling it directly.
 */
package com.app.expense.landing

import kotlinx.coroutines.launch

internal class LaunchShowEmptyState(
    private val activity: ExpenseLandingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.scope.launch {
            activity.showEmptyState()
        }
    }
}
