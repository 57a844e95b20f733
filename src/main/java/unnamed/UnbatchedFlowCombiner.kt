/*
 * Combines values from two sources, indexed 0 and 1, calling send with the latest pair once both
 * have a value and again on each later value, tagging which source triggered it.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UnbatchedFlowCombiner<T1, T2>(
    private val send: suspend (T1, T2, EmitSource) -> Unit,
) {
    private val signal = CompletableDeferred<Unit>()
    private val lock = Mutex()
    private val latestState = arrayOf(
        CompletableDeferred<Unit>(),
        CompletableDeferred<Unit>());

    private val latestValues = Array<Any?>(2) { Sentinels.UNSET }

    suspend fun onNext(index: Int, value: Any?) {
        // The first value of each source passes at once; later values wait until a combined value has been sent.
        if (latestState[index].isCompleted) {
            signal.await()
        } else {
            latestState[index].complete(Unit)
        }
        lock.withLock {
            var firstActived = !latestValues.any { it === Sentinels.UNSET }
            latestValues[index] = value
            var secondActived = !latestValues.any { it === Sentinels.UNSET }

            if (secondActived) {
                val type = when {
                    // INITIAL only when this value filled the last unset slot; for example, source
                    // 0 sends a, then source 1 sends x, giving (a, x, INITIAL).
                    !firstActived -> EmitSource.INITIAL
                    index == 0 -> EmitSource.FIRST
                    else -> EmitSource.SECOND
                }

                @Suppress("UNCHECKED_CAST")
                send(latestValues[0] as T1, latestValues[1] as T2, type)
                // The deferred completes only once, so after the first send every later await in
                // onNext returns at once.
                signal.complete(Unit)
            }
        }
    }
}
