/*
 * Renders automated conversation entries, meaning participant changes, routing results, unknown
 * payloads and plain-text or web-view messages, as Compose UI. AutomatedEntryContainer reads an
 * accessibility announcement for the entry and passes a row wrapper into AutomatedEntryContent.
 * AutomatedEntryContent picks what to draw from the payload type and hands each piece to that
 * wrapper. Tapping a wrapped row calls openWebViewUri, which opens a link only for web-view
 * messages. The preview functions build sample entries and render them through the container
 * inside MessagingTheme.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.MessagePayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.ParticipantChangedPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.RoutingResultPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.UnknownEntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation.Add
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation.Remove
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.TextFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.WebViewFormat
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType.Agent
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType.Router
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType.Unknown
import crypto.strings.StringDecoder
import unnamed.ChatFeedEntry.ConversationEntry

@Composable
fun AutomatedEntryContainer(entry: ConversationEntry) {
    val view = LocalView.current
    val automatedContent = entry.announcementMessage()

    // Keyed on the announcement, so it is spoken again only when that value changes between
    // recompositions; a null announcement skips speaking entirely.
    LaunchedEffect(automatedContent) {
        automatedContent?.let {
            view.announceForAccessibility(it.text)
        }
    }

    // Every piece of content is wrapped in its own full-width row with vertical padding. A
    // participant-change entry with three named participants therefore yields three separate
    // tappable rows.
    AutomatedEntryContent(entry) { content ->
        val uriHandler = LocalUriHandler.current
        // Remembered so the same interaction source survives recomposition of each wrapped row;
        // passing it with a null indication turns off the visual press feedback.
        val interactionSource = remember { MutableInteractionSource() }
        val spacing = DimensionTokens.Spacing.itemSpacing
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        entry.openWebViewUri(uriHandler::openUri)
                    }
                )
                .fillMaxWidth()
                .padding(vertical = spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Bottom
        ) {
            content()
        }
    }
}

/**
 * The default wrapper just invokes the child, so a caller that omits it gets the bare content with
 * no row, padding or click handling.
 */
@Composable
fun AutomatedEntryContent(
    entry: ConversationEntry,
    content: @Composable (@Composable () -> Unit) -> Unit = { it() }
) {
    when (val payload = entry.coreEntry.payload) {
        is MessagePayload -> {
            // Message formats other than text and web view fall through to the empty branch and
            // render nothing.
            when (val messageFormat = entry.messageFormat()) {
                is TextFormat -> {
                    content {
                        AutomatedMessageText(messageFormat.text)
                    }
                }

                is WebViewFormat -> {
                    content {
                        WebViewContent(entry.coreEntry.entryId, messageFormat.title.title, messageFormat.formattedUri)
                    }
                }

                else -> {}
            }
        }

        is ParticipantChangedPayload -> {
            // Entries whose display name is empty or whitespace are dropped. If all are dropped,
            // no Column is emitted and the entry takes up no space.
            val changedParticipants = payload.entries.filter { !it.displayName.isBlank() }

            if (changedParticipants.isNotEmpty()) {
                Column {
                    changedParticipants.forEach { participantEntry ->
                        content {
                            ParticipantChangedContent(
                                entry.coreEntry.timestamp,
                                participantEntry.displayName,
                                participantEntry.participant.roleType,
                                participantEntry.operation
                            )
                        }
                    }
                }
            }
        }

        is UnknownEntryPayload -> {
            content {
                UnknownContent.show()
            }
        }

        is RoutingResultPayload -> {
            // The routing message can be null, and then nothing is drawn. The failure type is only
            // consulted when a message exists.
            entry.routingResultMessage()?.let { message ->
                content {
                    RoutingResultContent(message, payload.failureType)
                }
            }
        }

        else -> {
            // Other payload types are not shown
        }
    }
}

/**
 * Previews one automated participant-change entry in which the first Agent from the preview data
 * is added.
 */
@Preview
@Composable
fun showAgentJoinedPreview() {
    val entry = PreviewData.createEntry(
        isAutomated = true,
        payload = ParticipantChangedPayload(
            StringDecoder.decode("PVC2wF"),
            listOf(
                ParticipantChangedEntry(
                    PreviewData.participants.first { it.roleType == Agent },
                    Add,
                    StringDecoder.decode("PVC2Mh")
                )
            )
        )
    )
    MessagingTheme {
        AutomatedEntryContainer(entry = ConversationEntry(entry))
    }
}

@Preview
@Composable
fun showEmptyPreview() {
    // The theme has an empty body, so this preview renders no entry content.
    MessagingTheme {
    }
}

/**
 * A tap is ignored unless the payload is a message and its format is a web view. A null formatted
 * URI is also skipped, so openUri only ever receives a non-null string.
 */
private fun ConversationEntry.openWebViewUri(openUri: (String) -> Unit) {
    if (coreEntry.payload is MessagePayload) {
        val messageFormat = messageFormat()
        if (messageFormat is WebViewFormat) {
            messageFormat.formattedUri?.toString()?.let { openUri(it) }
        }
    }
}

@Preview
@Composable
fun showParticipantChangedPreviewEntries() {
    val participant = PreviewData.participants.first()
    val participantList = listOf(
        participant.copy(
            isAnonymous = false,
            roleType = Agent,
            displayName = StringDecoder.decode("PVC2Mc")
        ),
        participant.copy(
            isAnonymous = false,
            roleType = Agent,
            displayName = StringDecoder.decode("PVC2Mt")
        ),
        participant.copy(
            isAnonymous = false,
            roleType = Router,
            displayName = StringDecoder.decode("PVC2Mj")
        ),
        participant.copy(
            isAnonymous = false,
            roleType = Unknown,
            displayName = StringDecoder.decode("PVC2M7")
        ),
    )
    // Builds a participant-change entry for each participant. Each entry reuses that participant's
    // display name as the shown name, so none are filtered out as blank.
    val participantEntries = participantList.mapIndexed { index, participant ->
        ParticipantChangedEntry(
            participant,
            if (index.dec() == 0) {
                Remove
            } else {
                Add
            },
            participant.displayName
        )
    }
    val entry = PreviewData.createEntry(
        isAutomated = true,
        payload = ParticipantChangedPayload(StringDecoder.decode("PVC2Mv"), participantEntries)
    )
    MessagingTheme {
        AutomatedEntryContainer(entry = ConversationEntry(entry))
    }
}
