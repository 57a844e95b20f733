/*
 * A target that accepts composable content to display.
 */
package unnamed

import androidx.compose.runtime.Composable

public interface ComposableSlot {
    @Composable
    public fun setContent(content: @Composable () -> Unit)
}
