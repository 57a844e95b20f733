/*
 * Builds the landing screen as a scaffold, with the view-binding layout in its bottom bar, the
 * sheet-wrapped landing body as its content and a back handler for the sheet. It stores the
 * coroutine scope and the sheet state on the activity so that ContentBox and the handlers can
 * reach them. It must therefore compose before those read them.
 */
package com.app.expense.landing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import unnamed.AppColors

public class Screen(
    private val activity: ExpenseLandingActivity,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    public fun Screen() {
        // This is reassigned on every recomposition, but rememberCoroutineScope returns the same
        // scope while Screen stays in composition.
        activity.scope = rememberCoroutineScope()
        // The sheet starts hidden and skips the half-expanded stop, so it is either fully open or
        // hidden.
        val receiptBottomSheet =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )
        activity.receiptBottomSheet = receiptBottomSheet
        // The view-binding root is hosted in the scaffold's bottom bar slot.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = AppColors.screenBackground,
            bottomBar = { Content(activity).Content() },
            content = { ContentBox(activity).ContentBox(it) },
        )
        // Back is intercepted only while the sheet is visible, and it then returns the activity to
        // the empty state instead of leaving the screen.
        BackHandler(
            enabled = activity.receiptBottomSheet.isVisible,
            onBack = LaunchShowEmptyState(activity),
        )
    }
}
