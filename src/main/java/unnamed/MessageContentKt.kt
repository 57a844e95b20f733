/*
 * Builds a message row with an optional fixed-size icon on the left and, on the right, a column
 * holding an optional header, a required subtitle and up to two links. Every size and gap comes
 * from ThemeTokens dimensions resolved through DimensionResolver. MessageContent reads everything
 * from MessageContentData and hands text to the private header, subtitle and link helpers. Three
 * previews render ComposableSamples lambdas inside ColumnContent.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Inverse header text whose bottom padding separates it from the subtitle, so that gap exists only
 * when a header is present.
 */
@Composable
private fun MessageHeader(text: String) {
    EgdsText(
        modifier = Modifier.padding(bottom = DimensionResolver.dimension(ThemeTokens.dimen.messageHeaderSpacing)),
        text = TextBlock(
            text = text,
            isInverse = true
        ),
        style = HeadingStyle.Header
    )
}

/**
 * Has no padding of its own; the gap below it comes from the link FlowRow's top padding.
 */
@Composable
private fun MessageSubtitle(text: String) {
    EgdsText(
        text = TextBlock(
            text = text,
            isInverse = true
        ),
        style = HeadingStyle.Subtitle
    )
}

/**
 * Renders the text as a plain text item at P size and forwards taps to onClick unchanged.
 */
@Composable
private fun MessageLink(text: String, onClick: () -> Unit) {
    EgdsLink(
        link = TextItem.PlainTextItem(
            text = text,
            size = TextSize.P
        ),
        onClick = onClick
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MessageContent(data: MessageContentData) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DimensionResolver.dimension(ThemeTokens.dimen.messageIconSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Arrangement.spacedBy puts gaps only between children, so without an icon the column
        // starts at the row's leading edge with no gap.
        if (data.icon != null) {
            Box(
                modifier = Modifier.size(DimensionResolver.dimension(ThemeTokens.dimen.messageIconSize)),
                contentAlignment = Alignment.Center
            ) {
                ImageContent(data.icon)
            }
        }
        Column {
            if (data.header != null) {
                MessageHeader(data.header)
            }
            // Subtitle is always drawn, so a message has at least one line of text.
            MessageSubtitle(data.subtitle)
            // Links wrap onto further rows when they don't fit side by side
            if (data.linkText != null) {
                // Entered only when the primary link text is set, so a secondary link without a
                // primary one is never drawn. One vertical token sets both the top padding and the
                // gap between wrapped rows.
                FlowRow(
                    modifier = Modifier.padding(top = DimensionResolver.dimension(ThemeTokens.dimen.messageLinksVerticalSpacing)),
                    horizontalArrangement = Arrangement.spacedBy(
                        DimensionResolver.dimension(ThemeTokens.dimen.messageLinksHorizontalSpacing),
                        Alignment.Start
                    ),
                    verticalArrangement = Arrangement.spacedBy(
                        DimensionResolver.dimension(ThemeTokens.dimen.messageLinksVerticalSpacing),
                        Alignment.Top
                    )
                ) {
                    MessageLink(data.linkText, data.onLinkClick)
                    // The secondary link always follows the primary one in the flow.
                    if (data.secondaryLinkText != null) {
                        MessageLink(data.secondaryLinkText, data.onSecondaryLinkClick)
                    }
                }
            }
        }
    }
}

/**
 * Each preview differs only in which ComposableSamples lambda ColumnContent renders.
 */
@PreviewAnnotation
@Composable
fun ColumnOfSectionsPreview() {
    ColumnContent(lambda = ComposableSamples.columnOfSectionsLambda)
}

@PreviewAnnotation
@Composable
fun ButtonGroupPreview() {
    ColumnContent(lambda = ComposableSamples.buttonGroupLambda)
}

@PreviewAnnotation
@Composable
fun TextRowPreview() {
    ColumnContent(lambda = ComposableSamples.textRowLambda)
}
