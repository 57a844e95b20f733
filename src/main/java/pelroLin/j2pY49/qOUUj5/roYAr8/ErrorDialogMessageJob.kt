package pelroLin.j2pY49.qOUUj5.roYAr8

import androidx.compose.material.SnackbarHostState
import com.dravavo.app.R

/**
 * Creates a [ErrorDialogMessageJob] instance.
 *
 * @param snackbarHostState the instance of [SnackbarHostState].
 * @param activity the instance of [HomeActivity].
 */
class ErrorDialogMessageJob(
    private val snackbarHostState: SnackbarHostState,
    private val activity: HomeActivity
) {

    /**
     * Shows the home screen error message in the snackbar.
     */
    suspend operator fun invoke() {
        // The text is read from resources on each call, so it follows the activity's current
        // locale and configuration.
        snackbarHostState.showSnackbar(activity.getString(R.string.homescreen_error_dialog_text))
    }
}
