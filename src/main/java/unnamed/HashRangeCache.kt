package unnamed

/**
 * Cache of entries addressed by a hash and queried over a from/to range.
 */
interface HashRangeCache {

    /**
     * Returns entries for one hash between from and to.
     */
    fun getRange(hash: Long, from: Long, to: Long): CacheRange

    fun countRange(hash: Long, from: Long, to: Long): Int

    /**
     * Checks whether the entry for hash is stale at the given millisecond timestamp.
     */
    fun isExpired(hash: Long, timestampMS: Long): Boolean
}
