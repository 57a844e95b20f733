package unnamed

/**
 * Utility for calculating and comparing wireframe bounds.
 */
object WireframeBounds {

    /**
     * Calculates bounds from a frame's dimensions, applying the [clip].
     *
     * @param x the x coordinate of the top-left corner of the bounds.
     * @param y the y coordinate of the top-left corner of the bounds.
     * @param width the width of the bounds.
     * @param height the height of the bounds.
     * @param clip the clipping to apply to the bounds.
     */
    fun computeBounds(
        x: Long,
        y: Long,
        width: Long,
        height: Long,
        clip: ReplaySegment.FrameBounds?,
    ): Bounds {
        // adjust for clipBounds
        val adjustedX1 = x + (clip?.left ?: 0L)
        // A null clip means zero insets, so the bounds match the raw frame. Clip insets move left
        // and top inward and pull right and bottom back. Width and height stay unclipped. Example:
        // x=10, width=100, clip left=5, right=20 gives left 15, right 90, width 100.
        val adjustedX2 = x + width - (clip?.right ?: 0L)
        val adjustedY1 = y + (clip?.top ?: 0L)
        val adjustedY2 = y + height - (clip?.bottom ?: 0L)
        return Bounds(
            left = adjustedX1,
            right = adjustedX2,
            top = adjustedY1,
            bottom = adjustedY2,
            width = width,
            height = height,
        )
    }

    fun fromShapeWireframe(frame: ReplaySegment.Wireframe.ShapeWireframe): Bounds =
        computeBounds(frame.x, frame.y, frame.width, frame.height, frame.clip)

    fun fromTextWireframe(frame: ReplaySegment.Wireframe.TextWireframe): Bounds =
        computeBounds(frame.x, frame.y, frame.width, frame.height, frame.clip)

    fun fromImageWireframe(frame: ReplaySegment.Wireframe.ImageWireframe): Bounds =
        computeBounds(frame.x, frame.y, frame.width, frame.height, frame.clip)

    fun fromPlaceholderWireframe(frame: ReplaySegment.Wireframe.PlaceholderWireframe): Bounds =
        computeBounds(frame.x, frame.y, frame.width, frame.height, frame.clip)

    fun fromWebviewWireframe(frame: ReplaySegment.Wireframe.WebviewWireframe): Bounds =
        computeBounds(frame.x, frame.y, frame.width, frame.height, frame.clip)

    /**
     * Returns true if the bounds of [top] fully enclose the bounds of [bottom].
     */
    fun contains(top: Bounds, bottom: Bounds): Boolean {
        // Edges compare inclusively, so two equal bounds each contain the other.
        return (
            top.left <= bottom.left &&
                top.right >= bottom.right &&
                top.top <= bottom.top &&
                top.bottom >= bottom.bottom
        )
    }

    /**
     * This when has no else branch, so a new Wireframe subtype needs a branch here for it to stay
     * exhaustive.
     */
    fun toBounds(wireframe: ReplaySegment.Wireframe): Bounds =
        when (wireframe) {
            is ReplaySegment.Wireframe.ShapeWireframe -> fromShapeWireframe(wireframe)
            is ReplaySegment.Wireframe.TextWireframe -> fromTextWireframe(wireframe)
            is ReplaySegment.Wireframe.ImageWireframe -> fromImageWireframe(wireframe)
            is ReplaySegment.Wireframe.PlaceholderWireframe -> fromPlaceholderWireframe(wireframe)
            is ReplaySegment.Wireframe.WebviewWireframe -> fromWebviewWireframe(wireframe)
        }
}
