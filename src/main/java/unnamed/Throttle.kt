package unnamed

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Class capable of returning a throttled [Deferred] for some target [suspend] unit of work
 *
 * @param T Value type for [destinationFunction] param
 * @param R Value type for [destinationFunction] result
 * @param startInterval Amount of time [ms] to wait before executing (null = no wait)
 * @param endInterval Amount of time [ms] to wait after executing before returning (null = no wait)
 * @param latestParamProvider Used to allow for custom methods like latest() to keep track of call params
 * @param destinationFunction Actual target [suspend] [Result] to execute after [startInterval]
 */
sealed class Throttle<T, R>(
    val startInterval: Long?,
    val endInterval: Long?,
    private val latestParamProvider: ((T) -> T)?,
    val destinationFunction: suspend (T) -> Result<R>
) {

    var job: Job? = null
        set(value) {
            field = value
        }

    /**
     * Overwritten on every call, even a dropped one, so a running job picks up the newest value
     * when it reaches destinationFunction.
     */
    private var lastParam: T? = null

    /**
     * Executes with wait period, as if [launch]ed from a coroutine scope. Optional conveinent [launch] method exists
     */
    open suspend fun async(param: T): Result<R> {
        return executeIfIdle(param) {
            coroutineScope {
                val deferred = async { throttleExecute(param) }
                // Stored before awaiting, so calls that arrive while this one is running see a
                // busy job.
                job = deferred
                deferred.await()
            }
        }
    }

    /**
     * Launch execution asynchously from a [CoroutineScope].
     */
    open fun launch(scope: CoroutineScope, param: T) {
        invokeIfIdle(param) {
            job = wrapJob(scope.launch { throttleExecute(param) })
        }
    }

    /**
     * Cancel job without executing or waiting, if possible
     */
    @Synchronized
    fun cancel() {
        job?.cancel()
        job = null
    }

    /**
     * Execute [block] only if we have no current job or the current job has completed execution,
     * otherwise returns [Result.Empty]
     * Always sets [lastParam] in case async execution requires it later
     */
    suspend fun executeIfIdle(param: T, block: suspend (T) -> Result<R>): Result<R> {
        // Only the latest throttle has a provider; for the others this resets lastParam to null,
        // and the call's own param is used.
        lastParam = latestParamProvider?.invoke(param)
        // A completed job counts as idle, so Result.Empty is returned only while earlier work,
        // including any endInterval wait, is still active.
        return if ((job == null || job?.isCompleted == true)) {
            block.invoke(param)
        } else Result.Empty
    }

    fun invokeIfIdle(param: T, block: (T) -> Unit) {
        lastParam = latestParamProvider?.invoke(param)
        if (job == null || job?.isCompleted == true) block.invoke(param)
    }

    /**
     * Inner workings execute with throttling logic
     */
    private suspend fun throttleExecute(param: T): Result<R> {
        // delay is cancellable, so cancelling during startInterval stops destinationFunction from
        // running at all.
        startInterval?.let { delay(it) }
        // Example with interval 1000: a at t=0 starts; b at t=500 returns Empty but sets
        // lastParam; at t=1000 destinationFunction receives b.
        val result: Result<R> = destinationFunction(lastParam ?: param)
        // Keeps the job active after the result is ready, so calls during this wait are dropped.
        endInterval?.let { delay(it) }
        return result
    }

    companion object {
        private const val DEFAULT_INTERVAL = 1000L

        /**
         * Create a [leading] throttle
         */
        fun <T : Any, R : Any> leading(interval: Long = DEFAULT_INTERVAL, destinationFunction: suspend (T) -> Result<R>): Throttle<T, R> {
            // Leading uses startInterval only, trailing endInterval only, and latest adds
            // startInterval with an identity provider.
            return ThrottleLeading(interval, destinationFunction)
        }

        /**
         * Create a [trailing] throttle
         */
        fun <T : Any, R : Any> trailing(interval: Long = DEFAULT_INTERVAL, destinationFunction: suspend (T) -> Result<R>): Throttle<T, R> {
            return ThrottleTrailing(interval, destinationFunction)
        }

        /**
         * Create a [latest] throttle
         */
        fun <T : Any, R : Any> latest(interval: Long = DEFAULT_INTERVAL, destinationFunction: suspend (T) -> Result<R>): Throttle<T, R> {
            return ThrottleLatest(interval, destinationFunction)
        }
    }

    /**
     * Leading implementation
     * Waits interval before executing
     * Cancels any current [Job] before executing
     */
    private class ThrottleLeading<T : Any, R : Any>(interval: Long, destinationFunction: suspend (T) -> Result<R>) : Throttle<T, R>(interval, null, null, destinationFunction) {
        override suspend fun async(param: T): Result<R> {
            // The cancelled job is cleared here, so the idle check in super lets this call run.
            cancel()
            return super.async(param)
        }

        override fun launch(scope: CoroutineScope, param: T) {
            cancel()
            super.launch(scope, param)
        }
    }

    /**
     * Trailing implementation
     * Executes immediately
     * Waits interval to return
     */
    private class ThrottleTrailing<T : Any, R : Any>(interval: Long, destinationFunction: suspend (T) -> Result<R>) : Throttle<T, R>(null, interval, null, destinationFunction)

    /**
     * Latest implementation
     * Waits interval before executing
     * Does NOT wait for interval to return
     * Wraps call params to allow for only the latest to execute
     */
    private class ThrottleLatest<T : Any, R : Any>(interval: Long, destinationFunction: suspend (T) -> Result<R>) : Throttle<T, R>(interval, null, { it }, destinationFunction) {
        private var latestParam: T? = null

        override suspend fun async(param: T): Result<R> {
            latestParam = param
            return super.async(param)
        }

        override fun launch(scope: CoroutineScope, param: T) {
            latestParam = param
            super.launch(scope, param)
        }
    }
}
