/*
 * Returns a Completable that refreshes the given company's products, with the naUser flag passed
 * along.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * The products that the signed-in user's company books.
 */
interface CompanyProductsRepository {
    fun refreshCompanyProducts(companyId: Int, naUser: Boolean): Completable
}
