/*
 * Turns a connectivity signal into a snackbar message, choosing the text from a fresh network
 * check against the activity's base context.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.NetworkUtils
import unnamed.SnackbarController

class ConnectivitySnackbarCollector(
    private val activity: HomeActivity,
    private val scope: CoroutineScope,
    private val snackbarHost: SnackbarController
) {
    /**
     * Does nothing when connected is false; when true, it launches exactly one snackbar in scope,
     * so emit returns without waiting for the snackbar to finish.
     */
    suspend fun emit(connected: Boolean) {
        if (connected) {
            // Example: connected true with no network available shows the network-not-available
            // string; with a network present, the home-screen error text is shown instead.
            if (!NetworkUtils.isNetworkAvailable(activity.baseContext)) {
                scope.launch {
                    snackbarHost.showSnackbar(
                        activity.getString(
                            com.dravavo.app.R.string.general_msg_networkNotAvailable
                        )
                    )
                }
            } else {
                scope.launch {
                    snackbarHost.showSnackbar(
                        activity.getString(com.dravavo.app.R.string.homescreen_error_dialog_text)
                    )
                }
            }
        }
    }
}
