/*
 * Returns the node's owner when it is a View, else null; any non-LayoutNode argument throws
 * ClassCastException.
 */
package unnamed

import android.view.View
import androidx.compose.ui.node.LayoutNode

fun findOwnerView(view: LayoutNodeInfo): View? {
    val owner = (view as LayoutNode).owner
    return if (owner is View) owner else null
}
