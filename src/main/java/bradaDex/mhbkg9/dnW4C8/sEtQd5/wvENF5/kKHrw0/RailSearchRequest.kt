/*
 * Request body for a rail search, whose property names Jackson writes in snake case through the
 * naming annotation.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.kKHrw0

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.company.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
internal data class RailSearchRequest(
    val travelers: List<Traveler>,
    val journeys: List<RailSearchJourneyRequest>
) : ApiModel
