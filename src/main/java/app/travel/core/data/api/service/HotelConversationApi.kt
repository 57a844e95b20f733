/*
 * Retrofit interface with one POST call that sends a HotelConversationRequest as the request body
 * and returns the conversation response wrapped in a SingleTask.
 */
package app.travel.core.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import unnamed.SingleTask

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.kKHrw0.HotelConversationRequest
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.HotelConversationResponse

interface HotelConversationApi {
  @POST("v1/hotel-conversation/get-conversations")
  fun getConversation(
      @Body hotelConversationRequest: HotelConversationRequest): SingleTask<Response<HotelConversationResponse>>
}
