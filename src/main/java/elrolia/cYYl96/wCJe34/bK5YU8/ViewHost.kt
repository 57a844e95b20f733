/*
 * Hosts the binding's bottomBarContainer view in Compose, the same view HomeScreen uses for its
 * bottom bar.
 */
package elrolia.cYYl96.wCJe34.bK5YU8

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

class ViewHost(private val activity: HomeActivity) {

    @Composable
    fun Host() {
        AndroidView({ _: Context -> activity.binding.bottomBarContainer })
    }
}
