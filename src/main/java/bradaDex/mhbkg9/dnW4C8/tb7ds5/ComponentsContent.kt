/*
 * Draws the body of the home screen, which can be pulled to refresh. A Box takes the pull gestures
 * and the scaffold padding, then draws the activity header with the refresh indicator on top. The
 * activity's progress indicator comes after the Box. The refreshing flag is fixed when the object
 * is built, so an updated value reaches the indicator only because callers build a new instance on
 * each recomposition.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
class ComponentsContent(
        private var pullRefreshState: PullRefreshState,
        private var activity: HomeActivity,
        private var progress: SnackbarHostState,
        private var isRefreshing: Boolean
) {

    @Composable
    fun renderComponents(paddingValues: PaddingValues) {
        Box(
                modifier = Modifier.pullRefresh(pullRefreshState).padding(paddingValues),
                contentAlignment = Alignment.TopStart
        ) {
            // Box stacks later children above earlier ones, so the header goes first and the
            // indicator is drawn over it.
            activity.renderHeader()

            PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
            )
        }

        // This sits outside the Box, so the pull gestures and the padding do not apply to it.
        activity.renderProgressIndicator(progress)
    }
}
