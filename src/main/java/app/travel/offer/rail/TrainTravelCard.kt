/*
 * Jackson-bound API model holding a train travel card's type and zone, both nullable.
 */
package app.travel.offer.rail

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class TrainTravelCard(
    @JsonProperty("type") val type: String?,
    @JsonProperty("zone") val zone: String?
) : ApiModel
