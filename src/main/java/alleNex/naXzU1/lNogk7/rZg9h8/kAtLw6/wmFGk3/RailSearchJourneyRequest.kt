/*
 * Carries the search request body: origin and destination ids plus a formatted time in either
 * departureDateTime or arrivalDateTime, with the other null, keyed in snake_case.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.wmFGk3

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.client.core.model.ApiModel

@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
    val originId: String,
    val destinationId: String,
    val departureDateTime: String? = null,
    val arrivalDateTime: String? = null
) : ApiModel
