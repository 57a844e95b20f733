/*
 * Connects a Deferred's completion handler to a CallbackToFutureAdapter completer, so the future
 * ends cancelled, failed or with the coroutine's value.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

internal class CompleterCallback<T>(
    private val completer: CallbackToFutureAdapter.Completer<T>,
    private val deferred: Deferred<T>
) : (Throwable?) -> Unit {
    override fun invoke(ex: Throwable?) {
        if (ex != null) {
            if (ex is CancellationException) completer.setCancelled()
            else completer.setException(ex)
            return
        }
        // A null cause means the Deferred completed normally, so getCompleted returns its value.
        completer.set(deferred.getCompleted())
    }
}
