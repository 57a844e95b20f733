/*
 * Adapts a Java Consumer to a coroutine continuation and resumes it with the first accepted value
 * only. The AtomicBoolean base records whether that resume has happened.
 */
package unnamed

import androidx.annotation.RequiresApi
import crypto.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

@RequiresApi(24)
internal class ResumeOnceConsumer<T>(
    private val continuation: Continuation<T>
) : AtomicBoolean(false), Consumer<T> {

    override fun accept(value: T) {
        // compareAndSet turns a second or concurrent accept into a no-op, so the continuation is
        // never resumed twice.
        if (compareAndSet(false, true)) {
            continuation.resume(value)
        }
    }

    override fun toString(): String {
        return "${StringDecoder.decode("PVC88s")}${get()})"
    }
}
