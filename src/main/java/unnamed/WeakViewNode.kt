/*
 * Pairs a weakly held View with an optional TargetNode. Equality and hashing use the view
 * referenced at the moment of the call, together with the node.
 */
package unnamed

import android.view.View

import java.lang.ref.WeakReference

/**
 * A weak reference wrapper for View with custom equals/hashCode.
 */
class WeakViewNode(
    val viewRef: WeakReference<View> = WeakReference(null),
    val node: TargetNode? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeakViewNode) return false

        // Reads both referents now, so two cleared references that hold equal nodes compare equal.
        if (viewRef.get() != other.viewRef.get()) return false
        if (node != other.node) return false

        return true
    }

    override fun hashCode(): Int {
        // A cleared or empty reference contributes 0.
        var result = viewRef.get()?.hashCode() ?: 0
        result = 31 * result + (node?.hashCode() ?: 0)
        return result
    }
}
