/*
 * Room DAO over the DatabaseOptionItemCrossRef table that reads EntryOption rows, either by entry
 * id or all at once.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class OptionItemCrossRefDao : TokenDao<EntryOption>() {

    /**
     * Gives null when no row has this entryId.
     */
    @Query("SELECT * FROM DatabaseOptionItemCrossRef WHERE entryId = :entryId")
    abstract suspend fun getOptionItemByEntryId(entryId: String): EntryOption?

    @Query("SELECT * FROM DatabaseOptionItemCrossRef")
    abstract suspend fun getAllOptionItems(): List<EntryOption>
}
