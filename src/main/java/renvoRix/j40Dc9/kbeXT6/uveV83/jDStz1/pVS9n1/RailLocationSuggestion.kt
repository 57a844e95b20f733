/*
 * Describes one rail location suggestion. Every field is optional and defaults to null, so an
 * instance can be built from any subset of the JSON keys.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.pVS9n1

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import security.strings.StringDecoder

data class RailLocationSuggestion(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("link") val link: String? = null,
    @JsonProperty("short_name") val shortName: String? = null,
    @JsonProperty("gaia_id") val gaiaId: String? = null
) : ApiModel {

    override fun toString(): String {
        // Builds text from decoded pieces around all four fields, and null fields print as "null".
        return "${StringDecoder.decode("WWDo")}$name${StringDecoder.decode("WWDx")}$link${StringDecoder.decode("WWDW")}" +
            "$shortName${StringDecoder.decode("WWDt")}$gaiaId${StringDecoder.decode("WWD3")}"
    }
}
