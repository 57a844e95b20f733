/*
 * Fetches the company by id as a Completable, with the user's isNAUser flag passed along.
 */
package unnamed

import io.reactivex.Completable

/**
 * The traveller's company, loaded after the login.
 */
interface CompanyRepository {
    fun fetchCompany(companyId: Int, isNAUser: Boolean): Completable
}
