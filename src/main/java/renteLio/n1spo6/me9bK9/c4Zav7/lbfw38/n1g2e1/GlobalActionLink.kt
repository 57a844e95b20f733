/*
 * Describes a link read from JSON: an action, a URL, a visibility flag and a platform string. The
 * string defaults are decoded at construction.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1

import com.fasterxml.jackson.annotation.JsonProperty
import protect.strings.StringDecoder
import com.travel.app.model.ApiModel

data class GlobalActionLink(
    @JsonProperty("action") val action: String = StringDecoder.decode("PVnM"),
    @JsonProperty("url") val url: String = StringDecoder.decode("PVnM"),
    @JsonProperty("visible") val isVisible: Boolean = false,
    @JsonProperty("platform") val platform: String = StringDecoder.decode("PVnM")
): ApiModel
