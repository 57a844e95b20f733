/*
 * Stores one attachment row, keyed by its id plus the owning entry's id, and linked to
 * ConversationEntryPayload through an indexed foreign key on parentEntryId.
 */
package unnamed

@EntityOrNull(
    primaryKeys = ["id", "parentEntryId"],
    indices = [IndexRef("parentEntryId")],
    foreignKeys = [
        ForeignKeyRef(
            entity = ConversationEntryPayload::class,
            parentColumns = ["entryId"],
            childColumns = ["parentEntryId"],
            onDelete = 5,
            onUpdate = 5
        )
    ],
)
internal data class AttachmentEntity(
    val id: String,
    val name: String,
    val mimeType: String,
    val url: String?,
    val parentEntryId: String
)
