/*
 * Maps an optional JSON method and url.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.RailModel
import runtime.text.StringDecoder

data class Conversation(
    @JsonProperty("method") val method: String? = null,
    @JsonProperty("url") val url: String? = null
) : RailModel

/**
 * True only when method equals the string StringDecoder.decode yields for its constant.
 */
fun Conversation.isGETMethod(): Boolean = StringDecoder.decode("mMFKr") == method
