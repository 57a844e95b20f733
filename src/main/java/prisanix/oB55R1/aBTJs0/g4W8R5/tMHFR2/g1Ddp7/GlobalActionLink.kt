/*
 * Describes a link read from JSON: action, url, platform and a "visible" flag mapped to isVisible.
 * The three strings share one decoded default, and visibility defaults to false.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7

import com.fasterxml.jackson.annotation.JsonProperty

import strings.codec.StringDecoder

import com.travel.app.model.RailModel

data class GlobalActionLink(
    @JsonProperty("action")
    val action: String = StringDecoder.decode("mMIZ"),
    @JsonProperty("url")
    val url: String = StringDecoder.decode("mMIZ"),
    @JsonProperty("visible")
    val isVisible: Boolean = false,
    @JsonProperty("platform")
    val platform: String = StringDecoder.decode("mMIZ")
) : RailModel
