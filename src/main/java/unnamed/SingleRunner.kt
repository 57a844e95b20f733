package unnamed

import util.crypto.StringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A scoped Runner. If multiple requests to run a block are made, it will cancel the previous request including the
 * operation within it. See [runInIsolation] for more information.
 */
class SingleRunner(
    cancelPreviousInEqualPriority: Boolean = true,
) {

    /**
     * Holds the one recorded job and its priority. The mutex serialises enqueueing and finishing,
     * so a check and the replacement that follows it cannot interleave.
     */
    private class Holder(
        private val runner: SingleRunner,
        private val cancelPreviousInEqualPriority: Boolean,
    ) {
        private val mutex = Mutex()

        private var job: Job? = null
        private var priority: Int = 0

        // Only resets if the job is the same
        suspend fun onFinish(job: Job) = mutex.withLock {
            // A newer job may already have replaced this one. Clearing only on a match keeps that
            // newer job recorded.
            if (job == this.job) {
                this.job = null
            }
        }

        suspend fun tryEnqueue(priority: Int, job: Job): Boolean = mutex.withLock {
            // If there's an active job
            val previousJob = this.job
            if (previousJob != null && previousJob.isActive) {
                // If they're equal priority and we don't want to cancel equal priority or if the one
                // in queue is of higher priority, do not enqueue
                if (this.priority >= priority && (this.priority != priority || !cancelPreviousInEqualPriority)) {
                    return@withLock false
                }
            }
            previousJob?.cancel(RunnerCancellationException(runner))
            // Waits for the cancelled job to complete before recording the new one, so two blocks
            // never run side by side.
            previousJob?.join()
            this.job = job
            this.priority = priority
            return@withLock true
        }
    }

    /**
     * Carries its runner so a caller can tell this runner's cancellations apart from another
     * runner's.
     */
    private class RunnerCancellationException(
        val runner: SingleRunner,
    ) : CancellationException(StringDecoder.decode("PVCUDt"))

    companion object {
        const val DEFAULT_PRIORITY = 0
    }

    private val holder = Holder(this, cancelPreviousInEqualPriority)

    /**
     * Execute a block in isolation.
     * If multiple SingleRunner requests are made, the previous one will be cancelled,
     * and the new one will execute. Meanwhile, any new request will also cancel this current one.
     *
     * @param priority the priority of the new job executed in relation to other jobs previously enqueued.
     * If the previous job has higher priority, we will not cancel it or run the new one.
     */
    suspend fun runInIsolation(priority: Int = DEFAULT_PRIORITY, block: suspend () -> Unit) {
        // If we were cancelled, then there should be no exception thrown
        try {
            // Each call gets its own child Job. Cancelling it stops this block without cancelling
            // the caller's job.
            coroutineScope {

                // Take the current one
                val myJob = coroutineContext[Job]
                    ?: throw IllegalStateException(StringDecoder.decode("PVCSu8"))

                // A rejected request returns without running the block.
                if (!holder.tryEnqueue(priority, myJob)) {
                    return@coroutineScope
                }

                try {
                    block() // This will suspend, allowing another run to cancel this one or cancel it externally
                } catch (e: Throwable) {
                    // Notify we are stopping the queued job
                    holder.onFinish(myJob)
                    // The record is cleared on failure or cancellation too. The error is then
                    // passed on unchanged.
                    throw e
                }

                // Notify we are stopping the queued job
                holder.onFinish(myJob)
            }
        } catch (e: RunnerCancellationException) {
            // If we were cancelled by a runner that isn't this, throw that exception
            if (e.runner != this) {
                // Cancellation by this runner ends quietly and the caller returns normally. Any
                // other runner's cancellation propagates.
                throw e
            }
        }
    }

}
