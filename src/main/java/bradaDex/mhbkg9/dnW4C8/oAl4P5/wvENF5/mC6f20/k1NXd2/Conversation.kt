/*
 * Holds a JSON-mapped method and URL pair, plus a check that compares the method to one decoded
 * constant.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.util.strings.StringDecoder

import com.travel.app.model.ApiModel

data class Conversation(
        @JsonProperty("method")
        val method: String? = null,
        @JsonProperty("url")
        val url: String? = null
) : ApiModel

/**
 * Case-sensitive equality, so a null method never matches.
 */
fun Conversation.isGETMethod(): Boolean = StringDecoder.decode("vBev") == method
