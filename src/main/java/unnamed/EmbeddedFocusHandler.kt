package unnamed

/**
 * For handling the focus behaviour of embedded views.
 */
interface EmbeddedFocusHandler {
    /**
     * The focus [Rect] of the embedded view, if any.
     */
    val embeddedViewFocusRect: Rect?

    /**
     * Moves focus in the given direction.
     */
    fun moveFocus(focusDirection: Int): Boolean

    /**
     * Enters focus, optionally in a direction and from a previously focused [Rect].
     */
    fun enterFocus(
        focusDirection: androidx.compose.ui.focus.c?,
        previouslyFocusedRect: Rect?,
    ): Boolean

    /**
     * Clear focus from the embedded view.
     */
    fun clearFocus()
}
