/*
 * Jackson-mapped API model for a train travel card, whose type and zone may both be null.
 */
package app.trips.model.travelcard

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class TrainTravelCard(
        @JsonProperty("type") val type: String?,
        @JsonProperty("zone") val zone: String?
) : ApiModel
