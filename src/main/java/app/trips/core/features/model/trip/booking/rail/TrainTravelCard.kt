/*
 * A rail travel card read from JSON; its type and zone may each be null.
 */
package app.trips.core.features.model.trip.booking.rail

import com.fasterxml.jackson.annotation.JsonProperty

import app.trips.core.model.RailModel

data class TrainTravelCard(
    @JsonProperty("type") val type: String?,
    @JsonProperty("zone") val zone: String?,
) : RailModel
