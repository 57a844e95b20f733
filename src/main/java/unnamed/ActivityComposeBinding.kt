/*
 * The layout's root view is the ComposeView itself. bind casts the view, so any other root type
 * throws ClassCastException.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** The view of activity_compose: the screen's Compose content. */
class ActivityComposeBinding(val composeView: ComposeView) : ViewBinding {
    override fun getRoot(): View = composeView

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityComposeBinding(view as ComposeView)
    }
}
