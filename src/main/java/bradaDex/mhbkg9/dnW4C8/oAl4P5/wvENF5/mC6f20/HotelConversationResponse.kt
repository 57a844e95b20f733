/*
 * Holds a single url field read from the JSON key url, defaulting to a decoded string.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import com.travel.app.model.ApiModel

data class HotelConversationResponse(@param:JsonProperty("url") val url: String = StringDecoder.decode("vBkm")) :
    ApiModel
