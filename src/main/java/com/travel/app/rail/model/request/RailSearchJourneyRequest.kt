package com.travel.app.rail.model.request

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.ApiModel

/**
 * Request entity used when making a Rail search.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
    val originId: String,

    val destinationId: String,

    val departureDateTime: String? = null,

    val arrivalDateTime: String? = null

) : ApiModel
