/*
 * Loads a company's users; the Completable signals only completion or an error.
 */
package unnamed

import io.reactivex.Completable

/**
 * The company's users, loaded after the login.
 */
interface UserRepository {
    fun fetchUsers(companyId: Int): Completable
}
