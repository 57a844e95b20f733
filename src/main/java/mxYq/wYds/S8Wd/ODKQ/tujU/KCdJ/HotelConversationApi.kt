/*
 * Declares a POST that sends a HotelConversationRequest as the serialized body to the
 * get-conversations path and returns the response in a Single.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import kb.Single

import com.travel.app.data.api.model.HotelConversationResponse
import mxYq.wYds.S8Wd.ODKQ.tujU.k4UP.HotelConversationRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HotelConversationApi {

    @POST("v1/hotel-conversation/get-conversations")
    fun getConversation(@Body hotelConversationRequest: HotelConversationRequest): Single<Response<HotelConversationResponse>>
}
