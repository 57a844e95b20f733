/*
 * Adapts a future's completion callback into a BiFunction that resumes a coroutine continuation,
 * with either a success or a failure.
 */
package unnamed

import java.util.concurrent.CompletionException
import java.util.function.BiFunction

import kotlin.coroutines.Continuation

class FutureContinuationResumer<T>(
    @Volatile
    @JvmField
    var cont: Continuation<T>?
) : BiFunction<T?, Throwable?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(result: T?, exception: Throwable?) {
        // When cont is null the callback does nothing; the field is volatile, so a null written by
        // another thread is seen here.
        val cont = cont ?: return
        if (exception == null) {
            cont.resumeWith(Result.success(result as T))
        } else {
            // A CompletionException is unwrapped to its cause so the coroutine sees the underlying
            // exception; if it has no cause, the wrapper itself is used.
            val cause =
                if (exception is CompletionException)
                    exception.cause ?: exception
                else
                    exception
            cont.resumeWith(Result.failure(cause))
        }
    }
}
