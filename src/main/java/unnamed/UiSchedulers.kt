/*
 * Gives RxJava callers, Java ones included, Android's main-thread scheduler through one static
 * call.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The main thread's scheduler.
 */
object UiSchedulers {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
