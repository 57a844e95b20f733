/*
 * Converts stored conversation records into CoreConversation domain objects and converts those
 * back into ConversationEntry2 rows. Reading a record resolves participants, high-watermark
 * entries, last activity, pre-chat fields and the unread count. Writing keeps only entry ids and
 * timestamps, and lastUpdated becomes 0 when there is no last activity.
 */
package unnamed

import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * Maps each record in input order through toConversation using mapList.
 */
fun toConversations(input: List<ConversationRecord>): List<Conversation> = mapList(input) { toConversation(it) }

/**
 * The inbound entry gets the outbound timestamp and then its own, the outbound entry gets its own
 * and then the inbound one, and lastActivity gets outbound then inbound; an absent watermark
 * passes null.
 */
fun toConversation(input: ConversationRecord): Conversation = CoreConversation(
    input.conversation.identifier,
    input.conversation.developerName,
    toCoreParticipants(input.participants, input.clientMenuEntries),
    input.conversation.createdAt,
    input.inboundHighWatermarkEntry
        ?.let { toCoreConversationEntry(it, input.outboundHighWatermarkEntry?.conversationEntry?.timestamp, it.conversationEntry.timestamp) },
    input.outboundHighWatermarkEntry
        ?.let { toCoreConversationEntry(it, it.conversationEntry.timestamp, input.inboundHighWatermarkEntry?.conversationEntry?.timestamp) },
    input.preChatFields.toPreChatFields(),
    toCoreParticipants(input.participants, input.clientMenuEntries)
        // keep local participants and those found among the active participants
        .filter {
            // A participant is kept when it is local or when its subject equals any active
            // participant's subject; the list of subjects is rebuilt for every participant
            // checked.
            it.isLocal || input.activeParticipants.map { it.subject }.contains(it.subject)
        },
    input.lastActivity?.let {
        toCoreConversationEntry(
            it,
            input.outboundHighWatermarkEntry?.conversationEntry?.timestamp,
            input.inboundHighWatermarkEntry?.conversationEntry?.timestamp
        )
    },
    input.conversation.preChatSubmissionTimestamp,
    input.conversation.dbTermsAndConditions?.let { toTermsAndConditions(it) },
    input.unreadMessages.size
)

/**
 * Maps a [CoreConversation] to a [ConversationEntry2].
 */
fun toConversationEntity(input: CoreConversation): ConversationEntry2 =
    ConversationEntry2(
        identifier = input.identifier,
        developerName = input.developerName,
        createdAt = input.createdAt,
        inboundConversationEntryId = input.inboundHighWatermarkEntry?.entryId,
        outboundConversationEntryId = input.outboundHighWatermarkEntry?.entryId,
        lastUpdated = input.lastActivity?.timestamp ?: 0,
        preChatSubmissionTimestamp = input.preChatSubmissionTimestamp,
        dbTermsAndConditions = input.termsAndConditions?.let { TermsAndConditionsState(it) }
    )

/**
 * Builds TermsAndConditions from enabled, required and label, then copies checked onto it as a
 * property because the constructor does not take it.
 */
fun toTermsAndConditions(input: TermsAndConditionsState) =
    TermsAndConditions(input.enabled, input.required, input.label)
        .apply {
            checked = input.checked
        }
