/*
 * Request body built by toRailSearchRequest, holding the travelers and the converted journeys,
 * serialized with snake_case property names.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.k5tAh1

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest(
    val travelers: List<Traveler>,
    val journeys: List<RailSearchJourneyRequest>
) : ApiModel
