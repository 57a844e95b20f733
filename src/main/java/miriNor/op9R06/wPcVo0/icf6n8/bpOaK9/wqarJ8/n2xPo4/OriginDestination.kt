/*
 * Groups one journey's segments, action links and optional travel card under their JSON keys.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.luggage.rail.TrainTravelCard

import app.core.client.data.ApiModel

/**
 * The JSON key "links" fills actionLinks, and trainTravelCard has no default, so Kotlin callers
 * must pass it even when null.
 */
data class OriginDestination(
    @JsonProperty("segments")
    val segments: List<FlightSegment> = emptyList(),

    @JsonProperty("links")
    val actionLinks: List<ActionLink> = emptyList(),

    @JsonProperty("travel_card")
    val trainTravelCard: TrainTravelCard?
) : ApiModel
