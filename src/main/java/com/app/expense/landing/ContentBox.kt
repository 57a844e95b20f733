/*
 * Wraps the landing body in a modal bottom sheet whose contents are the receipts gallery, and pads
 * the whole layout by the scaffold's content padding.
 */
package com.app.expense.landing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.AppDimensions

public class ContentBox(
    private val activity: ExpenseLandingActivity,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    public fun ContentBox(contentPadding: PaddingValues) {
        // Reads the sheet state that Screen assigns on the activity earlier in the same
        // composition, so Screen has to compose before this does.
        val receiptBottomSheet = activity.receiptBottomSheet
        // With two arguments the shape rounds only the top start and top end corners, so the
        // bottom corners stay square.
        val colorsDay = RoundedCornerShape(
            AppDimensions.cornerRadius,
            AppDimensions.cornerRadius,
        )
        // Sheet gestures are turned off, so dragging cannot open or dismiss the sheet and it
        // changes only through its state.
        ModalBottomSheetLayout(
            sheetContent = { GalleryContent(activity).GalleryContent(this) },
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            sheetState = receiptBottomSheet,
            sheetGesturesEnabled = false,
            sheetShape = colorsDay,
            content = { LandingBody(activity, contentPadding).LandingBody() },
        )
    }
}
