/*
 * Shows an error snackbar only when the flag is true, and picks either the offline message or the
 * general home error based on connectivity.
 */
package com.example.app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ContextUtils
import unnamed.ErrorSnackbar

internal fun CoroutineScope.collectBoolean(
    flow: Boolean,
    activity: HomeActivity,
    snackbar: ErrorSnackbar
) {
    if (flow) {
        // Connectivity is read before launching, so the message matches the state at call time.
        val isOnline = ContextUtils.isOnline(activity.baseContext)
        launch {
            val message = if (!isOnline) {
                activity.getString(com.dravavo.app.R.string.general_msg_networkNotAvailable)
            } else {
                activity.getString(com.dravavo.app.R.string.homescreen_error_dialog_text)
            }
            snackbar.show(message)
        }
    }
}
