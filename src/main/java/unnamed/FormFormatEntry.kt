/*
 * Table row holding a form title and message for one parent conversation entry, cascading deletes
 * and key updates from that entry.
 */
package unnamed

@Entity(
    primaryKeys = ["parentEntryId"],
    foreignKeys = [ForeignKey(entity = ConversationEntryPayload::class,
        parentColumns = ["entryId"],
        childColumns = ["parentEntryId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE)])
/**
 * Since parentEntryId is the primary key, each parent has at most one row.
 */
@TypeConverters(FormatTypeConverter::class)
class FormFormatEntry(
    val parentEntryId: String,
    val formTitle: String,
    val message: String
)
