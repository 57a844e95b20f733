package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.util.UUID

/**
 * Database entity linking a choice list to a conversation.
 */
@Entity(
    indices = [
        Index("conversationId"),
        Index("name", "conversationId", "choiceListId", unique = true),
    ],
    // Has a foreign key to the PreChatFieldEntity it belongs to so it gets deleted at the same time
    foreignKeys = [
        ForeignKey(
            entity = PreChatFieldEntity::class,
            parentColumns = ["name", "conversationId", "choiceListId"],
            childColumns = ["name", "conversationId", "choiceListId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    primaryKeys = ["choiceListId", "conversationId"]
)
/**
 * The primary key allows one row per choice list and conversation. The unique index covers the
 * same three columns as the foreign key, and parent key updates cascade here too.
 */
data class ChoiceListEntity2(
    /**
     * The name associated with this choice list.
     */
    val name: String,
    /**
     * The id of the choice list this field is associated with
     */
    val choiceListId: String,
    /**
     * The id of the conversation this field is associated with
     */
    val conversationId: UUID,
)
