/*
 * Draws loading skeletons for a chat list: a plain avatar-sized circle, and a placeholder entry
 * made of a chat bubble inside a composed entry column, with two small rounded bars underneath. In
 * LoadingEntryPlaceholder, the chosen side (outgoing or not) sets both the bubble's placement and
 * the bars' alignment. The two previews render that entry inside the preview theme wrapper.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import kotlin.random.Random

/**
 * Renders a fixed-size disc in the divider colour; it takes no modifier, so callers cannot resize
 * it.
 */
@Composable
fun ComposedEntryPlaceholder() {
    Box(
        modifier = Modifier
            .size(spacing.avatar.size)
            .background(MaterialTheme.extendedColors.background.divider, CircleShape),
    )
}

/**
 * Both previews use the default arguments, so the side drawn can differ from one render to the
 * next.
 */
@Suppress("ModifierMissing")
@Preview(showBackground = false)
@Composable
private fun PreviewLightPlaceholder() {
    ThreemaThemePreviewComposable(
        generateComposable = { LoadingEntryPlaceholder() }
    )
}

@Suppress("ModifierMissing")
@Preview(showBackground = false)
@Composable
private fun PreviewDarkPlaceholder() {
    ThreemaThemePreviewComposable(
        generateComposable = { LoadingEntryPlaceholder() }
    )
}

/**
 * The isOutgoing default draws a new random value each time the function runs without that
 * argument, so an entry may switch sides; pass it explicitly to keep the side stable.
 */
@Composable
internal fun LoadingEntryPlaceholder(
    isOutgoing: Boolean = Random.nextBoolean(),
    chatBubbleStartPadding: Dp = spacing.size.large,
    chatBubbleEndPadding: Dp = spacing.size.medium,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.grid.x1),
        modifier = Modifier,
    ) {
        ComposedEntryColumn(
            isOutgoing = isOutgoing,
            accessiblityHeading = {},
            accessibilityTailSection = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.avatar.size + spacing.grid.x0_5,
                            top = spacing.grid.x1,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        spacing.grid.x1,
                        alignment = if (isOutgoing) Alignment.End else Alignment.Start
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PlaceholderBar()
                    PlaceholderBar()
                }
            },
        ) {
            // The bubble is the column's main content and receives the side and both paddings
            // unchanged.
            ChatBubblePlaceholder(isOutgoing, chatBubbleStartPadding, chatBubbleEndPadding)
        }
    }
}

/**
 * Draws one rounded bar, medium wide and small high, in the placeholder colour.
 */
@Composable
private fun PlaceholderBar() {
    Box(
        modifier = Modifier
            .size(width = spacing.size.medium, height = spacing.size.small)
            .background(
                MaterialTheme.extendedColors.background.placeholder,
                RoundedCornerShape(spacing.cornerRadius.small)
            ),
    )
}
