package unnamed

import androidx.compose.runtime.Composable

/**
 * Represents a text placeholder and the related composable content associated with it.
 */
@Immutable
internal class PlaceholderContent(
    val placeholder: TextPlaceholder,
    val children: @Composable (String) -> Unit
)
