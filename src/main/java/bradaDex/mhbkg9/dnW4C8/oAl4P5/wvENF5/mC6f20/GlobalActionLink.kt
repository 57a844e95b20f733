/*
 * Describes an action link with a URL, a visibility flag and a platform. Every field has a
 * default, so a bare GlobalActionLink() is valid.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.util.text.StringDecoder

import app.travel.core.model.ApiModel

/**
 * action, url and platform share one decoded default, and isVisible, bound to the JSON key
 * visible, is false unless given.
 */
data class GlobalActionLink(
        @JsonProperty("action") val action: String = StringDecoder.decode("vBkD"),
        @JsonProperty("url") val url: String = StringDecoder.decode("vBkD"),
        @JsonProperty("visible") val isVisible: Boolean = false,
        @JsonProperty("platform") val platform: String = StringDecoder.decode("vBkD")) : ApiModel
