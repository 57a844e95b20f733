/*
 * Describes an action link with a URL, visibility flag and platform, each bound to its JSON key.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel
import util.text.StringDecoder

data class GlobalActionLink(
    @JsonProperty("action") val action: String = StringDecoder.decode("Wooc"),
    @JsonProperty("url") val url: String = StringDecoder.decode("Wooc"),
    @JsonProperty("visible") val isVisible: Boolean = false,
    @JsonProperty("platform") val platform: String = StringDecoder.decode("Wooc")
) : ApiModel
