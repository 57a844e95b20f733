/*
 * Single.defer hands back the given Single again at each subscription.
 */
package helpers

import io.reactivex.Single

/** Wraps a back-end call for the screens: errors come on the same stream as the answer. */
object RxHelper {
    @JvmStatic
    fun <T> wrap(call: Single<T>): Single<T> = Single.defer { call }
}
