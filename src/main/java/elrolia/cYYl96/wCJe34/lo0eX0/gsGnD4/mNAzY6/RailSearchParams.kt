/*
 * Groups the travelers, the journeys, the origin and destination strings, and a round-trip flag
 * into one search input, serialized with snake_case JSON keys such as is_round_trip.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import app.core.data.model.Model

@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
    val travelers: List<RailTraveler>,
    val journeys: List<RailSearchJourney>,
    val origin: String,
    val destination: String,
    val isRoundTrip: Boolean
): Model
