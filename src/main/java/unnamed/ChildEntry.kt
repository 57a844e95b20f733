/*
 * Room entity for items that belong to a CarouselLayout row through parentEntryId. Deleting or
 * rekeying that parent cascades to its children. Leaving itemId at 0 lets Room assign the key on
 * insert.
 */
package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = CarouselLayout::class,
            parentColumns = ["parentEntryId"],
            childColumns = ["parentEntryId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [Index("parentEntryId")]
)
data class ChildEntry(
    val parentEntryId: String,
    val title: String,
    val subTitle: String?,
    val imageId: String,
    @PrimaryKey(autoGenerate = true)
    val itemId: Long = 0,
)
