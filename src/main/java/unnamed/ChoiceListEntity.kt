/*
 * Room table row for one value in a choice list, keyed by conversation and value id. Its parent
 * row is matched on list id and conversation, and deleting or changing that parent cascades to
 * these rows.
 */
package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.util.UUID

/**
 * The index on the foreign-key columns lets cascades find child rows without scanning the table.
 */
@Entity(
    primaryKeys = ["conversationId", "choiceListValueId"],
    indices = [Index(value = ["choiceListId", "conversationId"])],
    foreignKeys = [ForeignKey(entity = ChoiceListParentEntity::class, parentColumns = ["choiceListId", "conversationId"], childColumns = ["choiceListId", "conversationId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)]
)
internal data class ChoiceListEntity(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    val isDefaultValue: Boolean,
    val label: String,
    val choiceListId: String,
    val conversationId: UUID
)
