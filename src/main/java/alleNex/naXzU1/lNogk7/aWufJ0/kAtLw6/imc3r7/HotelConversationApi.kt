/*
 * Declares the POST that fetches hotel conversations, sending a HotelConversationRequest as the
 * body through the client's configured converter.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.HotelConversationResponse
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.wmFGk3.HotelConversationRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.EventObservable

interface HotelConversationApi {

    @POST("v1/hotel-conversation/get-conversations")
    fun getConversation(
        @Body hotelConversationRequest: HotelConversationRequest
    ): EventObservable<Response<HotelConversationResponse>>
}
