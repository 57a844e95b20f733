/*
 * Exposes RxJava's computation scheduler as a Java field and its I/O scheduler as a static call.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * RxJava's background schedulers.
 */
object WorkSchedulers {
    @JvmField
    val computation: Scheduler = Schedulers.computation()

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()
}
