/*
 * Combines a coroutine scope with a send channel and also exposes that channel as sendChannel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

public interface ChannelSender<E> : CoroutineScope, SendChannel<E> {
    /**
     * The underlying send channel.
     */
    public val sendChannel: SendChannel<E>
}
