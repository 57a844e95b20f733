/*
 * Describes a link by action, url, visibility and platform; every parameter has a default, so
 * construction without arguments works.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8

import com.travelapp.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.StringDecoder

/**
 * isVisible maps to the JSON key visible and defaults to false.
 */
data class GlobalActionLink(
    @JsonProperty("action") val action: String = StringDecoder.decode("qUcw"),
    @JsonProperty("url") val url: String = StringDecoder.decode("qUcw"),
    @JsonProperty("visible") val isVisible: Boolean = false,
    @JsonProperty("platform") val platform: String = StringDecoder.decode("qUcw")
) : ApiModel
