/*
 * Shows an error snackbar on the home activity, choosing the message by whether the network is
 * reachable; nothing happens when the flag is false.
 */
package miriNor.op9R06.wPcVo0.zTN6r1

import com.dravavo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActivityHelper
import unnamed.ErrorSnackbar

internal fun handleFlag(
    activity: HomeActivity,
    scope: CoroutineScope,
    snackbar: ErrorSnackbar,
    connected: Boolean
) {
    if (connected) {
        // Without a network the message names the missing connection, otherwise a general error is shown
        if (!ActivityHelper.isNetworkAvailable(activity.baseContext)) {
            // Each show runs in a new coroutine on the given scope, so this function returns
            // without waiting for the snackbar.
            scope.launch {
                snackbar.show(
                    activity.getString(R.string.general_msg_networkNotAvailable)
                )
            }
        } else {
            scope.launch {
                snackbar.show(
                    activity.getString(R.string.homescreen_error_dialog_text)
                )
            }
        }
    }
}
