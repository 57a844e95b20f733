/*
 * Extension functions that append a pointer or stylus hover-icon element to a Modifier chain
 * through then, keeping the earlier modifiers.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.input.pointer.StylusHoverIconModifierElement

/**
 * Needs ExperimentalHover opt-in, and overrideDescendants defaults to false.
 */
@ExperimentalHover
public fun Modifier.pointerHoverIcon(icon: PointerIcon, overrideDescendants: Boolean = false): Modifier {
    return then(PointerHoverIconModifierElement(icon, overrideDescendants))
}

/**
 * touchBoundsExpansion defaults to null and is passed straight to the element.
 */
public fun Modifier.stylusHoverIcon(icon: PointerIcon, overrideDescendants: Boolean = false, touchBoundsExpansion: TouchBounds? = null): Modifier {
    return then(StylusHoverIconModifierElement(icon, overrideDescendants, touchBoundsExpansion))
}
