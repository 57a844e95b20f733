/*
 * The Completable completes or errors once the profile fetch ends, and carries no value.
 */
package unnamed

import io.reactivex.Completable

/**
 * The traveller's profile, loaded after the login.
 */
interface ProfileRepository {
    fun fetchProfile(): Completable
}
