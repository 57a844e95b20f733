/*
 * Request body that holds the travelers and the mapped journeys. The class-level naming strategy
 * makes Jackson use snake_case for its property names.
 */
package com.dravavo.app.rail.model.request

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import core.base.data.model.ResponseModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest(
    val travelers: List<RailSearchTraveler>,
    val journeys: List<RailSearchJourneyRequest>,
) : ResponseModel
