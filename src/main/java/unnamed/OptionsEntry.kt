/*
 * Room result that embeds an OptionsBase with the EntryChild rows whose parentId equals its
 * entryId, empty by default.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Relation

data class OptionsEntry(
    @Embedded
    val base: OptionsBase,
    @Relation(
        entityColumn = "parentId",
        parentColumn = "entryId"
    )
    val optionItems: List<EntryChild> = emptyList()
)
