/*
 * Builds the markdown animation set from a modifier transform, animating content size by default.
 */
import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun rememberAnimations(
    modifierTransform: (Modifier) -> Modifier = { it.animateContentSize() }
): MarkdownAnimations = DefaultMarkdownAnimations(modifierTransform)
