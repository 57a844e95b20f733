/*
 * Room entity stored as child rows of a ConversationEntryPayload. StringMapJson turns the two
 * parameter maps into column values, and UriConverter does the same for both Uri fields. Deleting
 * or rekeying the parent entryId cascades to these rows. The composite index on parentEntryId and
 * id serves lookups by parent; id alone is already unique as the primary key.
 */
package unnamed

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/** Titled URI with its query and path parameters, stored under a parent entry. */
@TypeConverters(StringMapJson::class, UriConverter::class)
@Entity(
    foreignKeys =
        [
            ForeignKey(
                entity = ConversationEntryPayload::class,
                parentColumns = arrayOf("entryId"),
                childColumns = arrayOf("parentEntryId"),
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
            )
        ],
    indices = [Index("parentEntryId"), Index(value = ["parentEntryId", "id"], unique = true)]
)
internal data class EntryStreamingRelation(
    @PrimaryKey val id: String,
    val title: String,
    @ColumnInfo("url") val uri: Uri? = null,
    val queryParams: Map<String, @JvmSuppressWildcards String>,
    val pathParams: Map<String, @JvmSuppressWildcards String>,
    val parentEntryId: String,
    @ColumnInfo("formattedUrl") val formattedUri: Uri? = null
)
