/*
 * Declares a suspending Retrofit GET whose full target address is supplied by the caller.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.ConfermaResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfermaApi {
    @GET
    suspend fun getCardImageUrls(@Url confermaUrl: String):
        Response<ConfermaResponse>
}
