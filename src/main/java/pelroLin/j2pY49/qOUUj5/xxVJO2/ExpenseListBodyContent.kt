/*
 * Renders the bottom sheet's body, choosing among a menu, a receipts gallery or a search panel by
 * the sheet type held in the bottom-sheet view model. Each LiveData is read through
 * observeAsState, so a new value recomposes this content. Each sheet gets callback objects bound
 * to the activity, which route user actions back to its view models or its coroutine scope. It
 * reads activity.sheetState, which ExpenseListRoot assigns before the scaffold composes this
 * content.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import util.strings.StringDecoder
import unnamed.BottomSheetType
import unnamed.MenuSheet
import unnamed.ReceiptsGallery
import unnamed.ReceiptsGalleryParams
import unnamed.SearchPanelSheet
import unnamed.SearchPanelSheetParams
import unnamed.createMenuModel

@OptIn(ExperimentalMaterialApi::class)
class ExpenseListBodyContent(private val activity: ExpenseListActivity, private val context: Context) {
    @Composable
    fun drawExpenseContent(columnScope: ColumnScope) {
        val sheetType = activity.bottomSheetViewModel.sheetType.observeAsState().value
        // Observed outside the when, so the panel list stays subscribed whatever sheet type is
        // current.
        val panels = activity.expenseListViewModel.searchPanels.observeAsState().value
        // While the sheet is hidden, no sheet content is composed at all.
        if (activity.sheetState.isVisible) {
            // A null sheet type or any other type falls to the else branch and draws nothing.
            when (sheetType) {
                BottomSheetType.MENU -> {
                    val menu = activity.expenseListViewModel.menu.observeAsState().value
                    // Until the view model holds a menu the sheet stays empty.
                    if (menu != null) {
                        MenuSheet(createMenuModel(menu, context, false, MenuActionCallback(activity)))
                    }
                }
                BottomSheetType.RECEIPTS_GALLERY -> {
                    val gallery = activity.receiptsViewModel.receiptsGallery.observeAsState().value
                    if (gallery != null) {
                        // Of the three callbacks, EmptyReceiptsAction and OpenReceiptAction do
                        // nothing when invoked, and RefreshExpensesAction refreshes the expenses.
                        ReceiptsGallery(ReceiptsGalleryParams(gallery, activity.galleryService, EmptyReceiptsAction, OpenReceiptAction(activity), RefreshExpensesAction(activity)))
                    }
                }
                BottomSheetType.SEARCH_PANEL -> {
                    // firstOrNull() yields null if no panel in the list has the selected id; the null
                    // check below covers that case and a null panel list.
                    val panel = panels?.firstOrNull { it.id == activity.expenseListViewModel.selectedPanelId }
                    if (panel != null) {
                        val selectedOptions = panel.selectedOptions.observeAsState().value
                        // A new map is built on each recomposition and filled from the observed
                        // selections, so it mirrors the latest value; a null value leaves it
                        // empty.
                        val selections = SnapshotStateMap<String, ApiEGDSBasicOption>()
                        selectedOptions?.let {
                            selections.putAll(it)
                        }
                        val criteria = panel.searchCriteria
                        // Closing launches a coroutine in the activity's scope that hides the
                        // sheet.
                        val onClose = LoadCardsAction(activity)
                        val onSelect = SelectOptionAction(activity, panel)
                        // Clearing asks the view model to dismiss this panel's filter.
                        val onClear = DismissFilterAction(activity, panel)
                        // Both labels come from StringDecoder; criteria and selections come from
                        // the chosen panel.
                        SearchPanelSheet(SearchPanelSheetParams(StringDecoder.decode("hSB"), StringDecoder.decode("hSU"), criteria, onClose, onSelect, onClear), selections)
                    }
                }
                else -> {}
            }
        }
    }
}
