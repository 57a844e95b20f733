/*
 * Pairs an integer weight value with its unit, neither having a default.
 */
package app.trips.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

data class Weight(
    @JsonProperty("value") val value: Int,
    @JsonProperty("unit") val unit: WeightUnit,
) : ApiModel
