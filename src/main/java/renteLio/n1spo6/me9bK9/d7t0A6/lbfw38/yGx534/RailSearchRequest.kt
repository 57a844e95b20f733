/*
 * Request body for a rail search, pairing travelers with per-journey requests; Jackson writes its
 * property names in snake case.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.travel.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest(
    val travelers: List<Traveler2>,
    val journeys: List<RailSearchJourneyRequest>
) : ApiModel
