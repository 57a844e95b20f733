/*
 * Builds a TravelerMessageApi for the configured traveler-messages URL and fetches a company's
 * custom traveler messages for a list of advisory keys. The suspend call turns each AdvisoryParams
 * into a key with formatAdvisoryKey and awaits the response. getTripMessages takes keys already
 * built and returns the Retrofit Call without running it.
 */
package unnamed

import com.dravavo.app.travelermessages.api.TravelerMessageApi
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import retrofit2.Response
import runtime.strings.StringDecoder

class TravelerMessageService(
    builder: ApiClientFactory,
    configManager: ConfigManager
) {
    /**
     * Created during construction, so the config manager must already resolve the route here.
     */
    private val api: TravelerMessageApi =
        builder.createApi(TravelerMessageApi::class.java, resolveBaseUrl(configManager))

    private fun resolveBaseUrl(configManager: ConfigManager): String {
        // removeSuffix leaves the URL unchanged when it does not end with the decoded suffix.
        return configManager.getFullUrl(ApiRoutes.TRAVELER_MESSAGES).removeSuffix(StringDecoder.decode("PVCVPh"))
    }

    suspend fun getCustomTravelerMessages(
        companyId: Int,
        advisoryMetadata: AdvisoryMetadata
    ): Response<TravelerMessagesResponse> {
        // Every advisory gets the same type from the metadata as its placement.
        val query = advisoryMetadata.advisories.map { it.formatAdvisoryKey(advisoryMetadata.type) }
        val response = api.getCustomTravelerMessages(companyId = companyId, advisories = query)
        return response.awaitResponse()
    }

    /** The company's active messages for a trip's places (its events' message queries). */
    fun getTripMessages(companyId: Int, query: List<String>): retrofit2.Call<TravelerMessagesResponse> =
        api.getCustomTravelerMessages(companyId = companyId, advisories = query)

    companion object {
        fun AdvisoryParams.formatAdvisoryKey(
            placement: AdvisoryType,
        ): String {
            val separator = StringDecoder.decode("PVCHza")
            // Key order is origin, destination, lob, placement; a null origin is replaced by a
            // decoded placeholder.
            return "${origin?.toKeyString() ?: StringDecoder.decode("PVCHzq")}$separator${destination.toKeyString()}$separator$lob$separator$placement"
        }
    }
}
