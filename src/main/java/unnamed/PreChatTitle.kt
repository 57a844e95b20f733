/*
 * Shows the title for a pre-chat stage as full-width centered text in the theme's title style and
 * primary text color.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PreChatTitle(stage: PreChatStage) {
    StyledText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.SpacingDimens.titlePadding)
            .accessibilitySemantics {
                // Marks the text as a title for accessibility services.
                accessibilityMode = AccessibilityMode.Title
            },
        textAlign = TextAlignment.Center,
        text = titleText(stage),
        style = AppTheme.typography.titleStyle,
        color = AppTheme.colorScheme.text.primary
    )
}
