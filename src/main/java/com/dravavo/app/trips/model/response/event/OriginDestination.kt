/*
 * Response model that maps the JSON keys segments, links and travel_card onto a route's trip
 * segments, action links and optional train card.
 */
package com.dravavo.app.trips.model.response.event

import com.dravavo.app.trips.model.response.event.train.TrainTravelCard
import com.fasterxml.jackson.annotation.JsonProperty
import common.data.response.model.ResponseModel

/**
 * Both lists default to empty, and the card may be null.
 */
data class OriginDestination(
    @JsonProperty("segments")
    val segments: List<TripSegment> = emptyList(),

    @JsonProperty("links")
    val actionLinks: List<ActionLink> = emptyList(),

    @JsonProperty("travel_card")
    val trainTravelCard: TrainTravelCard?,
) : ResponseModel
