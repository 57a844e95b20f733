/*
 * Callbacks for pointer down, drag start, movement, end, release and cancel.
 */
package unnamed

interface DragListener {
    fun onDrag(delta: Long)
    fun onDown(point: Long)
    fun onUp()
    fun onDragStart(startPoint: Long)
    fun onDragEnd()
    fun onCancel()
}
