/*
 * Builds a ConfermaApi client against the configured service URL and forwards card-image URL
 * lookups to it from a coroutine.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.ConfermaResponse
import retrofit2.Response
import unnamed.ApiServiceBuilder as ApiBuilder
import unnamed.ConfigKeys
import unnamed.TransitTracker

class ConfermaService(builder: ApiBuilder, configManager: TransitTracker){

    private val confermaApi: ConfermaApi =
        builder.create(ConfermaApi::class.java, configManager.getServiceUrl(ConfigKeys.CONFERMA_SERVICE_URL))

    /**
     * Suspends until the response arrives; the caller must run it inside a coroutine.
     */
    suspend fun getCardImageUrls(confermaUrl: String) : Response<ConfermaResponse>
        = confermaApi.getCardImageUrls(confermaUrl)
}
