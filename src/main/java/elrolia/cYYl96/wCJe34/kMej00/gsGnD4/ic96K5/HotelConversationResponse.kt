/*
 * Data holder for a single url read from the JSON field of that name, defaulting to a decoded
 * string.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel
import util.text.StringDecoder

data class HotelConversationResponse(
    @param:JsonProperty("url") val url: String = StringDecoder.decode("3DXk")
) : ApiModel
