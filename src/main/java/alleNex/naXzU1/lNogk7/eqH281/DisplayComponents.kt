/*
 * Builds the home screen for HomeActivity as Compose UI: a modal bottom sheet holding a menu
 * drawer wraps a scaffold whose body supports pull-to-refresh. Menu data comes from the view
 * model's LiveData and the refresh flag from the activity's home state. Menu actions and refresh
 * gestures are sent back to the view model. Sheet state and the coroutine scope belong to the
 * activity and are shared with it; swipe gestures are disabled, so the sheet moves only through
 * calls on that sheet state.
 */
package alleNex.naXzU1.lNogk7.eqH281

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.strings.StringDecoder
import kotlinx.coroutines.launch
import unnamed.ColorTokens
import unnamed.DimensionTokens
import unnamed.DrawerMenu
import unnamed.menuItems

/*
*
*   Creates a modal bottom sheet container for the top level, showing the
*   menu in the sheet and a scaffold with pull-to-refresh and a snack bar host.
*
*/
class DisplayComponents(private val activity: HomeActivity) {

    /**
     * Must be called from inside a composition, because it uses remember, state collection and
     * other composables.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun renderDisplay() {
        // Kept across recompositions and passed to Footer, so snackbars shown there appear in this
        // scaffold's host.
        val snackbarHostState = remember { SnackbarHostState() }

        // The value is null until the LiveData first emits, and the sheet stays empty while it is
        // null.
        val menu = activity.viewModel.menu.observeAsState()

        // Reading the value makes this composable recompose each time the flag changes, and the
        // same flag drives both the pull state and the indicator.
        val isRefreshing: Boolean = activity.homeState().isRefreshing.collectAsState().value

        // The onRefresh callback only asks the view model to refresh; the spinner stays up until
        // the view model sets isRefreshing back to false.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { activity.viewModel.refresh() }
        )
        // With gestures disabled, neither a swipe nor a tap outside closes the sheet, which is why
        // the back handler below is needed.
        ModalBottomSheetLayout(
            sheetContent = {
                menu.value?.let { menuStructure ->
                    DrawerMenu(
                        menuStructure.menuItems(activity) { action, _ ->
                            activity.viewModel.dispatch(action)
                        }
                    )
                }
            },
            sheetState = activity.sheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(
                topStart = DimensionTokens.sheetCornerRadius,
                topEnd = DimensionTokens.sheetCornerRadius
            ),
            content = {
                Scaffold(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(StringDecoder.decode("PgP2")),
                    bottomBar = {
                        AndroidView(factory = { activity.binding.root })
                    },
                    snackbarHost = {
                        SnackbarHost(
                            hostState = snackbarHostState,
                            snackbar = { snackbarData ->
                                Snackbar(snackbarData)
                            }
                        )
                    },
                    backgroundColor = ColorTokens.screenBackground,
                    content = { innerPadding ->
                        Box(
                            modifier = Modifier
                                .pullRefresh(
                                    state = pullRefreshState
                                )
                                .padding(innerPadding),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Box stacks its children in order, so the indicator is drawn over the
                            // content at the top centre.
                            activity.Content()
                            PullRefreshIndicator(
                                refreshing = isRefreshing,
                                state = pullRefreshState,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                            )
                        }
                        activity.Footer(snackbarHostState)
                    },
                )

                // Back closes the sheet while it is shown
                BackHandler(enabled = activity.sheetState.isVisible) {
                    // hide() is a suspend function, so it runs in a coroutine on the activity's
                    // scope instead of in the callback.
                    activity.scope.launch {
                        activity.sheetState.hide()
                    }
                }
            }
        )
    }
}
