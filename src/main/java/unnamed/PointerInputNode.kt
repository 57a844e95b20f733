/*
 * Base class for nodes that receive pointer events for each pass, along with their bounds and
 * cancellation. A node starts unattached, and measuredSize is IntSize.Zero until layout
 * coordinates are set.
 */
package unnamed

internal abstract class PointerInputNode {
    abstract fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    )

    abstract fun onCancel()

    var layoutCoordinates: DragEvent2? = null

    val measuredSize: IntSize get() = layoutCoordinates?.size ?: IntSize.Zero

    open fun canHandleEvents() = false

    open val isClickableNode: Boolean get() = this is ClickableNode.Click

    var isAttached: Boolean = false
        internal set
}
