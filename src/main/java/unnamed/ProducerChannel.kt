package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * A [SendChannel] that is also a [CoroutineScope], exposing the underlying [channel]
 * and a suspending [awaitClose].
 */
public interface ProducerChannel<in T> : CoroutineScope, SendChannel<T> {
    /**
     * The channel that sends are forwarded to, exposed alongside this scope.
     */
    public val channel: SendChannel<T>

    /**
     * Suspends until closed, then runs block.
     */
    public suspend fun awaitClose(block: () -> Unit): Unit
}
