/*
 * Room entity for an image input row that belongs to a conversation entry payload. Deleting or
 * re-keying the parent entry cascades to these rows.
 */
package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite unique index forbids the same image twice under one entry. The single index speeds
 * lookups by parent.
 */
@Entity(
    foreignKeys = [ForeignKey(parentColumns = arrayOf("entryId"), childColumns = arrayOf("parentEntryId"), entity = ConversationEntryPayload::class, onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)],
    indices = [Index(value = ["parentEntryId"]), Index(value = ["parentEntryId", "imageId"], unique = true,)],
)
data class EntryInputRelation(

    @PrimaryKey
    val imageId: String,
    val title: String,
    val url: String,
    val assetUrl: String,
    val mimeType: String,
    val description: String?,
    val name: String,
    val parentEntryId: String,
)
