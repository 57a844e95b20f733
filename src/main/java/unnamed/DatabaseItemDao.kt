/*
 * Room DAO that reads ChildEntry rows from DatabaseItemWithInteractions, either by item id, by
 * parent entry id, or all rows at once. getItemById yields null when no row matches.
 */
package unnamed

@Dao
internal abstract class DatabaseItemDao : TokenDao<ChildEntry>() {

    @Query("SELECT * FROM DatabaseItemWithInteractions WHERE itemId = :itemId")
    abstract suspend fun getItemById(itemId: Long): ChildEntry?

    @Query("SELECT * FROM DatabaseItemWithInteractions WHERE parentEntryId = :parentEntryId")
    abstract suspend fun getItemsByParentEntryId(parentEntryId: String): MutableList<ChildEntry>

    @Query("SELECT * FROM DatabaseItemWithInteractions")
    abstract suspend fun getAllItems(): MutableList<ChildEntry>
}
