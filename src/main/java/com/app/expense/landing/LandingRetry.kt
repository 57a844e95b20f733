/*
 * A retry action for the tablet error screen that asks the landing view model to load again.
 */
package com.app.expense.landing

internal class LandingRetry(
    private val activity: ExpenseLandingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.landingViewModel.retry()
    }
}
