/*
 * Response model pairing an integer weight value with its WeightUnit, neither of which has a
 * default.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import common.data.response.model.ResponseModel

data class Weight(
    @JsonProperty("value")
    val value: Int,
    @JsonProperty("unit")
    val unit: WeightUnit,
) : ResponseModel
