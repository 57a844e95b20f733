/*
 * Builds the Compose screen for the expense landing activity. It lays a receipts gallery bottom
 * sheet over the main content inside a scaffold whose bottom bar is an existing Android view from
 * the activity binding. The composable writes its remembered coroutine scope and sheet state into
 * activity fields, so that activity methods and the back handler can drive the sheet. Observed
 * LiveData from the activity's view models decides whether the sheet and the main area show a
 * gallery, an error view or the landing content.
 */
package com.app.expense.landing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch
import unnamed.GenericErrorView
import unnamed.NoConnectionView
import unnamed.ReceiptsGalleryModel
import unnamed.ReceiptsGallerySheet
import unnamed.ThemeColors
import unnamed.ThemeDimensions
import unnamed.isNetworkConnected

/**
 * Holds no state of its own and reads and writes everything through the given activity.
 */
class ExpenseLandingComponents(private val activity: ExpenseLandingActivity) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content() {
        // The scope is remembered across recompositions and stored on the activity, because the
        // back handler at the end launches through it.
        rememberCoroutineScope().also {
            activity.scopeHolder = it
        }
        // Skipping the half-expanded state means the sheet moves only between Hidden and fully
        // Expanded.
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        ).also {
            activity.sheetState = it
        }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                AndroidView(factory = {
                    activity.binding.bottomBarLayout
                })
            },
            backgroundColor = ThemeColors.screenBackground
        ) { paddingValues ->
            ModalBottomSheetLayout(
                sheetContent = {
                    activity.receiptsViewModel.receiptsGallery.observeAsState().value
                        ?.also {
                            // The gallery is only composed once the LiveData holds a non-null
                            // value; until then the sheet content is empty.
                            ReceiptsGallerySheet(
                                ReceiptsGalleryModel(
                                    it,
                                    activity.imageLoader,
                                    {

                                    },
                                    { referenceId ->
                                        activity.receiptsViewModel.selectReceipt(
                                            referenceId
                                        )
                                        // The selection is stored in the view model first, so the
                                        // view model already holds the chosen reference when the
                                        // activity reacts.
                                        activity.onReceiptSelected()
                                    },
                                    {
                                        activity.closeReceiptsSheet()
                                    }
                                )
                            )
                        }
                },
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                sheetState = activity.receiptsSheetState,
                sheetGesturesEnabled = false,
                sheetShape = RoundedCornerShape(
                    topStart = ThemeDimensions.sheetCornerRadius,
                    topEnd = ThemeDimensions.sheetCornerRadius
                )
            ) {
                // paddingValues is applied only on the sheet layout above, so the Scaffold
                // insets are not added again inside the content area.
                Box(modifier = Modifier.fillMaxSize()) {
                    val landingView = activity.landingViewModel.landingView.observeAsState().value
                    when {
                        // This branch is checked first, so a true error flag hides the landing
                        // content even after it has loaded. A null flag, which is the value before
                        // the first emission, counts as no error.
                        activity.errorViewModel.showError.observeAsState().value == true -> {
                            // Connectivity is read at composition time to pick the view, and both
                            // views retry with the same reload.
                            if (isNetworkConnected(activity)) {
                                GenericErrorView {
                                    activity.landingViewModel
                                        .loadLandingView()
                                }
                            } else {
                                NoConnectionView {
                                    activity.landingViewModel
                                        .loadLandingView()
                                }
                            }
                        }
                        // When there is no error and no landing view yet, the box stays empty.
                        landingView != null -> {
                            activity.LandingContent(landingView)
                        }
                    }
                }
            }
        }
        // Back press is handled here only while the sheet is visible
        BackHandler(enabled = activity.sheetState.isVisible) {
            // Closing runs in the scope that Content stored on the activity.
            activity.scopeHolder.launch {
                activity.closeReceiptsSheet()
            }
        }
    }
}
