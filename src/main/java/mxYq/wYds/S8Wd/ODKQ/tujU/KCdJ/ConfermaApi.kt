/*
 * Declares a suspending GET whose target URL the caller passes whole through @Url.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import com.travel.app.data.api.model.ConfermaResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfermaApi {

    @GET
    suspend fun getCardImageUrls(@Url confermaUrl: String): Response<ConfermaResponse>
}
