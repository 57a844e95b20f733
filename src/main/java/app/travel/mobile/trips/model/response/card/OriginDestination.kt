/*
 * Jackson maps an origin-destination card from JSON into segments, action links and an optional
 * train travel card.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty

import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.gAIAE2.train.TrainTravelCard
import app.client.core.model.CardContract

/**
 * The JSON key "links" fills actionLinks; segments and links default to empty lists, while
 * trainTravelCard has no default.
 */
data class OriginDestination(
    @JsonProperty("segments") val segments: List<Segment> = emptyList(),
    @JsonProperty("links") val actionLinks: List<ActionLink> = emptyList(),
    @JsonProperty("travel_card") val trainTravelCard: TrainTravelCard?
) : CardContract
