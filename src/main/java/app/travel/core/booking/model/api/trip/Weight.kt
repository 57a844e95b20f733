/*
 * Pairs an integer weight with its WeightUnit as an ApiModel.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty

import com.travelapp.app.data.ApiModel

/**
 * Neither field has a default, so both must be given.
 */
data class Weight(
    @JsonProperty("value")
    val value: Int,

    @JsonProperty("unit")
    val unit: WeightUnit

) : ApiModel
