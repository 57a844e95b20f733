/*
 * One operation whose Completable reports only the success or failure of the refresh.
 */
package unnamed

import io.reactivex.Completable

/**
 * The stored session, refreshed after the login.
 */
interface SessionStorage {
    fun refresh(): Completable
}
