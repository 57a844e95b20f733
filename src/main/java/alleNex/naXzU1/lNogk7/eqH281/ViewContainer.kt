/*
 * Wraps the activity's binding root view in Compose so it can be placed in a layout.
 */
package alleNex.naXzU1.lNogk7.eqH281

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/*
*
*   Creates an android view composable
*
*/
class ViewContainer(private val activity: HomeActivity) {

    @Composable
    internal fun renderContainer() {
        AndroidView(factory = { activity.binding.root })
    }
}
