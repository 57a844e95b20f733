/*
 * Builds the Compose UI for the expense list: a full-screen scaffold whose body is the activity's
 * own content, overlaid by a modal bottom sheet. Which sheet appears depends on the view model's
 * screen state, which selects a menu, a receipt gallery or the search panel of one section. The
 * coroutine scope and the sheet state are created here and stored on the activity, which also
 * holds the view models and callbacks that the sheets report to. The sheet is closed by hiding
 * that shared state from a coroutine.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import kotlinx.coroutines.launch
import util.text.StringDecoder
import unnamed.ColorTokens
import unnamed.ExpenseSheetType
import unnamed.MenuSheet
import unnamed.ReceiptGalleryModel
import unnamed.ReceiptGallerySheet
import unnamed.SearchPanelModel
import unnamed.SearchPanelSheet
import unnamed.SizeTokens
import unnamed.menuSheetModel

/**
 * Holds no state of its own; every value it reads or writes lives on the given activity.
 */
class ExpenseListScreen(
    private val activity: ExpenseListActivity
) {
    /**
     * ModalBottomSheetLayout and its state belong to Material's experimental API, so the opt-in is
     * required to call them.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderScreen() {
        // The current context, handed to menuSheetModel when the menu sheet is built.
        val res = LocalContext.current

        // Initialise scope and expense list sheet controller
        activity.scope = rememberCoroutineScope()
        // With skipHalfExpanded the sheet moves straight between hidden and fully expanded. The
        // state is stored on the activity so that the search panel's close callback, which reads
        // it back from there, acts on this same instance.
        activity.sheetController = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Handle back presses while the sheet is visible
        BackHandler(activity.sheetController.isVisible, ExpenseListSheetDismiss(activity))

        // Render main content with bottom sheet
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = ColorTokens.background
        ) { innerPadding ->
            ModalBottomSheetLayout(
                sheetContent = {
                    val screenState by activity.viewModel.screenState.observeAsState()
                    val flightExpenses by activity.listViewModel.sections.observeAsState()

                    if (activity.sheetController.isVisible) {
                        // The sheet body is only built while the sheet is visible, so a hidden
                        // sheet has no content. A null or unlisted screen state also renders
                        // nothing through the else branch.
                        when (screenState) {
                            ExpenseSheetType.MENU -> {
                                // Menu sheet
                                val menu by activity.listViewModel.menu.observeAsState()
                                // Nothing is drawn in the sheet until the menu LiveData has
                                // emitted a value.
                                menu?.let {
                                    MenuSheet(
                                        menuSheetModel(it, res, false, ExpenseListMenuCallback(activity))
                                    )
                                }
                            }
                            ExpenseSheetType.RECEIPT_GALLERY -> {
                                // Receipt gallery
                                val gallery by activity.searchViewModel.galleryState.observeAsState()
                                // Likewise, no gallery sheet appears until the gallery state has
                                // emitted.
                                gallery?.let {
                                    // The final lambda forwards the gallery's action to the
                                    // activity's onReceiptGalleryAction.
                                    ReceiptGallerySheet(
                                        ReceiptGalleryModel(
                                            it,
                                            activity.receiptHelper,
                                            ExpenseListGalleryDefault,
                                            ExpenseListGalleryCallback(activity),
                                            { activity.onReceiptGalleryAction() }
                                        )
                                    )
                                }
                            }
                            ExpenseSheetType.SEARCH_PANEL -> {
                                // Search criteria panel of the selected section; the selected id must be in the list
                                val selectedSection = flightExpenses?.first {
                                    // first throws when no section matches rather than returning
                                    // null, so the safe call only covers a section list that has
                                    // not yet emitted.
                                    it.id == activity.listViewModel.selectedId
                                }
                                selectedSection?.let { section ->
                                    val options by section.options.observeAsState()
                                    // Rebuilt on every recomposition of this block by copying the
                                    // latest observed options, and left empty while options is
                                    // null.
                                    val optionsMap = SnapshotStateMap<String, ApiEGDSBasicOption>().apply {
                                        options?.let { putAll(it) }
                                    }

                                    // Selecting a key and value and clearing selections both go to
                                    // the view model together with this section, while closing
                                    // only hides the sheet.
                                    SearchPanelSheet(
                                        SearchPanelModel(
                                            StringDecoder.decode("DsDd"),
                                            StringDecoder.decode("DsD8"),
                                            section.searchCriteria,
                                            {
                                                activity.scope.launch {
                                                    // hide is a suspending animation, so it has to be
                                                    // launched in the remembered scope rather than
                                                    // called directly from the click lambda.
                                                    activity.sheetController.hide()
                                                }
                                            },
                                            { key, value ->
                                                activity.viewModel.selectOption(section, key, value)
                                            },
                                            {
                                                activity.viewModel.clearSelections(section)
                                            }
                                        ),
                                        optionsMap
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                },
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                sheetState = activity.sheetController,
                sheetGesturesEnabled = false,
                sheetShape = RoundedCornerShape(
                    topStart = SizeTokens.sheetCornerRadius,
                    topEnd = SizeTokens.sheetCornerRadius
                )
            ) {
                // Screen content behind the sheet
                Box(modifier = Modifier.fillMaxSize()) {
                    // Because sheetGesturesEnabled is false, swiping cannot move the sheet, so it
                    // is hidden only by calls on the shared sheet state.
                    activity.renderContent()
                }
            }
        }
    }
}
