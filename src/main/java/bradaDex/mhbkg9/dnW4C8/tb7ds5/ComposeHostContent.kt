/*
 * Shows the activity's toolbar action container inside Compose by handing AndroidView a
 * LinearLayoutFactory.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

class ComposeHostContent(
    private var activity: HomeActivity
) {

    @Composable
    fun renderContent() {
        AndroidView(
            factory = LinearLayoutFactory(activity)
        )
    }
}
