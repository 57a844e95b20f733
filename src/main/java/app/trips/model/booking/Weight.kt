/*
 * A weight from JSON, as an integer value with a unit; neither has a default.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty

import app.trips.core.model.RailModel

data class Weight(
    @JsonProperty("value") val value: Int,
    @JsonProperty("unit") val unit: WeightUnit
) : RailModel
