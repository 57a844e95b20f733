/*
 * Defines a Room entity linking entries to subjects; the composite key allows each pair once, and
 * separate indexes on both columns serve lookups from either side.
 */
package unnamed

import androidx.room.Entity
import androidx.room.Index
import runtime.crypto.StringDecoder

/**
 * 条目与主题的多对多关系表
 * 联合主键：( entryId, subject )
 */
@Entity(
    primaryKeys = ["entryId", "subject"],
    indices = [Index("subject"), Index("entryId")]
)
data class EntrySubjectKey(
    val entryId: String,

    val subject: String
) {
    override fun toString(): String {
        return StringDecoder.decode("PVCMkC") + entryId + StringDecoder.decode("PVCMk7") + subject + StringDecoder.decode("PVCMkv")
    }
}
