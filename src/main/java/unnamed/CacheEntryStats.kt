package unnamed

import protection.strings.StringDecoder

/**
 * Holds usage statistics of an entry.
 *
 * @property lastTimeWasUsedInMs the last time the entry was used
 * @property eventsCount Number of times the entry was used
 */
public data class CacheEntryStats(
    val lastTimeWasUsedInMs: Long,
    val eventsCount: Long
) {
    /**
     * Combines both fields into one string between decoded fixed text pieces, for example for a
     * last-use time of 1000 ms and a count of 3.
     */
    override fun toString(): String {
        return StringDecoder.decode("PVCO8") + lastTimeWasUsedInMs +
            StringDecoder.decode("PVCOe") + eventsCount +
            StringDecoder.decode("PVCOn")
    }
}
