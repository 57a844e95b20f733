/*
 * Holds one url read from the JSON "url" field, with a decoded string as its default value.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty
import util.text.StringDecoder
import com.travel.app.model.ApiModel

data class HotelConversationResponse(@JsonProperty("url")
                                     val url: String = StringDecoder.decode("BPEh")): ApiModel
