package unnamed

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

/**
 * Rows are deleted or re-keyed together with their parent conversation entry.
 */
@Entity(
  foreignKeys = [
    ForeignKey(
      entity = ConversationEntry3::class,
      parentColumns = ["entryId"],
      childColumns = ["entryId"],
      onUpdate = ForeignKey.CASCADE,
      onDelete = ForeignKey.CASCADE
    )
  ],
  indices = [Index("entryId")]
)
/**
 * A unitId of 0 lets Room generate the key on insert.
 */
class ParticipantChangedEntity(
  val entryId: String,
  val operation: ParticipantChangedOperation,
  val displayName: String,
  @PrimaryKey(autoGenerate = true) val unitId: Long = 0
)
