/*
 * Turns a conversation message into a ConversationEntryPayload, picking the entry's message type,
 * format type and display text from the concrete class of the message content. fromMessagePayload
 * unpacks an EntryPayload.MessagePayload and hands its fields to create, which does all of the
 * mapping. The object holds no fields, so calls need no set order. The entry id and the message id
 * travel separately: the first becomes conversationEntryId and the second becomes id. The reply
 * target comes from the message itself, not from its content.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import crypto.strings.StringDecoder

internal object ConversationEntryFactory {
    /**
     * Builds a payload whose message and format types follow the content class. For example, a
     * QuickRepliesFormat with text "Pick one" gives ChoicesMessage, QuickReplies and message "Pick
     * one". The text is copied for the displayable-options, quick-replies, attachments and plain
     * text formats. It is replaced by a decoded constant for rich links and web views. It is left
     * null for carousels, choice selections, form inputs and both form responses. messageReason
     * and wasRevised default to null and pass through unchanged.
     */
    fun create(
        entryId: String,
        message: Message,
        messageId: String,
        messageReason: MessageReason? = null,
        wasRevised: Boolean? = null,
    ): ConversationEntryPayload {
        // Read once before the when, so every branch sets inReplyToMessageId from the same value.
        val replyToMessageId = message.inReplyToMessageId
        // Binding the content to messageFormat smart-casts it inside each branch, which lets the
        // branches read its text. The when is an expression with no else branch, so it must stay
        // exhaustive: adding a new content format type breaks compilation until it gets a branch
        // here.
        return when (val messageFormat = message.content) {
            is ChoicesFormat.DisplayableOptionsFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesMessage,
                conversationEntryFormatType = ChoicesFormat.ChoicesFormatType.Buttons,
                message = messageFormat.text,
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is ChoicesFormat.QuickRepliesFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesMessage,
                conversationEntryFormatType = ChoicesFormat.ChoicesFormatType.QuickReplies,
                message = messageFormat.text,
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is ChoicesFormat.CarouselFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesMessage,
                conversationEntryFormatType = ChoicesFormat.ChoicesFormatType.Carousel,
                message = null,
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.ChoicesResponseMessage,
                conversationEntryFormatType = ChoicesResponseFormat.ChoicesResponseFormatType.Selections,
                message = null,
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is StaticContentFormat.AttachmentsFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
                conversationEntryFormatType = StaticContentFormat.StaticContentFormatType.Attachments,
                message = messageFormat.text,
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is StaticContentFormat.RichLinkFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
                conversationEntryFormatType = StaticContentFormat.StaticContentFormatType.RichLink,
                message = StringDecoder.decode("PVCIws"),
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is StaticContentFormat.TextFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
                conversationEntryFormatType = StaticContentFormat.StaticContentFormatType.Text,
                message = messageFormat.text,
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is StaticContentFormat.WebViewFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.StaticContentMessage,
                conversationEntryFormatType = StaticContentFormat.StaticContentFormatType.WebView,
                message = StringDecoder.decode("PVCIwo"),
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is FormFormat.InputsFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.FormMessage,
                conversationEntryFormatType = FormFormat.FormFormatType.Inputs,
                message = null,
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is FormResponseFormat.InputsFormResponseFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.FormResponseMessage,
                conversationEntryFormatType = FormResponseFormat.FormResponseFormatType.Inputs,
                message = null,
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )

            is FormResponseFormat.ResultFormResponseFormat -> ConversationEntryPayload(
                conversationEntryId = entryId,
                conversationEntryMessageType = Message.ConversationEntryMessageType.FormResponseMessage,
                conversationEntryFormatType = FormResponseFormat.FormResponseFormatType.Result,
                message = null,
                inReplyToMessageId = replyToMessageId,
                messageReason = messageReason,
                id = messageId,
                wasRevised = wasRevised,
            )
        }
    }

    /**
     * JvmStatic lets Java call this as a static method on ConversationEntryFactory without going
     * through INSTANCE; create has no such annotation.
     */
    @JvmStatic
    fun fromMessagePayload(entryId: String, input: EntryPayload.MessagePayload): ConversationEntryPayload {
        // Arguments are positional and follow create's parameter order: the message from
        // abstractMessage, the message id from input.id, then the reason and the revision flag.
        return create(
            entryId,
            input.abstractMessage,
            input.id,
            input.messageReason,
            input.wasRevised,
        )
    }
}
