/*
 * A Modifier node that turns pointer Enter and Exit events into hover interactions on an
 * interaction source, launching one coroutine per event. currentInteraction keeps the open Enter
 * so that each Exit wraps it, and a second Enter is ignored while one is open. Reset, cancelled
 * input and a change of source all close an open hover without suspending.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

internal class HoverableNode(private var interactionSource: MutableInteractionSource) :
    Modifier.Node(), PointerInputModifierNode {

    /**
     * Null when no hover is open; any Exit later emitted must wrap this same Enter instance.
     */
    private var currentInteraction: HoverInteraction.Enter? = null

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        // Only the Main pass is handled, so each event is acted on once rather than once per pass.
        if (pass == PointerEventPass.Main) {
            if (pointerEvent.type == PointerEventType.Enter) {
                coroutineScope.launch {
                    emitEnter()
                }
            } else if (pointerEvent.type == PointerEventType.Exit) {
                coroutineScope.launch {
                    emitExit()
                }
            }
        }
    }

    private suspend fun emitEnter() {
        if (currentInteraction == null) {
            val interaction = HoverInteraction.Enter()
            interactionSource.emit(interaction)
            currentInteraction = interaction
        }
    }

    private suspend fun emitExit() {
        currentInteraction?.let { oldValue ->
            val interaction = HoverInteraction.Exit(oldValue)
            interactionSource.emit(interaction)
            currentInteraction = null
        }
    }

    override fun onReset() {
        resetInteraction()
    }

    override fun onCancelPointerInput() {
        resetInteraction()
    }

    private fun resetInteraction() {
        currentInteraction?.let { oldValue ->
            val interaction = HoverInteraction.Exit(oldValue)
            // tryEmit is used because the callers cannot suspend; its result is ignored, and the
            // state is cleared even if the Exit was not taken.
            interactionSource.tryEmit(interaction)
            currentInteraction = null
        }
    }

    fun updateInteractionSource(interactionSource: MutableInteractionSource) {
        if (this.interactionSource != interactionSource) {
            // The open Enter is closed on the old source before the switch, so that source is not
            // left showing a hover.
            resetInteraction()
            this.interactionSource = interactionSource
        }
    }
}
