/*
 * Draws a rich link card for a chat entry: an optional file thumbnail stacked above a row that
 * shows the link text, the URI's authority and an open-link icon. The public entry wraps this row
 * in an EntryContainer with equal padding on every side and enabled set to false. The previews
 * render the row alone and inside inbound and outbound cards.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.net.toUri
import com.salesforce.android.smi.ui.R
import java.io.File

/**
 * isInbound and label go straight to EntryContainer, while img decides both whether a thumbnail is
 * drawn and how wide the text lines may grow.
 */
@Composable
fun RichLinkFileEntry(
    isInbound: Boolean,
    label: String,
    text: String,
    uri: Uri?,
    img: File? = null
) {
    // Stretch to the full width when a thumbnail is shown, otherwise keep a minimum width
    val modifier = if (img != null) Modifier.fillMaxWidth() else Modifier.widthIn(min = Dimensions.Card.minWidth)
    EntryContainer(
        isInbound,
        label,
        entryContainerColors(),
        contentPadding = PaddingValues(
            Dimensions.entryPadding,
            Dimensions.entryPadding,
            Dimensions.entryPadding,
            Dimensions.entryPadding
        ),
        enabled = false
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (img != null) {
                // The thumbnail fills the card width, its height stays between imageMinHeight and
                // imageMaxHeight, and image_placeholder is passed in as the placeholder painter.
                FileThumbnail(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(minHeight = Dimensions.Card.imageMinHeight, maxHeight = Dimensions.Card.imageMaxHeight),
                    file = img,
                    placeholder = painterResource(R.drawable.image_placeholder)
                )
            }
            // This modifier is applied to each Text line inside RichLinkEntry, not to its outer
            // Box.
            RichLinkEntry(modifier = modifier, text = text, uri = uri)
        }
    }
}

@Preview
@Composable
fun RichLinkEntryPreviewA() {
    // Shows the bare link row without any container or thumbnail.
    AppTheme {
        RichLinkEntry(
            text = "Some url",
            uri = "boop://some-url".toUri(),
        )
    }
}

@Preview
@Composable
fun RichLinkEntryPreviewB() {
    AppTheme {
        // Inbound card with img set, so the thumbnail branch is taken.
        RichLinkFileEntry(
            isInbound = true,
            label = "Some url",
            text = "Some url",
            uri = "boop://some-url".toUri(),
            img = File(""),
        )
    }
}

@Preview
@Composable
fun RichLinkEntryPreviewC() {
    AppTheme {
        // Outbound card without img, so the text uses the minimum-width modifier.
        RichLinkFileEntry(
            isInbound = false,
            label = "Some url",
            text = "Some url",
            uri = "boop://some-url".toUri(),
        )
    }
}

@Composable
private fun RichLinkEntry(
    modifier: Modifier = Modifier,
    text: String,
    uri: Uri?
) {
    val textColor = MaterialTheme.customColors.surface.text
    val iconSize = Dimensions.Icon.size
    // CenterEnd alignment pins the icon to the end edge, while the padded Column keeps the text
    // clear of it.
    Box(modifier = Modifier.padding(Dimensions.RichLink.padding), contentAlignment = Alignment.CenterEnd) {
        // Leave room at the end for the link icon
        Column(
            modifier = Modifier.padding(end = Dimensions.RichLink.iconSpacing + iconSize),
            verticalArrangement = Arrangement.spacedBy(Dimensions.RichLink.lineSpacing, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text, modifier, textColor, style = MaterialTheme.typography.bodyMedium)
            // When uri is null or has no authority, only the main text line is drawn.
            uri?.authority?.let {
                Text(it, modifier, textColor, style = MaterialTheme.typography.bodySmall)
            }
        }
        // With contentDescription set to null, accessibility services skip the icon, and its tint
        // comes from iconTint applied to the primary icon colour.
        Icon(
            MaterialTheme.customIcons.openLink,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = iconTint(MaterialTheme.customColors.primary.icon, MaterialTheme.customIcons.openLink)
        )
    }
}
