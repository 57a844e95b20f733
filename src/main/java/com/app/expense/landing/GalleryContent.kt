/*
 * Renders the receipts gallery inside the bottom sheet once the expense view model publishes a
 * gallery list. It wires camera launch, text submission and close to the activity.
 */
package com.app.expense.landing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import unnamed.ReceiptsGallery
import unnamed.ReceiptsGalleryState

public class GalleryContent(
    private val activity: ExpenseLandingActivity,
) {
    @Composable
    public fun GalleryContent(columnScope: ColumnScope) {
        val galleryList by
            activity.expenseViewModel.receiptsGallery
                .collectAsState()
        // Until the flow emits a non-null list, the sheet shows nothing; a delegated value cannot
        // be smart-cast, which is why it is asserted below.
        if (galleryList != null) {
            ReceiptsGallery(
                ReceiptsGalleryState(
                    galleryList = galleryList!!,
                    cameraLauncher = activity.cameraLauncher,
                    onPickReceiptFromGallery = EmptyCallback,
                    onTextSubmitted = GalleryTextSubmit(activity),
                    onClose = GalleryClose(activity),
                )
            )
        }
    }
}
