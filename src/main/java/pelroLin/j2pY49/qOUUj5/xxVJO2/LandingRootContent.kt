/*
 * Builds the landing screen root as a Scaffold, with the view-based top bar above and the
 * bottom-sheet scaffold content as its body. Before drawing, it passes a coroutine scope tied to
 * the composition to the activity through setScope. It also stores the remembered sheet state on
 * the activity, and that state's visibility then gates the back handler.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

import unnamed.AppColors

/**
 * Root composable of the landing screen.
 */
class LandingRootContent(private val activity: ExpenseLandingActivity) {

    @OptIn(ExperimentalMaterialApi::class)
    @androidx.compose.runtime.Composable
    fun renderRoot() {
        // The scope is cancelled when this composable leaves the composition.
        val rootScope = rememberCoroutineScope()
        setScope(activity, rootScope)
        // Because the state is remembered, reassigning the field on each recomposition keeps the
        // same instance; skipHalfExpanded limits the sheet to Hidden and Expanded.
        activity.snackbarHostState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        val rootMod = androidx.compose.ui.Modifier.fillMaxSize()
        val cc = AppColors.screenBackground
        androidx.compose.material.Scaffold(
            modifier = rootMod,
            topBar = {
                val topBarContent = ExpenseLandingContent(activity)
                topBarContent.renderContent()
            },
            backgroundColor = cc
        ) { innerPadding: androidx.compose.foundation.layout.PaddingValues ->
            val scaffoldContent = LandingScaffold(activity)
            scaffoldContent.renderScaffold(innerPadding)
        }

        // Back presses are intercepted only while the sheet is visible.
        BackHandler(
            enabled = activity.snackbarHostState.isVisible,
            onBack = {
                LandingRefreshLauncher(activity).invoke()
                rootScope.launch { activity.snackbarHostState.hide() }
            }
        )
    }
}
