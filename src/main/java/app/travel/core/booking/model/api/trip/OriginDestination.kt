/*
 * Models one origin-to-destination leg of a trip as an ApiModel, holding its segments, action
 * links and train travel card.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty

import com.travelapp.app.data.ApiModel
import com.travelapp.app.feature.data.booking.model.card.TrainTravelCard

/**
 * The JSON key "links" is bound to actionLinks, and trainTravelCard has no default, so every
 * constructor call must pass it, even as null.
 */
data class OriginDestination(
    @JsonProperty("segments")
    val segments: List<Segment> = emptyList(),

    @JsonProperty("links")
    val actionLinks: List<ActionLink> = emptyList(),

    @JsonProperty("travel_card")
    val trainTravelCard: TrainTravelCard?

) : ApiModel
