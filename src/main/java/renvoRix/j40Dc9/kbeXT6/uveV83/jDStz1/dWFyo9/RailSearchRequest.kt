/*
 * Outgoing rail search body built by toRailSearchRequest. Jackson writes its property names in
 * snake_case.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.example.app.model.ApiModel

@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest(
        val travelers: List<Traveler>,
        val journeys: List<RailSearchJourneyRequest>
) : ApiModel
