/*
 * Creates the hotel conversation client from the configured service URL and forwards each request
 * to it, with the return type inferred from the API's Single of Response.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import http.RetrofitBuilder

import core.ConfigManager

import mxYq.wYds.S8Wd.ODKQ.tujU.k4UP.HotelConversationRequest

import config.ConfigKey

class HotelConversationService(builder: RetrofitBuilder, val configManager: ConfigManager){

    private val hotelConversationApi = builder.create(HotelConversationApi::class.java, configManager.serviceUrl(ConfigKey.HOTEL_CONVERSATION_SERVICE))

    fun getConversation(hotelConversationRequest:  HotelConversationRequest)
            = hotelConversationApi.getConversation(hotelConversationRequest)
}
