/*
 * Gives RxJava's IO scheduler; background and io return the same one.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object SchedulerProvider {
    @JvmStatic
    fun background(): Scheduler = Schedulers.io()

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()
}
