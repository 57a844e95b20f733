/*
 * Holds a rail search as entered: its travelers, its journeys, the overall origin and destination,
 * and a round-trip flag.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.travel.app.model.ApiModel

/**
 * Property names map to snake_case JSON keys, so isRoundTrip becomes is_round_trip.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(val travelers: List<Traveler>, val journeys: List<RailSearchJourney>, val origin: String, val destination: String, val isRoundTrip : Boolean) : ApiModel
