/*
 * Jackson-mapped API model for one origin-destination leg, grouping its flight segments, action
 * links and an optional train travel card.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar.TrainTravelCard
import app.model.ApiModel

/**
 * Segments and links default to empty lists, while the travel card has no default and must be
 * passed, possibly as null.
 */
data class OriginDestination(
    @JsonProperty("segments")
    val segments: List<FlightSegment> = emptyList(),

    @JsonProperty("links")
    val actionLinks: List<ActionLink> = emptyList(),

    @JsonProperty("travel_card")
    val trainTravelCard: TrainTravelCard?
) : ApiModel
