/*
 * Bundles one conversation entry with rows that Room gathers from other tables through @Relation,
 * matching most of them on the entry's entryId and two of them on its identifier. toString lists
 * every field.
 */
package unnamed

import crypto.strings.StringDecoder

/**
 * sender is found through the EntrySubjectKey junction, from entryId to subject. _reply holds
 * payloads whose inReplyToMessageId equals entryId, while reply matches inReplyToMessageId against
 * identifier and falls back to _reply when it is not given. Every related field except sender is
 * nullable and defaults to null.
 */
internal data class ConversationWithDetails(
  @Embedded val conversationEntry: ConversationEntry3,

  @Relation(
      parentColumn = "entryId",
      entityColumn = "subject",
      associateBy = Junction(EntrySubjectKey::class)
  ) val sender: SubjectEntity,

  @Relation(
      entity = ConversationEntryPayload::class,
      parentColumn = "entryId",
      entityColumn = "entryId",
  ) val abstractMessage: EntryBundle? = null,

  @Relation(
      entity = ParticipantChangedEntity::class,
      parentColumn = "entryId",
      entityColumn = "entryId",
  ) val entries: List<ParticipantRecord>? = null,

  @Relation(
      entity = ConversationEntryPayload::class,
      parentColumn = "entryId",
      entityColumn = "inReplyToMessageId"
  ) private val _reply: EntryBundle? = null,

  @Relation(
      entity = ConversationEntryPayload::class,
      parentColumn = "identifier",
      entityColumn = "inReplyToMessageId"
  ) val reply: EntryBundle? = _reply,

  @Relation(
      entity = RoutingResultEntity::class,
      parentColumn = "entryId",
      entityColumn = "parentEntryId"
  ) val routingResult: RoutingResultEntity? = null,

  @Relation(
      entity = RoutingWorkResultEntity::class,
      parentColumn = "entryId",
      entityColumn = "parentEntryId"
  ) val routingWorkResult: RoutingWorkResultEntity? = null,

  @Relation(parentColumn = "identifier", entityColumn = "targetMessageIdentifier") val
  relatedStreamingTokens: List<StreamingToken2>? = null,

  @Relation(
      parentColumn = "entryId",
      entityColumn = "parentEntryId"
  ) val unknownEntry: EntryParentLinkEntity? = null
) {
  // Prints _reply and reply separately, so a reply found by either key still shows up; the
  // separators come from StringDecoder.
  public override fun toString(): String {
    return StringDecoder.decode("PVCuay") + conversationEntry +
      StringDecoder.decode("PVCuaN") + sender +
      StringDecoder.decode("PVCuap") + abstractMessage +
      StringDecoder.decode("PVCua0") + entries +
      StringDecoder.decode("PVCua6") + _reply +
      StringDecoder.decode("PVCuar") + reply +
      StringDecoder.decode("PVCuaD") + routingResult +
      StringDecoder.decode("PVCuaL") + routingWorkResult +
      StringDecoder.decode("PVCuaW") + relatedStreamingTokens +
      StringDecoder.decode("PVCuaQ") + unknownEntry +
      StringDecoder.decode("PVCuaz")
  }
}
