package unnamed

import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * Read once at initialization, in milliseconds.
 */
internal val tapTimeout = ViewConfiguration.getTapTimeout().toLong()

fun Renderable.hasDelayedPressedChild(): Boolean = requireView().shouldDelayChildPressed()

// Walks up the chain of ViewGroup ancestors and reports whether any of them delays its children's pressed state.
fun View.shouldDelayChildPressed(): Boolean {
    var parent = this.parent
    // The loop stops at the first parent that is not a ViewGroup, such as the view root or null
    // when detached, and then reports false.
    while (parent is ViewGroup) {
        if (parent.shouldDelayChildPressedState()) return true
        parent = parent.parent
    }
    return false
}
