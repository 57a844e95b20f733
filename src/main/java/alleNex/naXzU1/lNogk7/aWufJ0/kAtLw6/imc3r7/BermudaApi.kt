/*
 * Declares the Retrofit GET that fetches a session key, which BermudaService calls after a session
 * exists.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.BermudaServiceResponse

import retrofit2.Response
import retrofit2.http.GET

import unnamed.EventObservable

interface BermudaApi {

    @GET("bermuda-service/v1/sessionkey")
    fun getSessionKey(): EventObservable<Response<BermudaServiceResponse>>
}
