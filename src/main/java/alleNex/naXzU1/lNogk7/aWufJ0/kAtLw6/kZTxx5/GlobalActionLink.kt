/*
 * Describes one action link from matching JSON fields. All three strings share one decoded
 * default, and visibility defaults to false.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty

import text.codec.StringDecoder

import com.app.mobile.network.ApiModel

data class GlobalActionLink(
    @JsonProperty("action") val action: String = StringDecoder.decode("BPE5"),
    @JsonProperty("url") val url: String = StringDecoder.decode("BPE5"),
    @JsonProperty("visible") val isVisible: Boolean = false,
    @JsonProperty("platform") val platform: String = StringDecoder.decode("BPE5")
) : ApiModel {

}
