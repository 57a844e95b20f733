/*
 * Shows the home screen error string in a snackbar; show suspends, so callers launch it in a
 * coroutine.
 */
package garroFen.l2IVA9.fop471.un1ZE0

import com.dravavo.app.R
import unnamed.SnackbarHostState

class ErrorDialogSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val activity: HomeActivity
) {
    suspend fun show() {
        snackbarHostState.showSnackbar(activity.getString(R.string.homescreen_error_dialog_text))
    }
}
