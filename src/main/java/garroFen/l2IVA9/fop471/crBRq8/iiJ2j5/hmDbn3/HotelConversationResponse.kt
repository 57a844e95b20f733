/*
 * Jackson-mapped response carrying a single "url" value, which falls back to a decoded constant
 * string when absent.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3

import com.fasterxml.jackson.annotation.JsonProperty

import obfuscation.strings.StringDecoder

import com.travel.app.model.ApiModel

data class HotelConversationResponse(
    @JsonProperty("url")
    val url: String = StringDecoder.decode("ihdw")
) : ApiModel
