/*
 * Room table pairing entry ids with option ids, each pair once; optionId also gets its own index.
 */
package unnamed

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["entryId", "optionId"],
    indices = [Index(unique = false, value = ["optionId"])],
)
data class EntryOption(val entryId: String, val optionId: String)
