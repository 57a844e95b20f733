/*
 * Renders the sheet's receipts gallery from the gallery view model's state, and draws nothing
 * while that state is null.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.collectAsState

import unnamed.ReceiptsGallery
import unnamed.ReceiptsGalleryModel

/**
 * Bottom sheet content showing the receipts gallery once it has been loaded.
 */
class ReceiptsGalleryContent(private val activity: ExpenseLandingActivity) {

    @androidx.compose.runtime.Composable
    fun renderGallery(columnScope: ColumnScope) {
        val currentState = galleryViewModel(activity).receiptsGallery.collectAsState().value
        if (currentState != null) {
            val loader = activity.galleryLoader
            // The model gets the activity's loader plus three callbacks: a no-op, a query handler
            // that updates the gallery view model and refreshes the list, and a landing reload.
            ReceiptsGallery(
                ReceiptsGalleryModel(
                    currentState,
                    loader,
                    NoOpAction,
                    QueryChangeHandler(activity)::onQueryChanged,
                    RefreshAction(activity)
                )
            )
        }
    }
}
