/*
 * Holds a train travel card's type and zone as nullable JSON-mapped strings.
 */
package commerce.payload.transit

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

/**
 * Neither field has a default value.
 */
data class TrainTravelCard(
    @JsonProperty("type") val type: String?,
    @JsonProperty("zone") val zone: String?
) : ApiModel
