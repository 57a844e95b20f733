/*
 * Renders the footer line under an inbound chat message: a label, a separator and a formatted
 * time, optionally followed by a status that animates in. The public composable formats the time,
 * works out an accessibility description and passes both to a private row composable, which merges
 * its children into one semantics node. A small text helper gives every piece the same small style
 * and footer colour. Two previews render it inside the app theme, with and without the status.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.salesforce.android.smi.ui.R
import crypto.strings.StringDecoder

/**
 * Full-width row of footer items, merged into a single semantics node that carries
 * [description] as its content description when one is given.
 */
@Composable
private fun InboundFooter(
    modifier: Modifier = Modifier,
    description: String? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // With no description the row still merges its children, so the visible texts
                    // are read together as one item.
                    description?.let { contentDescription = it }
                },
        horizontalArrangement = Arrangement.spacedBy(Dimensions.Spacing.item, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * Only the colour can be overridden; the small body style is fixed for all footer text.
 */
@Composable
private fun FooterText(
    text: String,
    modifier: Modifier = Modifier,
    argb: Color = MaterialTheme.appColors.chatFeed.footerText,
) {
    Text(
        text = text,
        modifier = modifier,
        color = argb,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
public fun InboundFooter(
    label: String,
    timestamp: Long,
    indented: Boolean = true,
    showStatus: Boolean = false,
    textColor: Color = MaterialTheme.appColors.chatFeed.footerText,
) {
    // The time is formatted once, so the visible time and the description use the same string.
    val time = TimestampFormatter.format(timestamp)
    // When indented, the footer starts past the avatar and its spacing.
    val modifier = Modifier.conditional(indented) {
        Modifier.padding(start = Dimensions.Avatar.size + Dimensions.Spacing.avatar)
    }
    // The status is resolved here because the description needs it as plain text outside the
    // animated row.
    val status = stringResource(R.string.inbound_footer_status)
    // The description joins time, a decoded separator and the status text while the status shows,
    // and is the time alone otherwise; the label is not part of it.
    InboundFooter(
        modifier = modifier,
        description = if (showStatus) time + StringDecoder.decode("PVC2yJ") + status else time,
        content = {
            FooterText(text = label, argb = textColor)
            FooterText(text = stringResource(R.string.inbound_footer_separator), argb = textColor)
            FooterText(
                text = time,
                argb = textColor
            )

            AnimatedVisibility(
                visible = showStatus,
                enter = AnimationTransitions.enter(500, 1000),
                exit = ExitTransition.None,
            ) {
                // The separator and status share one inner row, so they appear together. With
                // ExitTransition.None they vanish at once when showStatus turns false. The inner
                // row passes no description, so it adds none of its own.
                InboundFooter {
                    FooterText(text = stringResource(R.string.inbound_footer_separator), argb = textColor)
                    FooterText(text = stringResource(R.string.inbound_footer_status), argb = textColor)
                }
            }
        },
    )
}

/**
 * Leaving showStatus at its default of false shows only the label, separator and time.
 */
@Preview
@Composable
@PreviewLightDark
internal fun InboundFooterPreview() {
    AppTheme {
        InboundFooter(
            label = "Agent",
            timestamp = 0L,
        )
    }
}

/**
 * Setting showStatus shows the status row after its enter transition.
 */
@Preview
@Composable
@PreviewLightDark
internal fun InboundFooterSecondaryPreview() {
    AppTheme {
        InboundFooter(
            label = "Assistant",
            timestamp = 0L,
            showStatus = true,
        )
    }
}
