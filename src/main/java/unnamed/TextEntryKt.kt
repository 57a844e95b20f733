/*
 * Renders a chat message bubble whose label goes through the current text bundle, swapping in a
 * citation-formatted label for media text and listing citations beneath when any exist. Four
 * preview functions each wrap one prepared content sample in ChatTheme.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

@MultiPreviewAnnotation
@PreviewAnnotation
@Composable
fun PreviewTextEntryOne() {
    ChatTheme(content = previewOne)
}

@MultiPreviewAnnotation
@PreviewAnnotation
@Composable
fun PreviewTextEntryTwo() {
    ChatTheme(content = previewTwo)
}

@MultiPreviewAnnotation
@PreviewAnnotation
@Composable
fun PreviewTextEntryThree() {
    ChatTheme(content = previewThree)
}

@MultiPreviewAnnotation
@PreviewAnnotation
@Composable
fun PreviewTextEntryFour() {
    ChatTheme(content = previewFour)
}

/**
 * Message bubble showing [label], followed by its citations when there are any.
 */
@Composable
internal fun TextEntry(
    isOutgoing: Boolean,
    text: String,
    label: String,
    citationContent: CitationContent? = null,
    contentDescription: String? = null,
) {
    // The semantics block depends only on whether a content description was supplied.
    val modifier = if (contentDescription != null) {
        Modifier.semantics { v1(contentDescription) }
    } else {
        Modifier.semantics { x0() }
    }
    // The handler is captured here so citation links open through the platform URI handler.
    val uriHandler = LocalUriHandler.current

    MessageBubble(
        modifier = modifier,
        isOutgoing = isOutgoing,
        text = text,
        isAnimating = false,
        textElement = {
            val textColor = if (isOutgoing) {
                // Text color depends only on message direction.
                MaterialTheme.colors.textEntry.outgoing
            } else {
                MaterialTheme.colors.textEntry.incoming
            }

            Column {
                // Nested text inherits this style, so the label takes the direction color.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.k.copy(color = textColor)
                ) {
                    // Falls back to the plain label when there is no citation content.
                    val citedLabel =
                        citationContent?.let { citationContent.getCitationFormattedAt(text = label) }
                            ?: label

                    // The raw label is converted, and only the onMediaText path shows the cited
                    // version.
                    LocalTextBundle.current.convert(
                        text = label,
                        onMediaText = {
                            CitationTextLabel(
                                text = citedLabel,
                                declaredByUser = isOutgoing
                            )
                        }
                    )
                }
                // No citation list is drawn when the citations are empty.
                if (citationContent != null && citationContent.citations.isNotEmpty()) {
                    citationContent.Citations(uriHandler::openUri)
                }
            }
        },
    )
}
