/*
 * Builds a HotelConversationApi client once, against the URL configured for the hotel conversation
 * service, and passes each request through to it unchanged.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.HotelConversationResponse
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6.HotelConversationRequest
import retrofit2.Response
import unnamed.ApiServiceBuilder as ApiBuilder
import unnamed.ConfigKeys
import unnamed.TransitTracker
import io.reactivex.Single

class HotelConversationService (
        builder: ApiBuilder,
        val configManager: TransitTracker) {

    private var hotelConversationApi: HotelConversationApi =
            builder.create(HotelConversationApi::class.java, configManager.getServiceUrl(ConfigKeys.HOTEL_CONVERSATION_SERVICE_URL))

    /**
     * The Single returns the full Response, so callers must check the HTTP status and a possibly
     * null body themselves.
     */
    fun getConversation(hotelConversationRequest: HotelConversationRequest): Single<Response<HotelConversationResponse>> =
            hotelConversationApi.getConversation(hotelConversationRequest)
}
