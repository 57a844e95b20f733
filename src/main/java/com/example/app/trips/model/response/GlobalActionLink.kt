/*
 * Describes an action link read from JSON, made up of an action name, a target url, a visibility
 * flag and a platform string.
 */
package com.example.app.trips.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import com.example.app.model.ApiModel

import strings.decoder.StringDecoder

/**
 * Built without arguments, all three string fields take the same decoded default, and the link
 * starts hidden because isVisible defaults to false.
 */
data class GlobalActionLink(
    @JsonProperty("action") val action: String = StringDecoder.decode("wU0y"),
    @JsonProperty("url") val url: String = StringDecoder.decode("wU0y"),
    @JsonProperty("visible") val isVisible: Boolean = false,
    @JsonProperty("platform") val platform: String = StringDecoder.decode("wU0y")
) : ApiModel {

    override fun toString(): String {
        return StringDecoder.decode("wU0G") + action + StringDecoder.decode("wU06") + url + StringDecoder.decode("wU0x") + isVisible + StringDecoder.decode("wU0n") + platform + StringDecoder.decode("wU0O")
    }
}
