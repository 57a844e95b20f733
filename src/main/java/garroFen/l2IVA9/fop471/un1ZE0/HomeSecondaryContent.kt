/*
 * Shows the activity's contentBinding root view inside Compose; the home screen uses the same view
 * as its bottom bar.
 */
package garroFen.l2IVA9.fop471.un1ZE0

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

class HomeSecondaryContent(private val activity: HomeActivity) {
    @Composable
    internal fun renderSecondary() {
        AndroidView(factory = { activity.contentBinding.root })
    }
}
