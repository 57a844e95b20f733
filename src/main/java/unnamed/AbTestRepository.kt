/*
 * One call fetches the A/B tests again; the Completable reports completion or error.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * The A/B tests of the signed-in user.
 */
interface AbTestRepository {
    fun refreshAbTests(): Completable
}
