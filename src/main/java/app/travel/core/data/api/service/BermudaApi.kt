/*
 * Retrofit interface with one GET call that fetches a session key, wrapped in a SingleTask.
 */
package app.travel.core.data.api.service

import retrofit2.Response
import retrofit2.http.GET

import unnamed.SingleTask

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.BermudaServiceResponse

interface BermudaApi {
  @GET("bermuda-service/v1/sessionkey")
  fun getSessionKey(): SingleTask<Response<BermudaServiceResponse>>
}
