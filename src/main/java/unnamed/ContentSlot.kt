package unnamed

import androidx.compose.runtime.Composable

/**
 * Represents a composable input.
 * Clients should implement this to provide their own composable
 */
interface ContentSlot {
    companion object {
        val Default = DefaultSlot()

        /** Default implementation that renders the content unchanged. */
        class DefaultSlot : ContentSlot
    }

    /**
     * The default body draws the content unchanged and ignores the modifier. Implementations
     * override it to wrap or decorate the content.
     */
    @Composable
    fun Content(
        modifier: SlotModifier,
        content: @Composable () -> Unit,
    ) {
        content()
    }

    /**
     * Wraps content under the given tag.
     */
    @ApiMarkers.Marker
    @Composable
    fun ContentWithTag(
        tag: String,
        content: @Composable () -> Unit,
    ) {
        // The default ignores the tag and just draws the content.
        content()
    }
}
