/*
 * Describes a train travel card by type and zone, both declared nullable.
 */
package app.travel.train

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class TrainTravelCard(
    @JsonProperty("type")
    val type: String?,

    @JsonProperty("zone")
    val zone: String?,
) : ApiModel
