/*
 * Database row linking an id to a parent entry. Changing or deleting that ConversationEntry3
 * entryId cascades to this row.
 */
package unnamed

/**
 * Indexing parentEntryId lets cascades find child rows without a full scan.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = ConversationEntry3::class,
            parentColumns = ["entryId"],
            childColumns = ["parentEntryId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index("parentEntryId"),
    ],
)
data class EntryParentLinkEntity(
    @PrimaryKey
    val id: String,
    val parentEntryId: String,
)
