/*
 * Builds a HotelConversationApi through ServiceBuilder, with its base URL read from FeatureFlags,
 * and forwards conversation requests to it unchanged, returning the pending RxSingle.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0

import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.vIPky7.HotelConversationRequest
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.HotelConversationResponse

import retrofit2.Response

import unnamed.ConfigKey
import unnamed.FeatureFlags
import unnamed.RxSingle
import unnamed.ServiceBuilder

class HotelConversationService(builder: ServiceBuilder,
                               val configManager: FeatureFlags) {

    /**
     * The URL is read once at construction, so later config changes do not reach this instance.
     */
    private var hotelConversationApi: HotelConversationApi =
        builder.create(HotelConversationApi::class.java, configManager.getUrl(ConfigKey.HOTEL_CONVERSATION_URL))

    fun getConversation(hotelConversationRequest: HotelConversationRequest): RxSingle<Response<HotelConversationResponse>> =
        hotelConversationApi.getConversation(hotelConversationRequest)
}
