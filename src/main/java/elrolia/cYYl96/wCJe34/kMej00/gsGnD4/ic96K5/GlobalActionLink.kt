/*
 * Describes a JSON link with action, URL, visibility and platform. The three strings share one
 * fixed decoded default, and visibility defaults to false when a value is not given.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.data.JsonModel

import util.strings.StringDecoder

data class GlobalActionLink(
    @JsonProperty("action")
    val action: String = StringDecoder.decode("3DXp"),

    @JsonProperty("url")
    val url: String = StringDecoder.decode("3DXp"),

    @JsonProperty("visible")
    val isVisible: Boolean = false,

    @JsonProperty("platform")
    val platform: String = StringDecoder.decode("3DXp")
) : JsonModel
