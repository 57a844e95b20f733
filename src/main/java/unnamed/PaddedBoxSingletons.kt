/*
 * Holds a swappable composable that places the given box content in a container with 3x horizontal
 * and 4x vertical spacing-token padding.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object PaddedBoxSingletons {

    internal var paddedContent: @Composable (content: BoxContent) -> Unit = { content ->
        ContentContainer(
            Modifier.padding(
                horizontal = DimensionTokens.spacing3x,
                vertical = DimensionTokens.spacing4x
            ),
            content
        )
    }
}
