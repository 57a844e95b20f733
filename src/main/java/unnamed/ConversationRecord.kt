/*
 * Room relation holder that embeds one ConversationEntry2 row; when a DAO query returns it, each
 * other property is filled with rows matched against the embedded row's columns. Most relations
 * key on the conversation's identifier. Participants are reached through SubjectJunction, while
 * clientMenuEntries and unreadMessages are reached through ParticipantChangeRecord and
 * EntryLinkEntity links. The three single-entry relations instead match an entry's identifier or
 * transcriptedTimestamp to a watermark id or to lastActivityTimestamp, and are null when no row
 * matches.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * ParticipantChangeRecord is used twice: its rows fill activeParticipants directly, and as a
 * junction its conversationId and entryId pick the entries in clientMenuEntries.
 */
data class ConversationRecord(
  @Embedded
  val conversation: ConversationEntry2,
  @Relation(
    associateBy = Junction(value = SubjectJunction::class),
    entity = SubjectEntity::class,
    entityColumn = "subject",
    parentColumn = "identifier"
  )
  val participants: List<ParticipantRecord2>,
  @Relation(
    entity = PreChatFieldEntity::class,
    entityColumn = "conversationId",
    parentColumn = "identifier"
  )
  val preChatFields: List<PreChatFieldWithChoices>,
  @Relation(
    entity = ConversationEntry3::class,
    entityColumn = "identifier",
    parentColumn = "inboundHighWatermarkEntryId"
  )
  val inboundHighWatermarkEntry: ConversationWithDetails? = null,
  @Relation(
    entity = ConversationEntry3::class,
    entityColumn = "identifier",
    parentColumn = "outboundHighWatermarkEntryId"
  )
  val outboundHighWatermarkEntry: ConversationWithDetails? = null,
  @Relation(
    entity = ParticipantChangeRecord::class,
    entityColumn = "conversationId",
    parentColumn = "identifier"
  )
  val activeParticipants: List<ParticipantChangeRecord>,
  @Relation(
    entity = ConversationEntry3::class,
    entityColumn = "transcriptedTimestamp",
    parentColumn = "lastActivityTimestamp"
  )
  val lastActivity: ConversationWithDetails? = null,
  @Relation(
    associateBy = Junction(parentColumn = "conversationId", value = ParticipantChangeRecord::class),
    entity = ConversationEntry3::class,
    entityColumn = "entryId",
    parentColumn = "identifier"
  )
  val clientMenuEntries: List<ConversationWithDetails> = emptyList(),
  @Relation(
    associateBy = Junction(entityColumn = "entryId", parentColumn = "conversationId", value = EntryLinkEntity::class),
    entity = ConversationEntry3::class,
    entityColumn = "entryId",
    parentColumn = "identifier"
  )
  val unreadMessages: List<ConversationWithDetails> = emptyList()
)
