/*
 * Passes a coroutine continuation through unchanged, or hands it to releaseCompletion.
 */
package unnamed

import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
inline fun <T> asContinuation(completion: Continuation<T>): Continuation<T> = completion

fun <T> completeWithUnit(completion: Continuation<T>) {
    releaseCompletion(completion)
}
