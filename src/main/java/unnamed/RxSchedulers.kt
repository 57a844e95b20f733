/*
 * Puts a Single's work on the IO scheduler and its result on the Android main thread, for callers
 * in Java and in Kotlin alike.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    /** The work runs on the IO scheduler and its result comes back on the main thread. */
    @JvmStatic
    fun <T> applyThreading(single: Single<T>): Single<T> =
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
