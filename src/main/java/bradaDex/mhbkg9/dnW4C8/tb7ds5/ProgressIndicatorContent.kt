/*
 * Shows the snackbars queued on the given SnackbarHostState, drawing each one as a default
 * Material Snackbar. Callers must show messages on that same state instance.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

class ProgressIndicatorContent {

    @Composable
    fun renderProgress(progress: SnackbarHostState) {
        SnackbarHost(
            hostState = progress,
            snackbar = { snackbarData -> Snackbar(snackbarData) }
        )
    }
}
