/*
 * Declares the Retrofit call that fetches a Bermuda session key as a Single.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.BermudaServiceResponse
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Single

interface BermudaApi {
    // Retrieve sessionKey for Bermuda Service
    @GET("bermuda-service/v1/sessionkey")
    fun getSessionKey(): Single<Response<BermudaServiceResponse>>
}
