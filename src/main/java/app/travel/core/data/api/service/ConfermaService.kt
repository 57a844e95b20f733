/*
 * Wraps a Retrofit client built once from the CONFERMA_API config URL, and getCardImageUrls
 * suspends while it forwards the caller's URL unchanged. Because of @Url, an absolute URL replaces
 * that base entirely.
 */
package app.travel.core.data.api.service

import retrofit2.Response

import unnamed.ApiServiceBuilder
import unnamed.ConfigKey
import unnamed.TransitTracker

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.ConfermaResponse

class ConfermaService(
    builder: ApiServiceBuilder,
    configManager: TransitTracker) {
    private val confermaApi: ConfermaApi
    init {
        confermaApi = builder.create(
            ConfermaApi::class.java, configManager.getUrl(ConfigKey.CONFERMA_API))
    }

    suspend fun getCardImageUrls(confermaUrl: String): Response<ConfermaResponse>{
        return confermaApi.getCardImageUrls(confermaUrl)
    }
}
