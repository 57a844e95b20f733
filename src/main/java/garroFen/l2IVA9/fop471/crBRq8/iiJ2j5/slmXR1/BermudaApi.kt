/*
 * Declares one Retrofit GET that fetches a session key, returned as a Single wrapping the raw
 * Response.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response
import retrofit2.http.GET

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.BermudaServiceResponse

import unnamed.Single

/**
 * Retrofit API interface for bermuda backend data.
 */
interface BermudaApi {

    @GET("bermuda-service/v1/sessionkey")
    fun getSessionKey(): Single<Response<BermudaServiceResponse>>
}
