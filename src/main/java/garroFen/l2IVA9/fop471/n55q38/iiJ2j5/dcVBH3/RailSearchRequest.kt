/*
 * Request body for a rail search that pairs the travelers with the journeys; Jackson maps its
 * property names to snake case.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.dcVBH3

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest(
    val travelers: List<RailTraveler>,
    val journeys: List<RailSearchJourneyRequest>,
) : ApiModel
