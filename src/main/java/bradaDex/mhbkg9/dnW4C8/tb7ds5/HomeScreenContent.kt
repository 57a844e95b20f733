/*
 * Builds the whole home screen. A modal bottom sheet shows the menu that the view model publishes
 * through LiveData, and its main content is DisplayComponents. The refreshing flag comes from
 * refreshViewModel's state flow, and one value drives both the pull-refresh state and the
 * indicator. A pull calls DismissAction, which asks the view model to refresh.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import unnamed.SheetTokens

@OptIn(ExperimentalMaterialApi::class)
class HomeScreenContent(
        private var activity: HomeActivity
) {

    @Composable
    fun renderHomeScreen() {
        // remember keeps the same SnackbarHostState across recompositions, so queued snackbars are
        // not lost when the screen redraws.
        val progressIndicator = remember { SnackbarHostState() }
        // observeAsState gives null until the LiveData emits, and MenuContent draws nothing while
        // it is null.
        val menuState = activity.viewModel.menu.observeAsState()

        val isRefreshing by activity.refreshViewModel.isRefreshing.collectAsState()
        val hasPullRefresh = isRefreshing

        /**
         * Pull to reload state
         */
        val pullRefreshState = rememberPullRefreshState(hasPullRefresh, DismissAction(activity)::dismiss)

        val menu = MenuContent(menuState, activity)

        // With sheet gestures off, the user cannot drag the sheet; only code acting on
        // bottomSheetState opens or closes it.
        ModalBottomSheetLayout(
                sheetContent = {
                    menu.renderMenu()
                },
                sheetState = activity.bottomSheetState,
                sheetGesturesEnabled = false,
                sheetShape = RoundedCornerShape(topStart = SheetTokens.cornerRadius, topEnd = SheetTokens.cornerRadius),
                content = {
                    DisplayComponents(
                            activity,
                            progressIndicator,
                            pullRefreshState,
                            hasPullRefresh
                    ).renderDisplay()
                }
        )
    }
}
