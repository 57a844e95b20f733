/*
 * Room DAO for participant cross-reference rows; it adds two suspend queries to whatever TokenDao
 * supplies for the same entity type.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query

@Dao
internal abstract class ConversationParticipantDao : TokenDao<DatabaseConversationEntryParticipantCrossRef>() {
    @Query("SELECT * FROM DatabaseConversationEntryParticipantCrossRef")
    abstract suspend fun getAllParticipants(): List<DatabaseConversationEntryParticipantCrossRef>

    /**
     * Returns null when no row has this entryId; if several rows match, Room returns only the
     * first.
     */
    @Query("SELECT * FROM DatabaseConversationEntryParticipantCrossRef WHERE entryId = :entryId")
    abstract suspend fun getParticipantByEntryId(entryId: String): DatabaseConversationEntryParticipantCrossRef?
}
