/*
 * Wraps HotelConversationApi. It creates the client from the configured hotel conversation URL and
 * forwards each request object unchanged to the POST call.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.HotelConversationResponse
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.wmFGk3.HotelConversationRequest

import retrofit2.Response

import unnamed.ApiBuilder
import unnamed.ConfigKeys
import unnamed.EventObservable
import unnamed.FeatureFlags

class HotelConversationService(builder: ApiBuilder, val configManager: FeatureFlags) {
    /**
     * The base URL comes from configuration once, at construction, and unlike the approval and
     * transit clients it has no suffix appended.
     */
    private var hotelConversationApi = builder.create(
        HotelConversationApi::class.java,
        configManager.getString(ConfigKeys.HOTEL_CONVERSATION_URL)
    )

    fun getConversation(
        hotelConversationRequest: HotelConversationRequest
    ): EventObservable<Response<HotelConversationResponse>> {
        return hotelConversationApi.getConversation(hotelConversationRequest)
    }
}
