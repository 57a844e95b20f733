/*
 * Describes a link with action, url, visibility and platform, each read from its JSON key, where
 * isVisible maps to visible.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3

import com.fasterxml.jackson.annotation.JsonProperty

import runtime.strings.StringDecoder

import com.travel.app.model.ApiModel

/**
 * Defaults allow a no-argument build: visible starts false, the strings take decoded values.
 */
data class GlobalActionLink(
    @JsonProperty("action") val action: String = StringDecoder.decode("ihdF"),
    @JsonProperty("url") val url: String = StringDecoder.decode("ihdF"),
    @JsonProperty("visible") val isVisible: Boolean = false,
    @JsonProperty("platform") val platform: String = StringDecoder.decode("ihdF")
) : ApiModel
