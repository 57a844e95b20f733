package unnamed

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Dismisses the viewer as soon as a vertical drag is detected.
internal class DismissOnTapHandler(private val onDismiss: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Any vertical drag counts, not just a tap. The callback runs on every drag movement
        // event, so one gesture can call onDismiss several times.
        detectVerticalDragGestures { _, _ ->
            onDismiss()
        }
    }
}
