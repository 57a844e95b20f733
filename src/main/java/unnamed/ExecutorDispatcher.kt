/*
 * Turns a plain Executor into a coroutine dispatcher that also handles delays. Dispatch runs
 * blocks on the executor. If the executor rejects a block, the coroutine context is cancelled and
 * the block runs on the Unconfined dispatcher instead. Delays and timeouts use the executor's own
 * scheduler only when it is a ScheduledExecutorService. Otherwise, or when scheduling is rejected,
 * they are handed to DefaultExecutor.
 */
package unnamed

import app.crypto.StringDecoder
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ExecutorDispatcher(private val executor: Executor) : DispatcherBase(), Delay {

    init {
        ExecutorCompat.trySetRemoveOnCancelPolicy(executor)
    }

    override fun scheduleOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContextHolder): DisposableTimer {
        val scheduledExecutor = executor as? ScheduledExecutorService
        val handle = scheduledExecutor?.let { exec -> scheduleOnService(exec, block, context, timeMillis) }
        // A null handle means either that the executor cannot schedule or that scheduling was
        // rejected; in both cases DefaultExecutor takes the timeout.
        if (handle != null) {
            return FutureHandle(handle)
        } else {
            return DefaultExecutor.scheduleInvokeOnTimeout(timeMillis, block)
        }
    }

    override fun dispatch(context: CoroutineContextHolder, block: Runnable) {
        try {
            // When a tracer is set, the wrapped block is submitted, but the fallback below runs
            // the original block.
            val tracedBlock = TaskTracerHolder.tracer?.wrap(block) ?: block
            executor.execute(tracedBlock)
        } catch (e: RejectedExecutionException) {
            TaskTracerHolder.tracer?.onReject()
            handleRejection(context, e)
            // Runs only after handleRejection has cancelled the context, so the block still runs
            // but sees a cancelled context.
            CoroutineDispatchers.Unconfined.dispatch(context, block)
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation<in kotlin.Unit>) {
        val scheduledExecutor = executor as? ScheduledExecutorService
        val handle = scheduledExecutor?.let { exec ->
            scheduleOnService(exec, ResumeTask(this, continuation), continuation.context, timeMillis)
        }
        if (handle != null) {
            // Cancelling the continuation disposes of the scheduled future.
            continuation.disposeOnCancellation(FutureDisposable(handle))
        } else {
            DefaultExecutor.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    /**
     * Only an ExecutorService is shut down; any other executor is left running.
     */
    override fun close() {
        val serviceExecutor = executor as? ExecutorService
        serviceExecutor?.let { it.shutdown() }
    }

    override fun equals(other: Any?): Boolean {
        // Two dispatchers are equal only when they share the very same executor instance, which
        // matches the identity hash in hashCode.
        return other is ExecutorDispatcher && (other.executor === executor)
    }

    override fun hashCode(): Int {
        return (System.identityHashCode(executor))
    }

    override fun toString(): String {
        return (executor.toString())
    }

    override fun getExecutor(): Executor {
        return (executor)
    }

    fun handleRejection(context: CoroutineContextHolder, exception: RejectedExecutionException) {
        cancel(context, ExceptionBuilder.create(
            StringDecoder.decode("PVCUAp"),
            exception)
        )
    }

    fun scheduleOnService(
        executor: ScheduledExecutorService,
        block: Runnable,
        context: CoroutineContextHolder,
        timeMillis: Long
    ): ScheduledFuture<*>? {
        try {
            // The delay is passed as milliseconds, so 1500 schedules the block 1.5 seconds ahead.
            return executor.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            handleRejection(context, e)
            // After the context is cancelled, null makes the caller fall back to DefaultExecutor.
            return null
        }
    }
}
