/*
 * Top-level composable for the expense list. It creates the coroutine scope and the modal
 * bottom-sheet state and stores both on the activity. It then draws a full-size Scaffold whose
 * content is the sheet layout. The callbacks read activity.coroutineScope and activity.sheetState,
 * so drawScreen must run before any of them fires.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import unnamed.ThemeColors

@OptIn(ExperimentalMaterialApi::class)
class ExpenseListRoot(private val activity: ExpenseListActivity) {
    @Composable
    fun drawScreen() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Reassigned on every recomposition, but rememberCoroutineScope returns the same scope
        // while this composable stays in composition.
        activity.coroutineScope = scope
        // Starts hidden and skips the half-expanded state, so the sheet is either hidden or fully
        // expanded.
        activity.sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val sheetState = activity.sheetState
        // Back press closes the bottom sheet while it is shown.
        BackHandler(sheetState.isVisible) {
            activity.coroutineScope.launch { activity.sheetState.hide() }
        }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = ThemeColors.background
        ) { paddingValues ->
            ExpenseListScaffold(activity, context).drawScaffoldContent(paddingValues)
        }
    }
}
