/*
 * Lets Java callers use the setVisible extension as a static call.
 */
package unnamed

import android.view.View

/** Shows a view or takes it out of the layout. */
object ViewUtils2 {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
