/*
 * Request body for one journey with snake_case keys; RailSearchJourney always sets exactly one
 * time string, leaving the other at null.
 */
package com.dravavo.app.rail.model.request

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.core.data.model.ResponseModel

@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
    val originId: String,
    val destinationId: String,
    val departureDateTime: String? = null,
    val arrivalDateTime: String? = null,
) : ResponseModel
