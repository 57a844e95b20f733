/*
 * A retry action for the phone error screen that calls the same landing view model retry as
 * LandingRetry.
 */
package com.app.expense.landing

internal class LandingRetryAlt(
    private val activity: ExpenseLandingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.landingViewModel.retry()
    }
}
