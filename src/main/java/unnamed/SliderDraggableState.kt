/*
 * A DraggableState that sends every delta to onDelta, whether it comes from a mutex-guarded drag
 * session or from dispatchRawDelta. It also exposes whether a session is running as Compose state.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class SliderDraggableState(val onDelta: (Float) -> Unit) : DraggableState {
    /**
     * One shared scope is handed to every drag block, and dragBy passes pixels straight to
     * onDelta.
     */
    private val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) {
            onDelta(pixels)
        }
    }
    private val dragMutex = MutatorMutex()
    /**
     * This is snapshot state, so composables that read isDragging recompose when it changes.
     */
    private val draggingState = mutableStateOf(false)
    var isDragging: Boolean
        get() = draggingState.value
        set(value) {
            draggingState.value = value
        }

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        coroutineScope {
            isDragging = true
            // MutatorMutex lets a new session of equal or higher priority cancel the running one.
            dragMutex.mutateWith(dragScope, dragPriority, block)
            isDragging = false
        }
    }

    /**
     * This path bypasses the mutex, so deltas apply whether or not a drag session holds it.
     */
    override fun dispatchRawDelta(delta: Float) {
        return onDelta(delta)
    }
}
