/*
 * Holds a single url from JSON and defaults to a decoded constant when none is passed.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

data class HotelConversationResponse(
    @JsonProperty("url") val url: String = StringDecoder.decode("1h4D")
) : ApiModel
