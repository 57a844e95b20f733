/*
 * Rail search request that pairs the traveler list with the journey list; Jackson writes its
 * property names in snake_case.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.RailModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest(
    val travelers: List<Traveler>,
    val journeys: List<RailSearchJourneyRequest>,
) : RailModel
