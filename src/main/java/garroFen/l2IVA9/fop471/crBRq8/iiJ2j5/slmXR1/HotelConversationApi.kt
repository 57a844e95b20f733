/*
 * Declares one POST that serializes a HotelConversationRequest as the JSON body. It returns a
 * Single of the raw Response carrying a HotelConversationResponse, so callers check the status
 * themselves.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.dcVBH3.HotelConversationRequest
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.HotelConversationResponse

import unnamed.Single

/**
 * Retrofit API interface for hotel conversations.
 */
interface HotelConversationApi {

    @POST("v1/hotel-conversation/get-conversations")
    fun getConversation(
        @Body hotelConversationRequest: HotelConversationRequest
    ): Single<Response<HotelConversationResponse>>
}
