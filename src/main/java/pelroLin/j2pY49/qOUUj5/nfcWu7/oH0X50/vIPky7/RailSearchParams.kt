/*
 * Groups travelers, a list of journeys and the trip's origin, destination and round-trip flag into
 * one JSON search payload.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.vIPky7

import com.travel.api.model.ApiModel
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

/**
 * Each entry in journeys can be turned into its own request through toRailSearchJourneyRequest.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
    val travelers: List<Traveler>,
    val journeys: List<RailSearchJourney>,
    val origin: String,
    val destination: String,
    val isRoundTrip: Boolean
) : ApiModel
