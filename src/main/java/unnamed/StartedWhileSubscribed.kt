/*
 * Sharing policy that keeps an upstream active while a shared flow has subscribers. It stops the
 * upstream a set time after the last subscriber leaves and clears the replay cache after a further
 * wait. Equality and hashing depend only on the two timeouts.
 */
package unnamed

import crypto.strings.StringDecoder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class StartedWhileSubscribed(
    private val stopTimeout: Long,
    private val replayExpiration: Long
) : SharingStarted {
    /**
     * Both timeouts are milliseconds passed to delay and must be zero or more; a negative value
     * throws IllegalArgumentException.
     */
    init {
        val suffix = StringDecoder.decode("PVCn5y")
        require(stopTimeout >= 0) { "${StringDecoder.decode("PVCn5p")}$stopTimeout$suffix" }
        require(replayExpiration >= 0) { "${StringDecoder.decode("PVCn5N")}$replayExpiration$suffix" }
    }

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = subscriptionCount
        .transformLatest { count ->
            if (count > 0) {
                emit(SharingCommand.START)
            } else {
                // transformLatest cancels this wait when the count changes, so a subscriber
                // returning within stopTimeout yields START, which distinctUntilChanged drops
                // after the earlier START.
                delay(stopTimeout)
                // With replayExpiration 0 the plain STOP is skipped, and the cache reset follows
                // right after stopTimeout.
                if (replayExpiration > 0) {
                    emit(SharingCommand.STOP)
                    delay(replayExpiration)
                }
                emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            }
        }
        .dropWhile { it != SharingCommand.START } // don't emit any STOP/RESET_BUFFER to start with, only START
        .distinctUntilChanged()

    override fun equals(other: Any?): Boolean =
        other is StartedWhileSubscribed &&
            stopTimeout == other.stopTimeout &&
            replayExpiration == other.replayExpiration

    override fun hashCode(): Int = 31 * stopTimeout.hashCode() + replayExpiration.hashCode()

    override fun toString(): String {
        val params = buildList(2) {
            val ms = StringDecoder.decode("PVCn50")
            if (stopTimeout > 0) add("${StringDecoder.decode("PVCn56")}$stopTimeout$ms")
            // The text leaves out a replayExpiration of Long.MAX_VALUE and a stopTimeout of 0.
            if (replayExpiration < Long.MAX_VALUE) add("${StringDecoder.decode("PVCn5r")}$replayExpiration$ms")
        }
        return "${StringDecoder.decode("PVCn5D")}${params.joinToString()})"
    }
}
