/*
 * Groups a list of segments, a list of action links and an optional train travel card, mapped from
 * JSON.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.train.model.TrainTravelCard

import com.app.core.model.ApiModel

/**
 * The lists default to empty, but trainTravelCard has no default, so it must be passed, even if
 * null.
 */
data class OriginDestination(

    @JsonProperty("segments")
    val segments: List<Segment> = emptyList(),
    @JsonProperty("links")
    val actionLinks: List<ActionLink> = emptyList(),
    @JsonProperty("travel_card")
    val trainTravelCard: TrainTravelCard?
) : ApiModel
