/*
 * Holds a single url read from the JSON key url as a CardContract. Its default is a decoded
 * string.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import text.codec.StringDecoder

import com.travel.app.model.CardContract

data class HotelConversationResponse(
    @JsonProperty("url") val url: String = StringDecoder.decode("ZSZv")
) : CardContract
