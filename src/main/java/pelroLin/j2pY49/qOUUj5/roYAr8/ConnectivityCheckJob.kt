package pelroLin.j2pY49.qOUUj5.roYAr8

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.NetworkUtils

/**
 * Creates a [ConnectivityCheckJob] instance.
 *
 * @param activity the instance of [HomeActivity].
 * @param scope the coroutine scope to be used.
 * @param snackbarHostState the instance of [SnackbarHostState].
 */
class ConnectivityCheckJob(
    private val activity: HomeActivity,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) {

    /**
     * The last received value; when true an error message is shown.
     */
    var isConnected: Boolean = false

    /**
     * Shows an error message in the snackbar when [networkStatus] is true.
     *
     * The network-unavailable message is shown when the device is offline,
     * otherwise the general home screen error message is shown.
     */
    suspend fun onConnectivityChanged(networkStatus: Boolean) {
        // The stored value is overwritten on every call, so it reflects only the most recent
        // status, not whether a message was shown.
        isConnected = networkStatus
        if (isConnected) {
            if (!NetworkUtils.isOnline(activity.baseContext)) {
                // The message runs in its own coroutine on scope, so this function returns without
                // waiting for the snackbar to be dismissed.
                scope.launch {
                    NetworkUnavailableMessageJob(snackbarHostState, activity).invoke()
                }
            } else {
                scope.launch {
                    ErrorDialogMessageJob(snackbarHostState, activity).invoke()
                }
            }
        }
    }

}
