/*
 * Pairs an integer weight value with its WeightUnit, read from JSON.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty

import app.client.core.model.CardContract

/**
 * Neither field has a default, so both must be given.
 */
data class Weight(
    @JsonProperty("value") val value: Int,
    @JsonProperty("unit") val unit: WeightUnit
) : CardContract
