/*
 * Reacts to connectivity changes by showing a snackbar message in a coroutine launched on the
 * given scope; the message chosen depends on a fresh AppUtils.isNetworkAvailable check.
 */
package prisanix.oB55R1.aBTJs0.k8caC0

import com.dravavo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectivityCheckCollector(
    private val activity: HomeActivity,
    private val scope: CoroutineScope,
    private val snackbar: SnackbarController,
) {

    fun onConnectivityChanged(connectionAvailable: Boolean) {
        // A false flag shows nothing; a true flag is rechecked against the base context, so a
        // reported connection without a network shows the network message, and otherwise the home
        // screen error text is shown.
        if (connectionAvailable) {
            if (!AppUtils.isNetworkAvailable(activity.baseContext)) {
                scope.launch {
                    snackbar.show(activity.getString(R.string.general_msg_networkNotAvailable))
                }
            } else {
                scope.launch {
                    snackbar.show(activity.getString(R.string.homescreen_error_dialog_text))
                }
            }
        }
    }
}
