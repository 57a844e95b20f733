/*
 * Asks the nearest enclosing BringIntoViewModifierNode to bring this node's bounds into view. The
 * search starts at this node's parent and walks back through the modifier chain of each layout
 * node, then moves to the parent layout node and repeats. Within a node it also descends into
 * delegates, depth-first, using a stack when several of them match the kind mask. If no such node
 * is found, the function returns without doing anything; otherwise that node receives this node's
 * layout coordinates and a lambda that computes the bounds when called.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import crypto.strings.StringDecoder

suspend fun Renderable.bringIntoView(childBounds: (() -> Rect?)? = null) {
    if (!node.isAttached) {
        return
    }
    if (!node.isAttached) {
        throwIllegalStateException(StringDecoder.decode("PVCVqW"))
    }

    // Walk up the node tree, including delegated nodes, to the nearest BringIntoViewModifierNode.
    var current: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    var target: BringIntoViewModifierNode? = null
    search@ while (layoutNode != null) {
        // Skips a whole layout node whose aggregated child kind set lacks the 0x80000 bit, so its
        // modifier chain is not scanned at all.
        if ((aggregateChildKindSet(layoutNode) and 0x80000) != 0) {
            while (current != null) {
                if ((current.kindSet and 0x80000) != 0) {
                    var candidate: Modifier.Node? = current
                    var stack: MutableVector<Modifier.Node>? = null
                    while (candidate != null) {
                        if (candidate is BringIntoViewModifierNode) {
                            target = candidate
                            break@search
                        }
                        if ((candidate.kindSet and 0x80000) != 0 && candidate is DelegatingNode) {
                            var delegate: Modifier.Node? = candidate.delegate
                            // count tracks matching delegates: the first match replaces candidate
                            // directly; from the second match on, the pending candidate and each
                            // later match are pushed on the stack.
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x80000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one match, the loop goes straight into that delegate
                            // without touching the stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = stack.pop()
                    }
                }
                current = current.parent
            }
        }
        layoutNode = layoutNode.parent
        // Restarts the inner scan from the tail of the parent layout node's modifier chain, or
        // ends the search at the root.
        current = layoutNode?.nodes?.tail
    }

    val parent = target ?: return
    val layoutCoordinates = requireLayoutCoordinates()
    // Bounds come from childBounds when it is given and returns non-null; otherwise they are the
    // full-size rect of these coordinates, or null once they are detached.
    parent.bringChildIntoView(layoutCoordinates) {
        childBounds?.invoke()
            ?: layoutCoordinates.takeIf { it.isAttached }?.let { it.size.toSize().toRect() }
    }
}
