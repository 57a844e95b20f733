/*
 * Renders the landing body from two collected flows: the landing view data and the activity's
 * error flag. On error it shows an ErrorScreen when a network is available and an ErrorDialog when
 * not, and both retry through the landing view model. Otherwise the activity renders the data.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState

import unnamed.ErrorDialog
import unnamed.ErrorScreen
import unnamed.isNetworkAvailable

/**
 * Main body of the landing screen: an error view while in the error state,
 * otherwise the landing data once it is available.
 */
class LandingBodyContent(
    private val innerPadding: androidx.compose.foundation.layout.PaddingValues,
    private val activity: ExpenseLandingActivity
) {

    @androidx.compose.runtime.Composable
    fun renderBody() {
        val boxMod = androidx.compose.ui.Modifier
            .fillMaxSize()
        Box(modifier = boxMod) {
            val data = landingViewModel(activity).landingView.collectAsState().value
            val errString = activity.loadingState().hasError.collectAsState().value
            // Only an exact true counts as an error; any other value falls through to the landing
            // branch.
            if (errString == true) {
                val networkStatus = isNetworkAvailable(activity)
                if (networkStatus) {
                    ErrorScreen(onRetry = RetryAction(activity))
                } else {
                    ErrorDialog(onRetry = RetryDialogAction(activity))
                }
            } else {
                // Until the first data arrives, the box is left empty.
                if (data != null) {
                    activity.renderLanding(data)
                }
            }
        }
    }
}
