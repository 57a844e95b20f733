/*
 * Helpers for layout nodes that detect the outermost lookahead root and map children into a
 * reusable vector.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import crypto.strings.StringDecoder

/**
 * A node counts as outermost when it has a lookahead root and either its parent has none or its
 * lookahead pass is detached from the parent.
 */
internal val LayoutNode.isOutMostLookaheadRoot: Boolean
    get() = lookaheadRoot != null && (parent?.lookaheadRoot == null ||
            layoutDelegate.detachedFromParentLookaheadPass)

// Reuses the destination slots in place, appends the rest, then trims the surplus.
internal fun <T : MeasureLayoutScope> LayoutNode.mapChildrenInto(
    destination: MutableVector<T>,
    transform: (LayoutNode) -> T
) {
    _children.forEachIndexed { i, child ->
        if (destination.size <= i) {
            destination.add(transform(child))
        } else {
            destination.set(i, transform(child))
        }
    }
    destination.removeRange(children.size, destination.size)
}

@JvmField
internal val TAG = StringDecoder.decode("PVCuOW")
