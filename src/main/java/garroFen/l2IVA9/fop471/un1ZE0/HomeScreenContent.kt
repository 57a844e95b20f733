/*
 * Builds the home screen's Compose tree for a HomeActivity, reading all state from it. The home
 * view model's menu LiveData fills a modal bottom sheet, and the activity's sheetState controls
 * whether that sheet is shown. The activity view model's refreshing flag drives pull-to-refresh,
 * and pulling calls the home view model's refresh. Inside the sheet's content, a Scaffold holds
 * the embedded view binding as its bottom bar and a snackbar host that is shared with the
 * activity's content renderer.
 */
package garroFen.l2IVA9.fop471.un1ZE0

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.travel.util.StringDecoder
import kotlinx.coroutines.launch
import unnamed.HomeMenu
import unnamed.ThemeColors
import unnamed.ThemeDimens
import unnamed.toMenuModel

class HomeScreenContent(private val activity: HomeActivity) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun renderScreen() {
        // remember keeps one host across recompositions, so snackbars shown through renderContent
        // survive redraws.
        val snackbarHostState = remember { SnackbarHostState() }
        // observeAsState gives null until the LiveData has a value, and until then the sheet
        // content renders nothing.
        val menu = activity.homeViewModel().menu.observeAsState()
        val isRefreshing = activity.activityViewModel().isRefreshing.collectAsState().value
        // Pulling runs this lambda, but the indicator keeps spinning until isRefreshing turns
        // false, which is left to the activity view model.
        val pullRefreshState = rememberPullRefreshState(isRefreshing, { activity.homeViewModel().refresh() })
        // Sheet gestures are disabled, so the sheet opens and closes only through calls on
        // activity.sheetState, such as the back handler below.
        ModalBottomSheetLayout(
            sheetContent = {
                menu.value?.let { apiMenu ->
                    HomeMenu(
                        apiMenu.toMenuModel(
                            activity,
                        ) { action, _ ->
                            activity.homeViewModel().onAction(action)
                        })
                }
            },
            sheetState = activity.sheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(
                topStart = ThemeDimens.sheetCornerRadius,
                topEnd = ThemeDimens.sheetCornerRadius,
            ),
            content = {
                Scaffold(modifier = Modifier
                    .fillMaxSize().testTag(StringDecoder.decode("h7he")),
                    backgroundColor = ThemeColors.screenBackground, bottomBar = {
                    AndroidView(factory = { activity.contentBinding.root })
                }, snackbarHost = {
                    SnackbarHost(snackbarHostState, snackbar = { Snackbar(it) })
                }, content = {
                    Box(Modifier
                        .pullRefresh(pullRefreshState)
                        .padding(it)) {
                        HomeActivity.renderHeader(activity)
                        // The indicator is drawn after the header in the same Box, so it sits
                        // above the header at the top center.
                        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
                    }
                    activity.renderContent(snackbarHostState)
                })
                // Back closes the menu sheet while it is shown
                BackHandler(activity.sheetState.isVisible) {
                    val scope = activity.scope
                    // hide is a suspend function, so it has to be launched in the activity's
                    // coroutine scope.
                    scope.launch {
                        activity.sheetState.hide()
                    }
                }
            },
        )
    }
}
