/*
 * Room entity for one stored conversation entry row, tied to a ConversationEntity row whose
 * identifier matches conversationId, so deleting or re-keying that conversation deletes or updates
 * its entries. The unique indices keep identifier unique across the table and
 * transcriptedTimestamp unique within one conversation.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import java.util.UUID

/**
 * Stored conversation entry, linked to its conversation by [conversationId].
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = ConversationEntity::class,
            parentColumns = ["identifier"],
            childColumns = ["conversationId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["conversationId", "transcriptedTimestamp"], unique = true),
        Index(value = ["conversationId", "identifier"], unique = true),
        Index(value = ["identifier"], unique = true),
    ]
)
/**
 * Room takes converters for this entity's columns from ConversationEntryStatusMapper. entryId
 * defaults to transcriptedTimestamp as text, so 1700 becomes "1700", and falls back to identifier
 * when that is null. In SQLite, NULL timestamps do not clash in the unique index.
 */
@TypeConverters(ConversationEntryStatusMapper::class)
data class ConversationEntry3(
    val senderDisplayName: String,
    val conversationId: UUID,
    val identifier: String,
    val entryType: ConversationEntryType,
    val transcriptedTimestamp: Long?,
    val timestamp: Long,
    val status: ConversationEntryStatus = ConversationEntryStatus.Sent,
    @Embedded val error: ErrorInfo? = null,
    @PrimaryKey val entryId: String = transcriptedTimestamp?.toString() ?: identifier,
    @ColumnInfo(defaultValue = "true")
    val isDirty: Boolean = true,
)
