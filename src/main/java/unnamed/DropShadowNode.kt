/*
 * Paints a drop shadow under a node's content and caches the painter made from the current shape
 * and shadow. updateParams and onObservedReadsChanged clear the cache, and the next draw rebuilds
 * it through the owner's graphics context.
 */
package unnamed

import androidx.compose.ui.Modifier

class DropShadowNode(
    var shape: Shape,
    var shadow: Shadow,
) : Modifier.Node(), DrawModifierNode, ObserverModifierNode {
    // Built on first draw and dropped whenever the shape, the shadow or the observed reads change.
    private var cachedPaint: ShapeShadow? = null

    private fun obtainPaint(): ShapeShadow =
        cachedPaint ?: DelegatableNodes
            .requireOwner(this)
            .graphicsContext
            .shadowContext()
            .createDropShadowPainter(shape, shadow)
            .also { cachedPaint = it }

    override fun onObservedReadsChanged() {
        cachedPaint = null
        // Requests a redraw so that the cleared painter is rebuilt.
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        // The shadow is painted before drawContent, so the content covers it.
        with(obtainPaint()) { draw(size) }
        drawContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is DropShadowNode) return false
        if (shape != other.shape) return false
        if (shadow != other.shadow) return false
        return true
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + shadow.hashCode()
        return result
    }

    fun updateParams(
        shape: Shape,
        shadow: Shadow,
    ) {
        // Equal values keep the cached painter, and any change forces a rebuild.
        if (this.shape != shape || this.shadow != shadow) {
            cachedPaint = null
        }
        this.shape = shape
        this.shadow = shadow
    }
}
