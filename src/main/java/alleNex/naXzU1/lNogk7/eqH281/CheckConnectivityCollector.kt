/*
 * Shows a snackbar in the given scope when connectivity reports online: the network-unavailable
 * text if the utility check finds no network, otherwise the home screen error text.
 */
package alleNex.naXzU1.lNogk7.eqH281

import androidx.compose.material.SnackbarHostState
import com.dravavo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Util

class CheckConnectivityCollector(private val activity:HomeActivity,
                                 private val scope: CoroutineScope,
                                 private val snackbarHostState: SnackbarHostState
)
{

    /**
     * When isOnline is false nothing happens; when it is true, the snackbar is launched in the
     * scope, so this returns without waiting for it to be dismissed.
     */
    suspend fun onConnectivityChanged(isOnline: Boolean) {
        if (isOnline) {
            if (!Util.isNetworkAvailable(activity.baseContext)) { //network is not available.
                scope.launch {
                    snackbarHostState.showSnackbar(activity.getString(R.string.general_msg_networkNotAvailable))
                }
            } else {
                scope.launch {
                    snackbarHostState.showSnackbar(activity.getString(R.string.homescreen_error_dialog_text))
                }
            }
        }
    }
}
