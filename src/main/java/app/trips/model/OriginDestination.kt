package app.trips.model

import com.fasterxml.jackson.annotation.JsonProperty

import commerce.payload.transit.TrainTravelCard

import com.travel.app.api.ApiModel

/* Group of segments together with their action links and optional travel card */
data class OriginDestination(@JsonProperty("segments") val segments: List<Segment> = listOf(),
                             @JsonProperty("links") val actionLinks: List<ActionLink> = listOf(),
                             @JsonProperty("travel_card") val trainTravelCard: TrainTravelCard?) : ApiModel
