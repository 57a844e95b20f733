/*
 * Coroutine continuation with an empty context whose resumeWith ignores every result, so resuming
 * it has no effect.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyContinuation : Continuation<Any?> {
    val EMPTY_CONTEXT: CoroutineContext = EmptyCoroutineContext

    override val context: CoroutineContext get() = EMPTY_CONTEXT

    override fun resumeWith(result: Result<Any?>) {
    }
}
