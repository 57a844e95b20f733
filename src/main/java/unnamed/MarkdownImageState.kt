/*
 * Remembers one ImageStateImpl per density value read from UiLocals; a new density value builds a
 * new instance.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberMarkdownImageState(): ImageState {
    val density = UiLocals.density().current
    return remember(density) { ImageStateImpl(density) }
}
