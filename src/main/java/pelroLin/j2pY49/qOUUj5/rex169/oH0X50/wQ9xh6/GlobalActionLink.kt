/*
 * Describes an action link read from JSON, made of an action, a url, a platform and a visibility
 * flag.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.strings.StringDecoder

data class GlobalActionLink(
    @JsonProperty("action") val action: String = StringDecoder.decode("1h4X"),
    @JsonProperty("url") val url: String = StringDecoder.decode("1h4X"),
    @JsonProperty("visible") val isVisible: Boolean = false,
    @JsonProperty("platform") val platform: String = StringDecoder.decode("1h4X")
) : ApiModel
