/*
 * Shows a snackbar only when emitConnectionState gets true, choosing the network-unavailable text
 * if NetworkUtils finds no network and the home screen error text otherwise, each in a coroutine
 * launched on scope.
 */
package elrolia.cYYl96.wCJe34.bK5YU8

import com.dravavo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.NetworkUtils
import unnamed.SnackbarHostState

class ErrorSnackbarConnectionCollector(
    private val activity: HomeActivity,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) {

    /**
     * False shows nothing, and the call returns without waiting for either snackbar because each
     * showSnackbar runs in its own launched coroutine.
     */
    suspend fun emitConnectionState(isConnected: Boolean) {
        if (isConnected) {
            // Without a network the snackbar says so instead of showing the general error text.
            if (!NetworkUtils.isNetworkAvailable(activity.baseContext)) {
                scope.launch { snackbarHostState.showSnackbar(activity.getString(R.string.general_msg_networkNotAvailable)) }
            } else {
                scope.launch { snackbarHostState.showSnackbar(activity.getString(R.string.homescreen_error_dialog_text)) }
            }
        }
    }
}
