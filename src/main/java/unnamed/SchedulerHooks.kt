/*
 * Applies RxJava's plugin hook for computation schedulers; with no handler set, the scheduler
 * comes back unchanged.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins

/**
 * RxJava's scheduler hooks.
 */
object SchedulerHooks {
    @JvmStatic
    fun onComputation(scheduler: Scheduler): Scheduler = RxJavaPlugins.onComputationScheduler(scheduler)
}
