/*
 * Location suggestion mapped from JSON by snake_case keys; every field is nullable and defaults to
 * null.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class RailLocationSuggestion(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("link") val link: String? = null,
    @JsonProperty("short_name") val shortName: String? = null,
    @JsonProperty("gaia_id") val gaiaId: String? = null
) : ApiModel
