/*
 * Persists a sync response's cursor, sync value and hash into a SyncCache and rebuilds a response
 * from them on request, with a sync value of zero meaning nothing is stored.
 */
package unnamed

internal class SyncResponseStore(
    private val syncResponseCache: SyncCache,
    private val deviceClock: DeviceClock
) : ResponseStore {
    /**
     * Stores the given response in the cache.
     */
    override fun store(response: SyncClient.SyncResponse) {
        // Locking on this keeps the three field writes together relative to clear().
        synchronized(this) {
            syncResponseCache.cursor = response.cursor
            syncResponseCache.sync = response.sync
            syncResponseCache.syncHash = response.syncHash
        }
    }

    /**
     * Clears the cached response.
     */
    override fun clear() {
        synchronized(this) {
            syncResponseCache.clear()
        }
    }

    /**
     * @return the cached response, or null if none is stored
     */
    override fun get(): SyncClient.SyncResponse? {
        val cursor = syncResponseCache.cursor
        val sync = syncResponseCache.sync
        val hash = syncResponseCache.syncHash

        return when {
            // The cursor and hash are ignored when sync is 0; any other value yields a response
            // stamped with deviceClock.
            sync == 0L -> null
            else -> SyncClient.SyncResponse(
                cursor = cursor,
                sync = sync,
                syncHash = hash,
                clock = deviceClock,
            )
        }
    }
}
