/*
 * Holds one location suggestion read from JSON, with every field optional and null by default.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.JsonModel

data class RailLocationSuggestion(
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("link")
    val link: String? = null,
    @JsonProperty("short_name")
    val shortName: String? = null,
    @JsonProperty("gaia_id")
    val gaiaId: String? = null
): JsonModel
