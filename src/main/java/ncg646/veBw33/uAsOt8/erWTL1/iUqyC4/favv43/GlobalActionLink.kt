/*
 * Describes a link card read from the JSON keys action, url, visible and platform, as a
 * CardContract. When built without them, action, url and platform all take the same decoded
 * string, and visible takes false.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import text.codec.StringDecoder

import com.travel.app.model.CardContract

data class GlobalActionLink(
    @JsonProperty("action") val action: String = StringDecoder.decode("ZSZm"),
    @JsonProperty("url") val url: String = StringDecoder.decode("ZSZm"),
    @JsonProperty("visible") val isVisible: Boolean = false,
    @JsonProperty("platform") val platform: String = StringDecoder.decode("ZSZm")
) : CardContract
