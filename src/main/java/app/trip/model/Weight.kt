/*
 * Jackson-mapped API model holding an integer weight value and its WeightUnit, neither with a
 * default.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.model.ApiModel

data class Weight(
    @JsonProperty("value")
    val value: Int,

    @JsonProperty("unit")
    val unit: WeightUnit
) : ApiModel
