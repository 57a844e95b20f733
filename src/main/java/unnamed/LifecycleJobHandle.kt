/*
 * Binds a Job to a Lifecycle: start adds this as an observer, the lifecycle's destroy then cancels
 * the job through dispose, and reset removes the observer without cancelling.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class LifecycleJobHandle(
    private val lifecycle: Lifecycle,
    private val job: Job
) : LifecycleAwareCoroutineScope, DefaultLifecycleObserver {

    override suspend fun awaitReady() {
        LifecycleWaiter.await(lifecycle)
    }

    override fun dispose() {
        job.cancel()
    }

    override fun reset() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dispose()
    }

    override fun start() {
        lifecycle.addObserver(this)
    }

}
