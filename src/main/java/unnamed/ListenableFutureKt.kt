/*
 * Turns a Deferred into a ListenableFuture through CallbackToFutureAdapter, completing the future
 * from a handler registered on the Deferred.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import unnamed.ListenableFuture
import crypto.strings.StringDecoder
import kotlinx.coroutines.Deferred

/**
 * This method gets a [ListenableFuture] object from the non-blocking [Deferred] object
 */
public fun <T> Deferred<T>.asListenableFuture(
    tag: Any? = StringDecoder.decode("PVCuWq")
): ListenableFuture<T> = CallbackToFutureAdapter.getFuture(ListenableFutureResolver(this, tag))

/**
 * Registers a CompleterCallback on this Deferred and returns the tag unchanged, which is the
 * object a resolver gives back to label the future.
 */
private fun <T> Deferred<T>.addCompleterListener(
    tag: Any?,
    completer: CallbackToFutureAdapter.Completer<T>
): Any? {
    invokeOnCompletion(CompleterCallback(
        completer = completer,
        deferred = this
    ))
    return tag
}
