/*
 * Suspends until activity.refreshState finishes hiding; RefreshAction launches it in the
 * activity's coroutine scope.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
class RefreshSuspendAction(
        private var activity: HomeActivity
) {

    /**
     * Hides the bottom sheet.
     */
    suspend fun refresh() {
        activity.refreshState.hide()
    }
}
