/*
 * Room table row for one child option of an entry, keyed by option id together with parent id,
 * with its format type stored through a type converter.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

@TypeConverters(FormatTypeConverter::class)
@Entity(
    primaryKeys = ["optionId", "parentId"]
)
internal data class EntryChild(
    val optionId: String,
    val title: String?,
    val type: MessageFormat.FormatType,
    val sortId: Int,
    @ColumnInfo(defaultValue = "NULL") val optionValue: String? = title,
    val parentId: String
)
