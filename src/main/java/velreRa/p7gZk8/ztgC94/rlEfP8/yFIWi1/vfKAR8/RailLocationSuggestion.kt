/*
 * Holds one location suggestion from JSON. Each field defaults to null, so any property not given
 * a value stays null.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class RailLocationSuggestion(
    @param:JsonProperty("name") val name: String? = null,
    @param:JsonProperty("link") val link: String? = null,
    @param:JsonProperty("short_name") val shortName: String? = null,
    @param:JsonProperty("gaia_id") val gaiaId: String? = null
) : ApiModel
