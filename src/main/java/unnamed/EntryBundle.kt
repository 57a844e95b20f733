/*
 * Groups one ConversationEntryPayload row with the rows that point at its entryId. Most relations
 * match a parentEntryId column, choices match parentId, and choicesResponse is resolved through
 * the ChoiceResponseJunction table. Only choicesResponse and citations have null defaults, so
 * every other relation must be passed in when a bundle is built directly.
 */
package unnamed

internal data class EntryBundle(
    @EmbeddedRef
    val base: ConversationEntryPayload,

    @RelationRef(parentColumn = "entryId", entityColumn = "parentEntryId")
    val attachment: AttachmentEntity?,

    @RelationRef(parentColumn = "entryId", entityColumn = "parentId")
    val choices: List<EntryChild>?,

    @RelationRef(
        parentColumn = "entryId",
        entityColumn = "optionId",
        associateBy = JunctionRef(ChoiceResponseJunction::class)
    )
    val choicesResponse: List<EntryChild>? = null,

    @RelationRef(parentColumn = "entryId", entityColumn = "parentEntryId", entity = CarouselLayout::class)
    val carousel: CarouselContent?,

    @RelationRef(parentColumn = "entryId", entityColumn = "parentEntryId")
    val richLink: EntryInputRelation?,

    @RelationRef(parentColumn = "entryId", entityColumn = "parentEntryId")
    val webView: EntryStreamingRelation?,

    @RelationRef(parentColumn = "entryId", entityColumn = "parentEntryId", entity = FormFormatEntry::class)
    val form: EntryFormRelation?,

    @RelationRef(
        parentColumn = "entryId",
        entityColumn = "parentEntryId",
        entity = FormResultEntity::class
    )
    val formResponse: EntryAttachmentRelation?,

    @RelationRef(parentColumn = "entryId", entityColumn = "parentEntryId", entity = CitationEntity::class)
    val citations: List<CitationRelation>? = null,
)
