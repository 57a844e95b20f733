/*
 * Location suggestion read from the JSON name, link, short_name and gaia_id fields, each optional
 * and null by default.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.hmDbn3

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailLocationSuggestion(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("link") val link: String? = null,
    @JsonProperty("short_name") val shortName: String? = null,
    @JsonProperty("gaia_id") val gaiaId: String? = null
) : ApiModel
