/*
 * Retrofit interface whose suspending GET call takes a full URL at call time instead of a fixed
 * path.
 */
package app.travel.core.data.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.ConfermaResponse

interface ConfermaApi {
    @GET
    suspend fun getCardImageUrls(@Url confermaUrl: String): Response<ConfermaResponse>
}
