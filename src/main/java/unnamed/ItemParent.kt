/*
 * Room entity linking an item to a parent, keyed by the itemId and parentId pair, so an item can
 * have many parents but no pair twice. Changes to or deletion of the referenced ChildEntry itemId
 * cascade here, and parentId is indexed.
 */
package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import crypto.strings.StringDecoder

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = ChildEntry::class,
            parentColumns = arrayOf("itemId"),
            childColumns = arrayOf("itemId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    primaryKeys = [
        "itemId",
        "parentId"
    ],
    indices = [Index(value = ["parentId"])]
)
data class ItemParent(
    val itemId: Long,
    val parentId: String = "${StringDecoder.decode("PVCPRs")}$itemId"
) {
    override fun toString(): String {
        return StringDecoder.decode("PVCPR5") +
                itemId +
                StringDecoder.decode("PVCPRc") +
                parentId +
                StringDecoder.decode("PVCPRt")
    }
}
