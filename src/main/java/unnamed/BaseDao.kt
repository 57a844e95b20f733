package unnamed

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import crypto.strings.StringDecoder
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Provides a base implementation for the conversation data access object (DAO).
 *
 * This abstract class extends [TokenDao] parameterized with [ConversationEntity],
 * and provides common functionality for managing conversations in the database, including
 * querying, updates, deletion, and pagination support.
 *
 * @see TokenDao
 * @see ConversationEntity
 */
@Dao
public abstract class BaseDao : TokenDao<ConversationEntity>() {

  /**
   * Queries conversations from the database with optional filtering and ordering.
   *
   * This method supports filtering by creation timestamp and conversation ID, ordering by either
   * activity timestamp or creation timestamp, and limiting the number of results.
   *
   * @param limit Maximum number of conversations to return. If 0, returns all matching conversations.
   * @param conversationId Optional UUID to filter for a specific conversation.
   * @param timestamp Timestamp used for filtering conversations. Defaults to [Long.MAX_VALUE].
   * @param orderByActivityDescending If true, orders by lastActivityTimestamp in descending order; otherwise, orders by createdAt.
   * @param isOlderThanTimestamp If true, filters for conversations created before [timestamp]; if false, filters for conversations created after [timestamp].
   * @return A list of [ConversationRecord] objects matching the query criteria.
   */
  @Transaction
  @Query(
    """
            
            SELECT * FROM DatabaseConversation
            WHERE
                CASE WHEN :isOlderThanTimestamp THEN IFNULL(createdAt, 0) < :timestamp
                    ELSE IFNULL(createdAt, 0) > :timestamp END
                AND CASE WHEN :conversationId IS NOT NULL THEN identifier = :conversationId
                    ELSE identifier = identifier END
            ORDER BY
                CASE WHEN :orderByActivityDescending THEN lastActivityTimestamp END DESC,
                createdAt DESC
        
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END
        """
  )
  /**
   * A null createdAt counts as 0. With the defaults every row passes the time filter. With
   * isOlderThanTimestamp false, such rows pass only for a negative timestamp. A null
   * conversationId leaves the identifier test matching every row whose identifier is non-null.
   * When orderByActivityDescending is false the CASE yields NULL for every row, so only createdAt
   * DESC orders them, and SQLite puts NULL createdAt last. SQLite reads a negative LIMIT as no
   * limit, so limit 0 (mapped to -1) or any negative limit returns every match.
   */
  public abstract suspend fun queryConversations(
    limit: Int,
    conversationId: UUID? = null,
    timestamp: Long = Long.MAX_VALUE,
    orderByActivityDescending: Boolean = false,
    isOlderThanTimestamp: Boolean = true,
  ): List<ConversationRecord>

  /**
   * Observes the conversations table for changes and emits the list of conversations
   * that match the provided query parameters as a [Flow]. This allows the UI to react
   * to real-time updates in the conversations dataset.
   *
   * @param limit Maximum number of records to return. If 0, returns all matching records.
   * @param conversationId Optional filter for a specific conversation by UUID.
   * @param timestamp Timestamp used for filtering conversations. Defaults to [Long.MAX_VALUE].
   * @param orderByActivityDescending If true, sorts by lastActivityTimestamp descending.
   * @param isOlderThanTimestamp If true, filters for conversations created before [timestamp]; if false, filters for conversations created after [timestamp].
   * @return A [Flow] of lists containing matching [ConversationRecord] objects.
   */
  @Transaction
  @Query(
    """
            
            SELECT * FROM DatabaseConversation
            WHERE
                CASE WHEN :isOlderThanTimestamp THEN IFNULL(createdAt, 0) < :timestamp
                    ELSE IFNULL(createdAt, 0) > :timestamp END
                AND CASE WHEN :conversationId IS NOT NULL THEN identifier = :conversationId
                    ELSE identifier = identifier END
            ORDER BY
                CASE WHEN :orderByActivityDescending THEN lastActivityTimestamp END DESC,
                createdAt DESC
        
            LIMIT CASE WHEN :limit = 0 THEN -1
                ELSE :limit END
        """
  )
  /**
   * This uses the same SQL as queryConversations, so both must be edited together. Room re-runs
   * the query and emits a new list whenever the observed tables change.
   */
  public abstract fun observeConversations(
    limit: Int,
    conversationId: UUID? = null,
    timestamp: Long = Long.MAX_VALUE,
    orderByActivityDescending: Boolean = false,
    isOlderThanTimestamp: Boolean = true,
  ): Flow<List<ConversationRecord>>

  /**
   * Provides a [PagingSource] for conversations based on specified query conditions.
   *
   * This method allows paged loading of conversation records, with filters for timestamp, conversation ID,
   * activity ordering, and direction.
   *
   * @param conversationId Optional UUID to filter for a specific conversation.
   * @param timestamp Timestamp for filtering conversations. Defaults to [Long.MAX_VALUE].
   * @param orderByActivityDescending Whether to order by last activity timestamp in descending order.
   * @param isOlderThanTimestamp If true, filters conversations created before [timestamp].
   * @return A [PagingSource] for paged loading of conversations.
   */
  @Transaction
  @Query(
    """
            SELECT * FROM DatabaseConversation
            WHERE
                CASE WHEN :isOlderThanTimestamp THEN IFNULL(createdAt, 0) < :timestamp
                    ELSE IFNULL(createdAt, 0) > :timestamp END
                AND CASE WHEN :conversationId IS NOT NULL THEN identifier = :conversationId
                    ELSE identifier = identifier END
            ORDER BY
                CASE WHEN :orderByActivityDescending THEN lastActivityTimestamp END DESC,
                createdAt DESC
        """
  )
  /**
   * This has the same filter and order as queryConversations but no LIMIT, because Room's
   * PagingSource adds its own LIMIT and OFFSET for each page. Rows inserted ahead of the current
   * offset shift the later pages.
   */
  public abstract fun conversationPagingSource(
    conversationId: UUID? = null,
    timestamp: Long = Long.MAX_VALUE,
    orderByActivityDescending: Boolean = false,
    isOlderThanTimestamp: Boolean = true,
  ): PagingSource<Int, ConversationRecord>

  /**
   * Deletes a conversation with the specified UUID and returns the number of rows affected.
   *
   * @param conversationId The UUID of the conversation to delete.
   * @return The number of rows deleted.
   */
  @Query("DELETE FROM DatabaseConversation WHERE identifier = :conversationId")
  public abstract suspend fun deleteConversation(conversationId: UUID): Int

  /**
   * Retrieves a [ConversationRecord] from the database by its unique identifier.
   *
   * @param conversationId The [UUID] of the conversation to retrieve.
   * @return The [ConversationRecord] matching the given ID, or `null` if not found.
   */
  @Transaction
  @Query("SELECT * FROM DatabaseConversation WHERE identifier = :conversationId LIMIT 1")
  public abstract suspend fun getConversationById(conversationId: UUID): ConversationRecord?

  /**
   * Deletes all conversations associated with a specific developer name.
   *
   * @param developerName The developer name whose conversations should be deleted.
   * @return The number of conversations deleted.
   */
  @Query("DELETE FROM DatabaseConversation WHERE developerName = :developerName")
  public abstract suspend fun deleteByDeveloperName(developerName: String): Int

  /**
   * Updates the `lastActivityTimestamp` of a conversation.
   *
   * The stored value is only replaced when it is older than [lastActivityTimestamp].
   *
   * @param conversationId The UUID of the conversation to update.
   * @param lastActivityTimestamp The new activity timestamp.
   * @return number of rows affected.
   */
  @Transaction
  @Query(
    """
        UPDATE DatabaseConversation SET lastActivityTimestamp = :lastActivityTimestamp
        WHERE identifier = :conversationId AND lastActivityTimestamp < :lastActivityTimestamp
    """
  )
  /**
   * The strict comparison keeps the stored value from moving backwards. An equal or older
   * timestamp updates nothing and returns 0, and so does a stored NULL, so 0 does not mean the
   * conversation is missing. Example: with 1000 stored, passing 1000 returns 0 and passing 1001
   * returns 1.
   */
  public abstract suspend fun updateLastActivity(
    conversationId: UUID,
    lastActivityTimestamp: Long
  ): Int

  /**
   * Updates the inbound high watermark for a conversation.
   *
   * @return Number of rows updated.
   */
  @Update(entity = ConversationEntity::class)
  public abstract suspend fun updateInboundHighWatermark(
      conversationInboundHighWatermarkUpdate: ConversationInboundHighWatermarkUpdate,
  ): Int

  /**
   * Updates the outbound high watermark for a conversation.
   *
   * @return Number of rows updated.
   */
  @Update(entity = ConversationEntity::class)
  public abstract suspend fun updateOutboundHighWatermark(
      conversationOutboundHighWatermarkUpdate: ConversationOutboundHighWatermarkUpdate,
  ): Int

  public companion object {
    @JvmField
    internal val PRIMARY_VALUE: String = StringDecoder.decode("PVCRbw")
    @JvmField
    internal val SECONDARY_VALUE: String = StringDecoder.decode("PVCRbb")
  }
}
