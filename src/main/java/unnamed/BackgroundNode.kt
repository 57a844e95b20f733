/*
 * Paints a background of a solid color, a brush or both behind a node's content, shaped by shape.
 * RectangleShape is drawn directly with drawRect; any other shape goes through an outline cached
 * by size, layout direction and shape. The outline is built inside observeReads, so when state
 * read by createOutline changes, onObservedReadsChanged drops the cache and requests a redraw.
 */
package unnamed

import androidx.compose.ui.Modifier

class BackgroundNode(
    var color: Color,
    var brush: Brush?,
    var alpha: Float,
    var shape: Shape
) : Modifier.Node(), DrawModifierNode, ObserverModifierNode, SemanticsModifierNode {
    override val isEnabled: Boolean = false

    override val isOverlay: Boolean = false

    /**
     * Resetting cachedSize to Unspecified makes the next size comparison in getCachedOutline fail,
     * so the outline is rebuilt on the next draw.
     */
    override fun onObservedReadsChanged() {
        cachedSize = Size.Unspecified
        cachedLayoutDirection = null
        cachedOutline = null
        cachedShape = null
        invalidateDraw()
    }

    private var cachedSize: Size = Size.Unspecified
    private var cachedLayoutDirection: LayoutDirection? = null
    private var cachedShape: Shape? = null
    private var cachedOutline: Outline? = null

    // Set inside observeReads and taken over by getCachedOutline
    private var pendingOutline: Outline? = null

    override fun ContentDrawScope.draw() {
        // This is an identity check, so only the RectangleShape object takes the fast path; any
        // other shape builds an outline.
        if (shape === RectangleShape) {
            drawRectangle()
        } else {
            drawCachedOutline()
        }

        // Content is drawn after the background so it appears on top of it.
        drawContent()
    }

    override fun SemanticsPropertyReceiver.applySemantics() {}

    fun ContentDrawScope.drawRectangle() {
        // The color is painted first and ignores alpha; a brush, if set, is layered over it with
        // alpha applied.
        if (color != Color.Unspecified) {
            drawRect(color = color)
        }
        brush?.let { brush ->
            drawRect(brush = brush, alpha = alpha)
        }
    }

    fun ContentDrawScope.drawCachedOutline() {
        val outline = getCachedOutline()
        if (color != Color.Unspecified) {
            drawOutline(outline, color = color)
        }
        brush?.let { brush ->
            drawOutline(outline, brush = brush, alpha = alpha)
        }
    }

    /**
     * Reuses the previous outline only when size, layout direction and shape (compared with
     * equals) all match the last call; otherwise it creates a new one and records the new keys.
     */
    fun ContentDrawScope.getCachedOutline(): Outline {
        val outline = if (
            size == cachedSize &&
            layoutDirection == cachedLayoutDirection &&
            cachedShape == shape
        ) {
            cachedOutline!!
        } else {
            // The observeReads lambda returns nothing, so the outline is handed out through
            // pendingOutline, which is reset to null straight after.
            observeReads { pendingOutline = shape.createOutline(size, layoutDirection, this) }
            pendingOutline.also { pendingOutline = null }
        }
        cachedOutline = outline
        cachedSize = size
        cachedLayoutDirection = layoutDirection
        cachedShape = shape
        return outline!!
    }
}
