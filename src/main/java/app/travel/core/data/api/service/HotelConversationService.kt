/*
 * Builds the HotelConversationApi client once, at construction, and takes its base URL from the
 * HOTEL_CONVERSATION_API config string. Each request is passed straight through, and Retrofit
 * resolves the relative POST path against that base, so the configured value decides the host.
 */
package app.travel.core.data.api.service

import retrofit2.Response

import unnamed.ApiServiceBuilder
import unnamed.ConfigKey
import unnamed.SingleTask
import unnamed.TransitTracker

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.kKHrw0.HotelConversationRequest
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.HotelConversationResponse

class HotelConversationService(
  builder: ApiServiceBuilder,
  val configManager: TransitTracker) {

  private var hotelConversationApi: HotelConversationApi = builder.create(
      HotelConversationApi::class.java,
      configManager.getString(ConfigKey.HOTEL_CONVERSATION_API))

  fun getConversation(hotelConversationRequest: HotelConversationRequest):
      SingleTask<Response<HotelConversationResponse>> {
    return hotelConversationApi.getConversation(hotelConversationRequest)
  }
}
