/*
 * Runs queued messages one at a time in a single consumer coroutine launched in the given scope.
 * The consumer starts when the pending count leaves zero and ends when the count returns to zero.
 * When the scope's job completes, the channel closes and leftover messages go to the undelivered
 * handler.
 */
package unnamed

import crypto.strings.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * A simple message actor backed by an unlimited [Channel].
 *
 * @property consumeMessage message consume entrance.
 */
class SimpleMessageActor<T : Any>(
  private val scope: CoroutineScope,
  onComplete: Function1<Throwable?, Unit>,
  onUndeliveredElement: Function2<T, Throwable?, Unit>,
  private val consumeMessage: suspend (T) -> Unit,
) {

  private val channel: Channel<T> = Channel(Channel.UNLIMITED)
  private val pendingCount = AtomicInteger()
  init {
    val job = scope.coroutineContext[Job]
    job?.invokeOnCompletion { throwable ->
      onComplete(throwable)
      channel.close(cause = throwable)
      // Drains the messages that were queued but never consumed, passing each one with the
      // completion cause.
      while (true) {
        val pendingMsg = channel.tryReceive().getOrNull() ?: break
        onUndeliveredElement(pendingMsg, throwable)
      }
    }
  }

  fun offer(msg: T) {
    channel.trySend(msg).also { result ->
      if (result.isClosed) {
        throw result.exceptionOrNull() ?: ClosedSendChannelException(StringDecoder.decode("PVCPaB"))
      }

      check(result.isSuccess) { StringDecoder.decode("PVCPak") }
    }
    // Only the offer that raises the count from zero launches a consumer, so three quick offers
    // give one consumer that handles all three.
    val pendingCountBefore = pendingCount.getAndIncrement()
    if (pendingCountBefore == 0) {
      scope.launch {
        check(pendingCount.get() > 0)
        while (true) {
          scope.ensureActive()
          val msg = channel.receive()
          consumeMessage(msg)
          // Stopping at zero lets the next offer start a fresh consumer.
          if (pendingCount.decrementAndGet() == 0) {
            break
          }
        }
      }
    }
  }
}
