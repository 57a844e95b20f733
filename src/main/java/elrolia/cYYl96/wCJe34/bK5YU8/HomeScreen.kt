/*
 * Builds the home screen's Compose UI on state held by the HomeActivity it wraps. Screen reads the
 * menu LiveData and the refreshing flow, then wraps a scaffold in a menu bottom sheet. It passes
 * the snackbar and pull-refresh state down through ScreenBodyContent into ContentLayout. Pulling
 * down calls the home view model's refresh, and the bottom bar is a View from the activity's
 * binding, hosted with AndroidView. Menu choices go to handleAction, and back hides the sheet on
 * the activity's coroutine scope.
 */
package elrolia.cYYl96.wCJe34.bK5YU8

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiShowDialogAction
import kotlinx.coroutines.launch
import strings.codec.StringDecoder
import unnamed.DesignTokens
import unnamed.MenuSheet
import unnamed.RefreshIndicator
import unnamed.createMenuModel

@OptIn(ExperimentalMaterialApi::class)
class HomeScreen(private val activity: HomeActivity) {

    @Composable
    fun Screen() {
        // remember keeps one SnackbarHostState across recompositions, so SnackbarMessages and
        // SnackbarHost use the same instance.
        val snackbarHostState = remember { SnackbarHostState() }
        val menuState = activity.homeViewModel.menu.observeAsState()
        // Reading .value here makes each new refreshing value recompose Screen and reach both the
        // pull-refresh state and the indicator.
        val isRefreshing = activity.loadingViewModel.refreshing.collectAsState().value
        // Passing isRefreshing keeps the indicator shown until refreshing turns false, not only
        // while the finger is down.
        val pullRefreshState = rememberPullRefreshState(
            isRefreshing,
            { activity.homeViewModel.refresh() }
        )

        ModalBottomSheetLayout(
            sheetContent = {
                val value = menuState.value
                if (value != null) {
                    MenuSheet(
                        createMenuModel(value, activity) { action: ApiAction?, _: ApiShowDialogAction? ->
                            activity.homeViewModel.handleAction(action)
                        }
                    )
                }
            },
            sheetState = activity.bottomSheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(
                topStart = DesignTokens.sheetCornerRadius(),
                topEnd = DesignTokens.sheetCornerRadius()
            )
        ) {
            ScreenBodyContent(snackbarHostState, pullRefreshState, isRefreshing)
        }
    }

    @Composable
    private fun ScreenBodyContent(
        snackbarHostState: SnackbarHostState,
        pullRefreshState: PullRefreshState,
        isRefreshing: Boolean,
    ) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .testTag(StringDecoder.decode("DOgA")),
            bottomBar = { ViewHostBody() },
            snackbarHost = {
                SnackbarHost(snackbarHostState, snackbar = { snackbarData -> Snackbar(snackbarData) })
            },
            backgroundColor = Color.Transparent
        ) { paddingValues ->
            ContentLayout(paddingValues, pullRefreshState, isRefreshing, snackbarHostState)
        }

        // Back closes the menu sheet while it is shown.
        BackHandler(activity.bottomSheetState.isVisible) { hideBottomSheet() }
    }

    @Composable
    private fun ViewHostBody() {
        // The factory returns the container view held by the activity's binding rather than
        // creating one, so ViewHost.Host places this same View instance.
        AndroidView({ _: Context -> activity.binding.bottomBarContainer })
    }

    @Composable
    private fun ContentLayout(
        paddingValues: PaddingValues,
        pullRefreshState: PullRefreshState,
        isRefreshing: Boolean,
        snackbarHostState: SnackbarHostState,
    ) {
        // pullRefresh comes before padding, so drags are detected over the whole box, padded area
        // included.
        Box(
            Modifier
                .pullRefresh(pullRefreshState)
                .padding(paddingValues)
        ) {
            activity.HomeContent()
            // Drawn after HomeContent inside the Box, so it sits on top of it at the top centre.
            RefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
        activity.SnackbarMessages(snackbarHostState)
    }

    private fun hideBottomSheet() {
        // hide() suspends while the sheet animates away, so it runs in a coroutine launched on the
        // activity's scope.
        activity.scope.launch {
            activity.bottomSheetState.hide()
        }
    }
}
