/*
 * Holds one location suggestion; every field is nullable and defaults to null, so absent JSON keys
 * leave it unset.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailLocationSuggestion(
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("link")
    val link: String? = null,
    @JsonProperty("short_name")
    val shortName: String? = null,
    @JsonProperty("gaia_id")
    val gaiaId: String? = null,
) : ApiModel
