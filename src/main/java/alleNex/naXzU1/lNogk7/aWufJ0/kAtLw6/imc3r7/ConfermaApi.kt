/*
 * Declares a suspending Retrofit GET whose target is the caller-supplied URL, passed through @Url,
 * rather than a fixed path.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.ConfermaResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfermaApi {

    @GET
    suspend fun getCardImageUrls(@Url confermaUrl: String):
            Response<ConfermaResponse>?

}
