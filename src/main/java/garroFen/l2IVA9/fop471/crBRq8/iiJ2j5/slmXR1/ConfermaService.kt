/*
 * Creates the Conferma Retrofit client once from the configured service URL and forwards the
 * suspend card-image call, using the caller's URL as given for each request.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.ConfermaResponse

import unnamed.ConfigKey
import unnamed.ServiceBuilder
import unnamed.UserSession

class ConfermaService(builder: ServiceBuilder, configManager: UserSession) {
    private val confermaApi = builder.createService(ConfermaApi::class.java,
      configManager.getServiceUrl(ConfigKey.CONFERMA))

    suspend fun getCardImageUrls(confermaUrl: String): Response<ConfermaResponse> =
          confermaApi.getCardImageUrls(confermaUrl)
}
