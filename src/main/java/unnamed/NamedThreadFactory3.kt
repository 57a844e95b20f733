/*
 * ThreadFactory that makes normal-priority, non-daemon threads. Each name joins two fixed decoded
 * pieces, the context string and a counter.
 */
package unnamed

import crypto.strings.StringDecoder
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

public class NamedThreadFactory3(private val newThreadContext: String) : ThreadFactory {
    private val threadCounter = AtomicInteger(1)

    override fun newThread(r: Runnable?): Thread {
        // getAndIncrement is atomic, so concurrent calls get distinct numbers: 1, then 2, and so
        // on.
        val threadNumber = threadCounter.getAndIncrement()
        val threadName = buildString {
            append(StringDecoder.decode("PVCUYL"))
            append(newThreadContext)
            append(StringDecoder.decode("PVCUYW"))
            append(threadNumber)
        }
        return Thread(r, threadName).apply {
            // Set explicitly because a new Thread otherwise inherits priority and daemon status
            // from the thread that creates it.
            priority = Thread.NORM_PRIORITY
            isDaemon = false
        }
    }
}
