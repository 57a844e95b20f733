/*
 * Lays out the scaffold body as a ModalBottomSheetLayout, with the receipts gallery as the sheet
 * content and the landing body drawn beneath it. The sheet state comes from the activity. Sheet
 * gestures are off, so the sheet opens or closes only when code changes that state, such as the
 * hide launched on back press in the root content.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout

import unnamed.AppDimensions

/**
 * Scaffold content: a modal bottom sheet holding the receipts gallery
 * over the landing body.
 */
class LandingScaffold(private val activity: ExpenseLandingActivity) {

    @OptIn(ExperimentalMaterialApi::class)
    @androidx.compose.runtime.Composable
    fun renderScaffold(innerPadding: androidx.compose.foundation.layout.PaddingValues) {
        // The scaffold's inner padding is applied here, which keeps both the sheet and the body
        // clear of the top bar.
        val scaffoldMod = androidx.compose.ui.Modifier
            .fillMaxSize()
            .padding(paddingValues = innerPadding)
        val snackbarHostState = activity.snackbarHost()
        ModalBottomSheetLayout(
            sheetContent = {
                val galleryContent = ReceiptsGalleryContent(activity)
                galleryContent.renderGallery(this)
            },
            modifier = scaffoldMod,
            sheetState = snackbarHostState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(
                topStart = AppDimensions.sheetCornerRadius,
                topEnd = AppDimensions.sheetCornerRadius
            )
        ) {
            // The inner padding is applied on the sheet layout only, not again on the body.
            val bodyContent = LandingBodyContent(innerPadding, activity)
            bodyContent.renderBody()
        }
    }
}
