package com.dravavo.app.locationsuggest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A place that the location suggestion service offers for a search: its Places id, its name, its
 * kind (city, airport, address, ...), its coordinates when known and an airport's code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LocationSuggestion @JsonCreator constructor(
    @param:JsonProperty("id") val id: String? = null,
    @param:JsonProperty("name") val name: String = "",
    @param:JsonProperty("type") val type: String? = null,
    @param:JsonProperty("latitude") val latitude: Double? = null,
    @param:JsonProperty("longitude") val longitude: Double? = null,
    @param:JsonProperty("airportCode") val airportCode: String? = null,
)

/** The suggestion service's answer. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LocationSuggestionsResponse @JsonCreator constructor(
    @param:JsonProperty("suggestions") val suggestions: List<LocationSuggestion> = emptyList(),
)
