/*
 * A Room table holding one form result per conversation entry payload. Because parentEntryId is
 * the primary key, each parent entry has at most one row, and deleting or re-keying that parent
 * entry cascades to this row.
 */
package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = ConversationEntryPayload::class,
            parentColumns = arrayOf("entryId"),
            childColumns = arrayOf("parentEntryId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        ),
    ],
    primaryKeys = ["parentEntryId"],
)
public class FormResultEntity(
    public val parentEntryId: String,
    public val resultType: FormResult.FormResultType,
    public val formTitle: String? = null,
)
