/*
 * Carries one JSON "url" string; if it is built without a url, a decoded constant fills it.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7

import com.fasterxml.jackson.annotation.JsonProperty

import strings.codec.StringDecoder

import com.travel.app.model.RailModel

data class HotelConversationResponse(
    @JsonProperty("url")
    val url: String = StringDecoder.decode("mMIa")
) : RailModel
