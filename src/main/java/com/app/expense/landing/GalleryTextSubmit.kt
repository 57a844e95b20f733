/*
 * Handles text submitted from the receipts gallery: it first hands the text to the expense view
 * model, then hides the receipt bottom sheet.
 */
package com.app.expense.landing

internal class GalleryTextSubmit(
    private val activity: ExpenseLandingActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        onTextSubmitted(text)
    }

    private fun onTextSubmitted(text: String) {
        activity.expenseViewModel.submitReceipt(text)
        activity.hideReceiptBottomSheet()
    }
}
