/*
 * OriginDestination groups flight segments, action links and an optional train travel card bound
 * to JSON keys, and builds its toString from decoded pieces joined with these fields.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty

import codec.strings.StringDecoder

import app.trips.core.features.model.trip.booking.rail.TrainTravelCard
import app.core.model.RailModel

/**
 * Segments and links default to empty lists, but trainTravelCard has no default, so every Kotlin
 * caller must pass it, even when it is null.
 */
data class OriginDestination(
    @JsonProperty("segments") val segments: List<FlightSegment> = emptyList(),
    @JsonProperty("links") val actionLinks: List<ActionLink> = emptyList(),
    @JsonProperty("travel_card") val trainTravelCard: TrainTravelCard?
) : RailModel {
    override fun toString(): String {
        return StringDecoder.decode("mMFmB") + segments + StringDecoder.decode("mMFmy") + actionLinks +
            StringDecoder.decode("mMFK0") + trainTravelCard + StringDecoder.decode("mMFKM")
    }
}
