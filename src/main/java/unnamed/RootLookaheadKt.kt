/*
 * Climbs the layout tree while the parent has a lookahead root, moving to that root, or to the
 * parent if the root is virtual, then returns the lookahead delegate of the last node reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LookaheadDelegate

fun findRootLookaheadDelegate(rootLookaheadDelegate: LookaheadDelegate): LookaheadDelegate {
    var root = rootLookaheadDelegate.layoutNode
    while (true) {
        val parent = root.parent
        if (parent?.lookaheadRoot == null) break
        val lookaheadRoot = root.parent!!.lookaheadRoot
        if (!lookaheadRoot!!.isVirtualLookaheadRoot) root = root.parent!!.lookaheadRoot!! else root = root.parent!!
    }
    return root.outerCoordinator.lookaheadDelegate!!
}
