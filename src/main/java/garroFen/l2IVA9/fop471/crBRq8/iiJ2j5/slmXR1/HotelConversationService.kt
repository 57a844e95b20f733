/*
 * Creates the hotel-conversation Retrofit client once from the configured endpoint and passes each
 * request object unchanged to the API. It returns that Single as is, so error and status handling
 * stay with the caller.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.dcVBH3.HotelConversationRequest
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.HotelConversationResponse

import unnamed.ConfigKey
import unnamed.ServiceBuilder
import unnamed.Single
import unnamed.UserSession

class HotelConversationService(builder: ServiceBuilder, val configManager: UserSession) {

    private var hotelConversationApi = builder.createService(
        HotelConversationApi::class.java,
        configManager.getEndpoint(ConfigKey.HOTEL_CONVERSATION)
    )

    fun getConversation(hotelConversationRequest: HotelConversationRequest):
        Single<Response<HotelConversationResponse>> =
        hotelConversationApi.getConversation(hotelConversationRequest)
}
