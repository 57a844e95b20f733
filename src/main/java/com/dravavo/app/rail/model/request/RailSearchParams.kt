/*
 * Gathers the travelers and journey legs of one rail search with origin, destination and
 * round-trip flag, all mapped to snake_case JSON keys.
 */
package com.dravavo.app.rail.model.request

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.core.data.model.ResponseModel

@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
    val travelers: List<RailSearchTraveler>,
    val journeys: List<RailSearchJourney>,
    val origin: String,
    val destination: String,
    val isRoundTrip: Boolean,
) : ResponseModel
