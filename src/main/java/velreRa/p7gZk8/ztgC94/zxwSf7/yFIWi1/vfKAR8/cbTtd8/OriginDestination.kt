/*
 * Groups segments, action links and an optional rail travel card into one JSON-mapped ApiModel.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import app.travel.core.model.ApiModel
import travel.cards.rail.TrainTravelCard

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both lists default to empty, but trainTravelCard has no default, so every constructor call must
 * pass it, even when it is null.
 */
data class OriginDestination(

    @JsonProperty("segments")
    val segments: List<Segment> = emptyList(),

    @JsonProperty("links")
    val actionLinks: List<ActionLink> = emptyList(),

    @JsonProperty("travel_card")
    val trainTravelCard: TrainTravelCard?
) : ApiModel
