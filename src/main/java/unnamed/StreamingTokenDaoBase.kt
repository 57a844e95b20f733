package unnamed

import androidx.room.Dao
import androidx.room.Query

/**
 * Room DAO for streaming tokens, looked up by the message they target.
 */
@Dao
internal abstract class StreamingTokenDaoBase : TokenDao<StreamingToken2>() {

    /**
     * Room returns an empty list, not null, when no token targets the identifier.
     */
    @Query("SELECT * FROM DatabaseStreamingToken WHERE targetMessageIdentifier = :identifier")
    abstract fun findByTargetMessageIdentifier(identifier: String): List<StreamingToken2>
}
