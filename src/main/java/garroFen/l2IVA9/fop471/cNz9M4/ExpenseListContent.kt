/*
 * Builds the expense list screen: a Scaffold holding a modal bottom sheet layout whose main
 * content is the activity's expense list. A remembered coroutine scope and sheet state are written
 * back onto the activity so its other members can use them. The sheet content shows one of three
 * sheets (menu, receipts gallery or dimensions), chosen by the bottom sheet view model's type, and
 * only while bottomSheetState reports visible. Each sheet reads its data from the activity's view
 * models through collectAsState, so it recomposes when those flows emit, and sends user actions
 * back to activity or view model methods.
 */
package garroFen.l2IVA9.fop471.cNz9M4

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import common.text.StringDecoder
import kotlinx.coroutines.launch
import unnamed.AppColors
import unnamed.AppDimens
import unnamed.BottomSheetType
import unnamed.ContextualMenuSheet
import unnamed.DimensionsSheet
import unnamed.DimensionsSheetData
import unnamed.ReceiptsGalleryData
import unnamed.ReceiptsGallerySheet
import unnamed.buildMenuItems

/**
 * Keeps no state of its own; it only reads and assigns the activity's properties, so ListContent
 * must run inside a composition before the activity uses coroutineScope or bottomSheetState.
 */
internal class ExpenseListContent(
    private val activity: ExpenseListActivity,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ListContent() {
        val context = LocalContext.current
        // rememberCoroutineScope gives the same scope on every recomposition while this composable
        // stays in composition, so reassigning it is harmless, and coroutines launched on it are
        // cancelled when the composable leaves.
        activity.coroutineScope = rememberCoroutineScope()

        // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded.
        activity.bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Back is intercepted only while the sheet is visible, and then it hides the sheet;
        // otherwise back falls through to the default handling.
        BackHandler(enabled = activity.bottomSheetState.isVisible) {
            activity.coroutineScope.launch {
                activity.sheetState.hide()
            }
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = AppColors.background,
        ) {
            // The Scaffold's content padding is applied to the sheet layout, so both the sheet and
            // the list stay inside the Scaffold's insets.
            val scaffoldPadding = Modifier
                .fillMaxSize()
                .padding(it)

            ModalBottomSheetLayout(
                sheetContent = {
                    val bottomSheetType = activity.bottomSheetViewModel.bottomSheetType.collectAsState().value
                    val expenses = activity.expenseListViewModel.expenses.collectAsState().value

                    // Based on the payload, respond by showing the correct modal
                    if (activity.bottomSheetState.isVisible) {
                        // Any other sheet type goes to the else branch and shows nothing.
                        when (bottomSheetType) {
                            // The menu sheet appears only once contextualMenu has a non-null
                            // value, and each item click goes to onMenuItemClick.
                            BottomSheetType.MENU -> {
                                // Overflow menu
                                activity.expenseListViewModel.contextualMenu.collectAsState().value?.let { contextualMenu ->
                                    ContextualMenuSheet(
                                        buildMenuItems(contextualMenu, context, false) { activity.onMenuItemClick(it) }
                                    )
                                }
                            }

                            BottomSheetType.RECEIPTS_GALLERY -> {
                                // A null gallery value skips the sheet; a selected receipt goes to
                                // onReceiptSelected, and the gallery action goes to
                                // handleReceiptsGalleryAction.
                                activity.receiptsViewModel.receiptsGallery.collectAsState().value?.let { receiptGallery ->
                                    ReceiptsGallerySheet(
                                        ReceiptsGalleryData(
                                            receiptGallery,
                                            activity.receiptsGalleryConfig,
                                            {},
                                            { activity.onReceiptSelected(it) },
                                            { activity.handleReceiptsGalleryAction() },
                                        )
                                    )
                                }
                            }

                            BottomSheetType.DIMENSIONS -> {
                                // firstOrNull yields null if no expense has the selected id, and a
                                // null list yields null through the safe call; either way the
                                // sheet is skipped.
                                val expense = expenses?.firstOrNull { expense ->
                                    expense.id == activity.expenseListViewModel.selectedExpenseId
                                }

                                expense?.let {
                                    // Collecting the expense's own selections flow recomposes this
                                    // block whenever that expense's selections change.
                                    val selections = it.selections.collectAsState().value
                                    // This map is not remembered, so every recomposition of this
                                    // block starts from a fresh copy of the current selections.
                                    val map = SnapshotStateMap<String, ApiEGDSBasicOption?>()
                                    // A null selections value leaves the map empty.
                                    if (selections != null) {
                                        map.putAll(selections)
                                    }

                                    DimensionsSheet(
                                        DimensionsSheetData(
                                            StringDecoder.decode("h2ie"),
                                            StringDecoder.decode("h2iG"),
                                            expense.searchCriteria,
                                            {
                                                // hide is a suspending call, so the close callback
                                                // launches it on the activity's scope rather than
                                                // calling it directly.
                                                activity.coroutineScope.launch {
                                                    activity.sheetState.hide()
                                                }
                                            },
                                            { dimensionSelected, selectedOption ->
                                                activity.bottomSheetViewModel.onDimensionOptionSelected(expense, dimensionSelected, selectedOption)
                                            },
                                            {
                                                // Each option pick goes to onDimensionOptionSelected
                                                // on its own; this apply callback passes only the
                                                // expense and leaves closing the sheet to the view
                                                // model.
                                                activity.bottomSheetViewModel.onDimensionsApplied(expense)
                                            },
                                        ),
                                        map,
                                    )
                                }
                            }

                            else -> Unit
                        }
                    }
                },
                modifier = scaffoldPadding,
                sheetState = activity.sheetState,
                sheetGesturesEnabled = false,
                sheetShape = RoundedCornerShape(
                    topStart = AppDimens.sheetCornerRadius,
                    topEnd = AppDimens.sheetCornerRadius,
                ),
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The list is drawn behind the sheet and fills the whole padded area.
                    activity.ExpenseList()
                }
            }
        }
    }
}
