/*
 * Adapts a ValueConsumer to a coroutine Continuation, using its inherited AtomicBoolean so only
 * the first accepted value resumes it.
 */
package unnamed

import runtime.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnceConsumer2<T : Any>(
    private val continuation: Continuation<T>
) : ValueConsumer<T>, AtomicBoolean(false) {

    override fun accept(value: T & Any) {
        // Later or concurrent calls lose the compareAndSet and are dropped.
        if (compareAndSet(false, true)) {
            continuation.resume(value)
        }
    }

    override fun toString() = "${StringDecoder.decode("PVCBN1")}${get()})"
}
