/*
 * Forwards each drag delta to onDelta, either at once through dispatchRawDelta or from a block
 * passed to drag, which runs through dragMutex at the given priority with the shared dragScope.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class DefaultDraggable2DState(val onDelta: (Offset) -> Unit) : Draggable2D {
    private val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Offset) {
            onDelta(pixels)
        }
    }

    private val dragMutex = MutatorMutex()

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ) {
        coroutineScope {
            // mutateWith makes dragScope the receiver of block, so each dragBy call inside it
            // reaches onDelta.
            dragMutex.mutateWith(dragScope, dragPriority, block)
        }
    }

    override fun dispatchRawDelta(delta: Offset) {
        onDelta(delta)
    }
}
