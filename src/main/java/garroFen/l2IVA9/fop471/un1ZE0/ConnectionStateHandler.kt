/*
 * Records a connection flag and, when it is set true, launches a coroutine on the given scope that
 * shows one of two snackbars, chosen by a network check.
 */
package garroFen.l2IVA9.fop471.un1ZE0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.NetworkUtils
import unnamed.SnackbarHostState

class ConnectionStateHandler(
    private val scope: CoroutineScope,
    private val activity: HomeActivity,
    private val snackbarHostState: SnackbarHostState
) {
    var connected = false

    fun emitConnectionState(connection: Boolean) {
        connected = connection
        // A false value only updates the flag and shows nothing.
        if (connected) {
            // The snackbar text depends on whether the device currently has network access.
            if (!NetworkUtils.isNetworkAvailable(activity.baseContext)) {
                // The snackbar show call suspends, so it runs in a launched coroutine instead of
                // blocking this call.
                scope.launch {
                    NetworkUnavailableSnackbar(snackbarHostState, activity).show()
                }
            } else {
                scope.launch {
                    ErrorDialogSnackbar(snackbarHostState, activity).show()
                }
            }
        }
    }
}
