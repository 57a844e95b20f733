package unnamed

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import crypto.strings.StringDecoder
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Reads returning ConversationWithDetails run in a transaction so each entry and its related rows
 * are loaded consistently. Both insert methods are not suspending and block the caller. With
 * REPLACE, a conflicting row is deleted and the new one is inserted, returning its row ID.
 */
@Dao
abstract class ConversationEntryDao : EntityDao<ConversationEntry3> {

    /** Gets all Conversation Entries from the database. */
    @Query("SELECT * FROM DatabaseConversationEntry")
    @Transaction
    abstract suspend fun getAllEntries(): List<ConversationWithDetails>

    /** Gets the conversation entry by the specified [entryId]. */
    @Query("SELECT * FROM DatabaseConversationEntry WHERE entryId = :entryId LIMIT 1")
    @Transaction
    abstract suspend fun getEntryById(entryId: String): ConversationWithDetails?

    /** Gets the conversation entry by the specified identifier [id]. */
    @Query("SELECT * FROM DatabaseConversationEntry WHERE identifier = :id LIMIT 1")
    @Transaction
    abstract suspend fun getEntryByIdentifier(id: String): ConversationEntry3?

    /** Sets the error of a [ConversationEntry] in the database.
     * If this entry does not exist, this function has no effect.
     *
     * @param entryId  ID or identifier of the entry to update.
     * @param errorMessage The error message to set.
     * @param errorCode The error code to set.
     */
    @Query("""
        UPDATE DatabaseConversationEntry SET errorMessage = :errorMessage, errorCode = :errorCode WHERE (entryId = :entryId OR identifier = :entryId)
        """)
    /**
     * The single argument is matched against both entryId and identifier. The result is the number
     * of rows changed, so it is 0 when nothing matched.
     */
    @Transaction
    abstract suspend fun updateError(entryId: String, errorMessage: String?, errorCode: Int?): Int

    /** Sets the message status of a [ConversationEntry] in the database.
     * If this entry does not exist, this function has no effect.
     *
     * @param entryId  ID or identifier of the entry to update.
     * @param status The status to set.
     */
    @TypeConverters(ConversationEntryStatusMapper::class)
    @Query("""
        UPDATE DatabaseConversationEntry SET status = :status WHERE (entryId = :entryId OR identifier = :entryId)
        AND (status = 1 OR status <= :status)
        """)
    /**
     * Status only moves forward: the row is updated when its stored value is 1 or no greater than
     * the new converted value. A rejected or unmatched update returns 0. Example: stored 3, new 2
     * leaves the row unchanged.
     */
    @Transaction
    abstract suspend fun updateStatus(entryId: String, status: ConversationEntryStatus): Int

    /** Stores a message into the local database.
     *
     * @param entry the [ConversationEntry] to be added to the database.
     * @return the unique id linked to the successfully added message.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entry: ConversationEntry3): Long

    /**
     * Stores a list of messages into the local database.
     *
     * @param entries the [ConversationEntry] list to be added to the database.
     * @return a list of unique ids linked to each successfully added message.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entries: List<ConversationEntry3>): List<Long>

    /** Returns a list of conversation entries.
     *
     * This query is a one-shot, and does not subscribe to any updates.
     *
     * @param limit the max number of items to return; 0 means no limit.
     * @param conversationId the [UUID] identifier of the conversation.
     * @param timestamp the oldest or newest timestamp depending on the value of [isOlderThanTimestamp].
     * @param isOlderThanTimestamp true if this will return only items with timestamps smaller than [timestamp].
     * @return a list of ConversationEntry objects.
     */
    @Query("""
            
            SELECT * FROM DatabaseConversationEntry
            WHERE conversationId = :conversationId
                AND CASE WHEN :isOlderThanTimestamp THEN timestamp < :timestamp
                    ELSE timestamp > :timestamp END
            ORDER BY timestamp DESC
        
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END
        """)
    /**
     * In SQLite, LIMIT -1 means no limit, so limit 0 returns every match. Entries whose timestamp
     * equals the argument are excluded in both directions. Results are always newest first.
     * Example: timestamp 1000 with isOlderThanTimestamp true returns entries up to 999,
     * descending.
     */
    @Transaction
    abstract suspend fun queryConversationEntries(
        limit: Int,
        conversationId: UUID,
        timestamp: Long,
        isOlderThanTimestamp: Boolean = true,
    ): List<ConversationWithDetails>

    /** Return a list of conversation entries.
     *
     * This query is a live database API that will output the results in a flow.
     * This will continuously subscribe to updates to the table.
     *
     * @param limit the max number of items to return; 0 means no limit.
     * @param conversationId the [UUID] identifier of the conversation.
     * @param timestamp the oldest or newest timestamp depending on the value of [isOlderThanTimestamp].
     * @param isOlderThanTimestamp true if this will return only items with timestamps smaller than [timestamp].
     * @return a live query of the conversation entries that satisfy the input parameters.
     */
    @Query("""
            
            SELECT * FROM DatabaseConversationEntry
            WHERE conversationId = :conversationId
                AND CASE WHEN :isOlderThanTimestamp THEN timestamp < :timestamp
                    ELSE timestamp > :timestamp END
            ORDER BY timestamp DESC
        
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END
        """)
    /**
     * Same filter and limit rules as queryConversationEntries. The flow re-runs the query and
     * emits the whole list again whenever the observed tables change.
     */
    @Transaction
    abstract fun observeConversationEntries(
        limit: Int,
        conversationId: UUID,
        timestamp: Long,
        isOlderThanTimestamp: Boolean = true,
    ): Flow<List<ConversationWithDetails>>

    /**
     * This query produces a paging source of conversation entries for a given conversation id, timestamp, and
     * query direction.
     *
     * @param conversationId the identifier of the conversation the paging source is being created for.
     * @param timestamp A timestamp of the oldest (smallest) or newest (largest) (depending on the value of [isOlderThanTimestamp]) ConversationEntry being
     *                  retrieved.
     * @param isOlderThanTimestamp when set to true, this query will retrieve conversation entries with timestamps smaller than those of [timestamp].
     */
    @Query("""
            SELECT * FROM DatabaseConversationEntry
            WHERE conversationId = :conversationId
                AND CASE WHEN :isOlderThanTimestamp THEN timestamp < :timestamp
                    ELSE timestamp > :timestamp END
            ORDER BY timestamp DESC
        """)
    /**
     * With the defaults (Long.MAX_VALUE, older), this pages through every entry of the
     * conversation except one stamped exactly Long.MAX_VALUE, newest first.
     */
    @Transaction
    abstract fun pagingConversationEntries(
        conversationId: UUID,
        timestamp: Long = Long.MAX_VALUE,
        isOlderThanTimestamp: Boolean = true,
    ): PagingSource<Int, ConversationWithDetails>

    
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("PVCV27")
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode("PVCV2v")

    }
}
