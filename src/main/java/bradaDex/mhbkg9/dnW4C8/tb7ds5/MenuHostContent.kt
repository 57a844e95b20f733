/*
 * Embeds the activity's toolbar action container in Compose through MenuLinearLayoutFactory.
 */
package bradaDex.mhbkg9.dnW4C8.tb7ds5

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

class MenuHostContent(
    private var activity: HomeActivity
) {

    @Composable
    fun renderMenuHost() {
        AndroidView(
            factory = MenuLinearLayoutFactory(activity)
        )
    }
}
