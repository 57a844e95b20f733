/*
 * Refreshes the product's base URLs as an RxJava 3 Completable.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * The base URLs of the signed-in user's product.
 */
interface BaseUrlsRepository {
    fun refreshBaseUrls(): Completable
}
