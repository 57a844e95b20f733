/*
 * Turns conversation entries into what the chat feed shows: which kind of feed item renders each
 * entry, and the text shown for messages, participant changes and routing results. asChatFeedEntry
 * chooses the item kind from the payload type and, for message and unknown payloads, from the
 * sender's role. The text property sends each payload type to a private helper that reads
 * localized strings through Compose's stringResource, so text and those helpers can only be read
 * inside a composition. rawText pulls a plain string out of message content and is reused by the
 * message-text path, while typedContent casts content from either a message or a streaming-token
 * payload.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.message as entryMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.streamingToken
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Maps an entry to the kind of chat feed item that renders it.
internal fun ConversationEntry.asChatFeedEntry(): ChatFeedItem {
    // Every feed item is built with 0 as its second argument, and streaming-token payloads always
    // become message entries whatever the sender's role.
    return when (payload) {
        is EntryPayload.StreamingTokenPayload -> ChatFeedEntry.MessageEntry(this, 0)

        is EntryPayload.MessagePayload,
        is EntryPayload.UnknownEntryPayload,
        -> when (sender.roleType) {
            // Agent, Chatbot and EndUser senders get message bubbles and System senders get event
            // rows. Any other role hides the entry, even when it carries a message payload.
            ParticipantRoleType.Agent,
            ParticipantRoleType.Chatbot,
            ParticipantRoleType.EndUser,
            -> ChatFeedEntry.MessageEntry(this, 0)

            ParticipantRoleType.System -> ChatFeedEntry.EventEntry(this, 0)

            else -> ChatFeedEntry.HiddenEntry(this, 0)
        }

        is EntryPayload.ParticipantChangedPayload -> ChatFeedEntry.EventEntry(this, 0)

        is EntryPayload.RoutingResultPayload -> ChatFeedEntry.EventEntry(this, 0)

        is EntryPayload.AcknowledgeDeliveryPayload,
        is EntryPayload.AcknowledgeReadPayload,
        is EntryPayload.RoutingWorkResultPayload,
        is EntryPayload.TypingIndicatorPayload,
        is EntryPayload.TypingStartedIndicatorPayload,
        is EntryPayload.TypingStoppedIndicatorPayload,
        is EntryPayload.ProgressIndicatorPayload,
        -> ChatFeedEntry.HiddenEntry(this, 0)
    }
}

/**
 * Every displayable format goes through rawText, so blank or missing content gives null here. Only
 * the two form-response formats get their own fixed localized strings.
 */
@Composable
private fun ConversationEntry.getMessageText(): ChatText? {
    val message =
        (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content
    val text: String? =
        when (message) {
            is StaticContentFormat.AttachmentsFormat,
            is StaticContentFormat.TextFormat,
            is ChoicesFormat.DisplayableOptionsFormat,
            is ChoicesFormat.QuickRepliesFormat,
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat,
            is FormFormat.InputsFormat,
            is StaticContentFormat.WebViewFormat,
            is StaticContentFormat.RichLinkFormat,
            is ChoicesFormat.CarouselFormat -> rawText()

            is FormResponseFormat.InputsFormResponseFormat -> {
                // The response content is ignored here. Only the entry's delivery status chooses
                // the text: Error shows the error string, and every other status shows the sent
                // string.
                when (status) {
                    ConversationEntryStatus.Error -> stringResource(
                        R.string.form_response_error,
                    )

                    else -> stringResource(
                        R.string.form_response_sent,
                    )
                }
            }

            is FormResponseFormat.ResultFormResponseFormat -> {
                // This when has no else branch, so it covers only the error and records results.
                when (message.result) {
                    is FormResult.FormErrorResult -> stringResource(
                        R.string.form_response_error,
                    )

                    is FormResult.FormRecordsResult -> stringResource(
                        R.string.form_response_records,
                    )
                }
            }

            // Reached when the payload is not a message or the message has no content.
            null -> null
        }
    // Null text stays null, so a ChatText is never built around a missing string.
    return text?.let { ChatText.of(it) }
}

/**
 * Null when the entry has no message.
 */
internal val ConversationEntry.messageContent: MessageFormat?
    get() = message?.content

internal val ConversationEntry.message: Message?
    get() = entryMessage

/**
 * A blank or whitespace-only sender name falls back to the role's enum name. For example, an Agent
 * with the name "  " is shown as "Agent".
 */
internal val ConversationEntry.displayName: String
    get() {
        return if (senderDisplayName.isBlank()) {
            sender.roleType.name
        } else {
            senderDisplayName
        }
    }

/**
 * Copies the sender's fields into a new CoreParticipant but uses the entry's senderDisplayName,
 * which is used even when it is blank.
 */
internal val ConversationEntry.senderWithDisplayName: Participant
    get() = CoreParticipant(
        sender.subject,
        sender.isLocal,
        sender.app,
        sender.roleType,
        sender.context,
        senderDisplayName,
        sender.clientMenu,
    )

/**
 * This is an unchecked cast, so it throws ClassCastException for any Entry that is not also a
 * ConversationEntry.
 */
internal val ChatFeedItem.Entry.text: ChatText?
    @Composable
    get() = (this as ConversationEntry).text

internal val ConversationEntry.text: ChatText?
    @Composable
    get() {
        // Acknowledgements, typing, progress, routing-work and streaming payloads never have
        // displayable text.
        return when (payload) {
            is EntryPayload.MessagePayload -> getMessageText()
            is EntryPayload.ParticipantChangedPayload -> getParticipantChangedText()
            is EntryPayload.RoutingResultPayload -> getRoutingResultText()
            is EntryPayload.UnknownEntryPayload ->
                ChatText.of(
                    stringResource(
                        R.string.unknown_entry,
                    ),
                )

            is EntryPayload.AcknowledgeDeliveryPayload,
            is EntryPayload.AcknowledgeReadPayload,
            is EntryPayload.RoutingWorkResultPayload,
            is EntryPayload.TypingIndicatorPayload,
            is EntryPayload.TypingStartedIndicatorPayload,
            is EntryPayload.TypingStoppedIndicatorPayload,
            is EntryPayload.ProgressIndicatorPayload,
            is EntryPayload.StreamingTokenPayload,
            -> null
        }
    }

@Composable
private fun ConversationEntry.getRoutingResultText(): ChatText? {
    return when (payload) {
        is EntryPayload.RoutingResultPayload -> {
            // This cast repeats the when check, because the compiler does not smart-cast the
            // payload property.
            val entry = (payload as EntryPayload.RoutingResultPayload)
            when (entry.routingType) {
                // Conference routing never shows text, whatever its failure type.
                RoutingType.Conference -> null
                else -> {
                    // Failure types are grouped by membership in a list. Any type in neither list
                    // gives null.
                    when (entry.failureType) {
                        in listOf(
                            RoutingFailureType.SubmissionError,
                            RoutingFailureType.RoutingError,
                            RoutingFailureType.Cancelled,
                        ) -> {
                            // A non-empty failure reason from the payload takes priority. A null
                            // or empty reason falls back to the generic routing_failed string.
                            entry.failureReason?.takeIf { it.isNotEmpty() }?.let {
                                ChatText.of(it)
                            } ?: ChatText.of(
                                stringResource(
                                    R.string.routing_failed,
                                ),
                            )
                        }

                        in listOf(RoutingFailureType.None, RoutingFailureType.Unknown) -> {
                            val isEwtAvailable = entry.isEwtAvailable
                            val ewtSeconds = entry.estimatedWaitTime?.estimatedWaitTimeInSeconds
                            val ewtMessage =
                                estimatedWaitText(
                                    isEwtAvailable,
                                    ewtSeconds,
                                )
                            when (entry.routingType) {
                                // Initial routing shows text only when wait text exists. If no
                                // estimated wait is available, the entry gets no text at all.
                                RoutingType.Initial -> {
                                    ewtMessage?.let {
                                        ChatText(
                                            stringResource(
                                                R.string.routing_initial,
                                            ),
                                            it,
                                        )
                                    }
                                }

                                // Transfer always shows the transferred line, and the wait text
                                // may be null as its second part.
                                RoutingType.Transfer -> {
                                    // Inside this initializer, timestamp still refers to the
                                    // entry's own timestamp, because the new local is not in scope
                                    // until its declaration ends.
                                    val timestamp = stringResource(
                                        R.string.routing_transferred,
                                        TimeFormatter.format(timestamp),
                                    )
                                    ChatText(timestamp, ewtMessage)
                                }

                                else -> null
                            }
                        }

                        else -> null
                    }
                }
            }
        }

        else -> null
    }
}

/**
 * Only the first participant change is used, and the rest are ignored. Any operation other than
 * Add is reported as a removal, and an empty list gives null.
 */
@Composable
private fun ConversationEntry.getParticipantChangedText(): ChatText? {
    return when (payload) {
        is EntryPayload.ParticipantChangedPayload -> {
            val e =
                (payload as EntryPayload.ParticipantChangedPayload).entries.firstOrNull()
            e?.let {
                when (e.operation) {
                    ParticipantChangedOperation.Add -> stringResource(
                        R.string.participant_added, e.displayName,
                    )

                    else -> stringResource(
                        R.string.participant_removed, e.displayName,
                    )
                }
            }
        }

        else -> null
    }?.let {
        ChatText.of(it)
    }
}

/**
 * Not composable, so it can be called outside a composition. Each format supplies at most one
 * string, and a blank result becomes null.
 */
internal fun ConversationEntry.rawText(): String? {
    val content: MessageFormat? =
        (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content
    val text =
        when (content) {
            is StaticContentFormat.AttachmentsFormat -> {
                // Attachment text wins. If the text is null, the first attachment's name is used,
                // and with no attachments the result is null.
                content.text ?: content.attachments.firstOrNull()?.name
            }

            is StaticContentFormat.TextFormat -> {
                content.text
            }

            is ChoicesFormat.CarouselFormat -> {
                // Only the first carousel item's title is used.
                content.items.firstOrNull()?.titleItem?.title
            }

            is ChoicesFormat.DisplayableOptionsFormat -> {
                content.text
            }

            is ChoicesFormat.QuickRepliesFormat -> {
                content.text
            }

            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                // Only the first selected option's title is used, even when several options were
                // chosen.
                content.selectedOptions.firstOrNull()?.title
            }

            is FormFormat.InputsFormat -> {
                content.message.title
            }

            is FormResponseFormat.InputsFormResponseFormat -> {
                // Form responses have no raw text; getMessageText gives them their own strings
                // instead.
                null
            }

            is FormResponseFormat.ResultFormResponseFormat -> {
                null
            }

            is StaticContentFormat.RichLinkFormat -> {
                content.linkItem.titleItem.title
            }

            is StaticContentFormat.WebViewFormat -> {
                content.title.title
            }

            null -> null
        }
    // A whitespace-only result such as "   " is treated as no text.
    return text?.let {
        if (it.isNotBlank()) it else null
    }
}

/**
 * Because T is reified, the safe cast checks the real format type, so content of any other format
 * gives null. A streaming token counts only when it is a message streaming token.
 */
inline fun <reified T : MessageFormat?> ConversationEntry.typedContent(): T? {
    return when (val payload = payload) {
        is EntryPayload.MessagePayload -> {
            // Content is read through the message extension here rather than from the payload
            // variable the when has just tested.
            entryMessage?.content as? T
        }

        is EntryPayload.StreamingTokenPayload -> {
            (streamingToken as? StreamingToken.MessageStreamingToken)?.token as? T
        }

        else -> null
    }
}

/**
 * Gives null unless a wait time is available and the seconds value is not null. Values from 0 to
 * 60 seconds, 60 included, show the under-a-minute string. For 150 seconds, the minutes string is
 * given whatever TimeFormatter.toMinutes(150) returns.
 */
@Composable
private fun estimatedWaitText(
    isEwtAvailable: Boolean,
    ewtSeconds: Int?,
): String? {
    return when {
        isEwtAvailable && ewtSeconds != null ->
            if (ewtSeconds <= 60) {
                stringResource(
                    R.string.estimated_wait_under_minute,
                )
            } else {
                stringResource(
                    R.string.estimated_wait_minutes,
                    TimeFormatter.toMinutes(ewtSeconds).toString(),
                )
            }

        else -> null
    }
}
