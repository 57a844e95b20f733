/*
 * Picks what the bottom sheet shows from the view model's loadState: the menu, the receipt
 * gallery, or the filter panel for one expense section. State from activity.expenseListViewModel,
 * activity.uiState and activity.galleryViewModel is read through collectAsState, so a change in
 * any of them recomposes the sheet. Nothing is drawn while the drawer is hidden, and any other
 * loadState value draws nothing. Each view's callbacks send user actions back to the activity or
 * the view model.
 */
package bradaDex.mhbkg9.dnW4C8.lihsM6

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import kotlinx.coroutines.launch
import unnamed.EgdsMenu
import unnamed.ExpenseFilterConfig
import unnamed.ExpenseFilterPanel
import unnamed.MenuItems
import unnamed.MenuMode
import unnamed.ReceiptGallery
import unnamed.ReceiptGalleryState
import util.strings.StringDecoder

/**
 * Composable for the menu section content.
 * Handles different menu modes: MENU, EXPENSE_SECTION, RECEIPTS_CAPTURE.
 */
class MenuSectionComposable(
    private val activity: ExpenseListActivity,
    private val context: Context
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderMenuSection(scope: ColumnScope) {
        val loadState = activity.expenseListViewModel.loadState.collectAsState().value
        val expenseSections = activity.uiState.sections.collectAsState().value
        val expenseListViewModel = activity.expenseListViewModel

        // The sheet content is only composed while the sheet is visible
        if (activity.drawerState!!.isVisible) {
            when (loadState) {
                MenuMode.MENU -> {
                    // The menu is collected only in this branch, and a null menu draws nothing.
                    // Each built item's action creates a DismissMenuAction for the activity.
                    val menuData = activity.uiState.menu.collectAsState().value
                    menuData?.let { menu ->
                        EgdsMenu(
                            items = MenuItems.build(
                                menu = menu,
                                context = context,
                                isBookerInPolicyOnly = false
                            ) { DismissMenuAction(activity) }
                        )
                    }
                }

                MenuMode.RECEIPTS_CAPTURE -> {
                    // A null gallery draws nothing. Once a gallery is present,
                    // activity.galleryConfig must already be set, or the !! throws.
                    val gallery = activity.galleryViewModel.gallery.collectAsState().value
                    gallery?.let { g ->
                        ReceiptGallery(
                            ReceiptGalleryState(
                                gallery = g,
                                galleryConfig = activity.galleryConfig!!,
                                clickHandler = ReceiptItemHandler,
                                expenseFilterCallback = ReceiptItemClickHandler(activity),
                                onDismiss = { activity.closeReceiptsGallery() }
                            )
                        )
                    }
                }

                MenuMode.EXPENSE_SECTION -> {
                    // firstOrNull gives null if no section matches selectedSectionId, as it does
                    // for a null section list.
                    val criteria = expenseSections?.firstOrNull { it.id == activity.uiState.selectedSectionId }
                    if (criteria != null) {
                        // This map is not remembered. It is rebuilt on every recomposition and
                        // filled from the section's current selections, so the panel's selected
                        // values always come from criteria.selections.
                        val selectedOptions = mutableStateMapOf<String, ApiEGDSBasicOption>()
                        val options = criteria.selections.collectAsState().value
                        options?.let {
                            selectedOptions.putAll(options)
                        }

                        // onDismiss launches drawerState.show() in the activity's coroutine scope,
                        // so dismissing the panel brings the sheet back rather than hiding it.
                        // onClose instead hands the section to dismissSection. Choosing an option
                        // calls selectOption with this section, the label and the option.
                        ExpenseFilterPanel(
                            ExpenseFilterConfig(
                                labels = StringDecoder.decode("B6B9"),
                                contentDescription = StringDecoder.decode("B6Bw"),
                                searchCriteria = criteria.searchCriteria,
                                onDismiss = { activity.coroutineScope!!.launch { activity.drawerState!!.show() } },
                                onSelectListener = { label, option ->
                                    expenseListViewModel.selectOption(criteria, label, option)
                                },
                                onClose = { expenseListViewModel.dismissSection(criteria) }
                            ),
                            selectedValues = selectedOptions
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
