/*
 * Holds one URL from the JSON field "url", defaulting to a decoded constant.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel
import util.text.StringDecoder

data class HotelConversationResponse(
    @JsonProperty("url") val url: String = StringDecoder.decode("WooW")
) : ApiModel
