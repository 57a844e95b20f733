/*
 * Wraps ConfermaApi and forwards the caller's card-image URL, while the configured Conferma URL
 * serves only as the Retrofit base.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.ConfermaResponse

import retrofit2.Response

import unnamed.ApiBuilder
import unnamed.ConfigKeys
import unnamed.FeatureFlags

class ConfermaService(
    builder: ApiBuilder,
    configManager: FeatureFlags
) {

    /**
     * A relative confermaUrl is resolved against this base, and an absolute one replaces it.
     */
    private val confermaApi = builder.create(
        ConfermaApi::class.java,
        configManager.getUrl(ConfigKeys.CONFERMA_URL)
    )

    suspend fun getCardImageUrls(confermaUrl: String):
            Response<ConfermaResponse>? {
        return confermaApi.getCardImageUrls(confermaUrl)
    }
}
