/*
 * Declares a Retrofit POST that sends a HotelConversationRequest as the JSON body and returns
 * conversations as a Single.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.HotelConversationResponse
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6.HotelConversationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single

interface HotelConversationApi {
    @POST("v1/hotel-conversation/get-conversations")
    fun getConversation(@Body hotelConversationRequest: HotelConversationRequest):
            Single<Response<HotelConversationResponse>>
}
