/*
 * Declares one Retrofit GET that fetches a session key response, relative to the client's base
 * URL.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import kb.Single

import com.travel.app.data.api.model.BermudaServiceResponse

import retrofit2.Response
import retrofit2.http.GET

interface BermudaApi {
    @GET("bermuda-service/v1/sessionkey")
    fun getSessionKey(): Single<Response<BermudaServiceResponse>>
}
