/*
 * Runs tasks on a pool whose core and maximum sizes are both one, so tasks run one at a time. Work
 * is queued in a BufferedQueue built from the logger, the context name and the buffer options, and
 * threads come from a factory named by that context. After each task, ExecutionLogger receives the
 * task, any error it threw and the logger. Draining the queue logs failures instead of throwing
 * them.
 */
package unnamed

import app.crypto.StringDecoder
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class LoggingThreadPoolExecutor(
    val logger: DiagnosticLog,
    executorContext: String,
    backpressureStrategy: BufferOptions
) : ThreadPoolExecutor(
    1,
    1,
    KEEP_ALIVE_MILLIS,
    TimeUnit.MILLISECONDS,
    BufferedQueue(logger, executorContext, backpressureStrategy),
    NamedThreadFactory3(executorContext)
), ExecutorMarker {

    companion object {
        const val POOL_SIZE = 1
        /**
         * Five seconds in milliseconds, 5000, which matches the MILLISECONDS unit passed to the
         * constructor.
         */
        val KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(5)
    }

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        // The superclass hook runs first, then the task and its outcome are logged.
        super.afterExecute(r, t)
        ExecutionLogger.log(r, t, logger)
    }

    fun logException(e: RuntimeException) {
        logger.log(
            DiagnosticLog.Severity.ERROR,
            listOf(DiagnosticLog.Category.MAINTAINER, DiagnosticLog.Category.TELEMETRY),
            DefaultExecutorMessage,
            e
        )
    }

    /**
     * Catches the four exception types that BlockingQueue.drainTo declares. Each one is logged as
     * an ERROR to the maintainer and telemetry categories and is not rethrown.
     */
    fun drainTo(destination: MutableCollection<Runnable>) {
        try {
            getQueue().drainTo(destination)
        } catch (e: IllegalArgumentException) {
            logException(e)
        } catch (e: NullPointerException) {
            logException(e)
        } catch (e: UnsupportedOperationException) {
            logException(e)
        } catch (e: ClassCastException) {
            logException(e)
        }
    }

    /**
     * Supplies the log message lazily as a function; invoke and message return different decoded
     * strings.
     */
    object DefaultExecutorMessage : () -> String {
        override fun invoke(): String = StringDecoder.decode("PVCnWc")
        fun message(): String = StringDecoder.decode("PVCnWt")
    }
}
