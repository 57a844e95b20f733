/*
 * A close handler for the receipts gallery that returns the activity to its empty state.
 */
package com.app.expense.landing

internal class GalleryClose(
    private val activity: ExpenseLandingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showEmptyState()
    }
}
