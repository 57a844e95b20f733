package pelroLin.j2pY49.qOUUj5.roYAr8

import androidx.compose.material.SnackbarHostState
import com.dravavo.app.R

/**
 * Creates a [NetworkUnavailableMessageJob] instance.
 *
 * @param snackbarHostState the instance of [SnackbarHostState].
 * @param activity the instance of [HomeActivity].
 */
class NetworkUnavailableMessageJob(
    private val snackbarHostState: SnackbarHostState,
    private val activity: HomeActivity
) {

    /**
     * Shows the network-unavailable message in the snackbar.
     */
    suspend operator fun invoke() {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the caller's
        // coroutine stays busy for that long.
        snackbarHostState.showSnackbar(activity.getString(R.string.general_msg_networkNotAvailable))
    }
}
