/*
 * Builds the screen's Scaffold. The bottom bar holds the embedded toolbar container, and the
 * snackbar host uses the given SnackbarHostState. The content slot holds the pull-to-refresh body.
 * A back handler sits next to the Scaffold and hides the bottom sheet through RefreshAction.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import util.text.StringDecoder

@OptIn(ExperimentalMaterialApi::class)
class DisplayComponents(
        private var activity: HomeActivity,
        private var progress: SnackbarHostState,
        private var pullRefreshState: PullRefreshState,
        private var isRefreshing: Boolean
) {

    @Composable
    fun renderDisplay() {
        // The transparent background lets whatever lies behind the Scaffold show through. The
        // snackbar host and the body get the same SnackbarHostState, so messages shown on one
        // appear in the other.
        Scaffold(
                modifier = Modifier
                        .fillMaxWidth()
                        .testTag(StringDecoder.decode("B7M")),
                bottomBar = {
                    ComposeHostContent(activity).renderContent()
                },
                snackbarHost = {
                    ProgressIndicatorContent().renderProgress(progress)
                },
                backgroundColor = Color.Transparent,
                content = { paddingValues ->
                    ComponentsContent(
                            pullRefreshState,
                            activity,
                            progress,
                            isRefreshing
                    ).renderComponents(paddingValues)
                }
        )

        /**
         * While the bottom sheet is visible, back closes it
         */
        BackHandler(activity.refreshState.isVisible) {
            // Hiding the sheet suspends, so the hide is launched in the activity's coroutine scope
            // and not run inside the handler.
            RefreshAction(activity).refresh()
        }
    }
}
