/*
 * Carries a journey's travel segments and action links from JSON, plus an optional travel card.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.offer.rail.TrainTravelCard

import app.travel.core.data.ApiModel

data class OriginDestination(
    @JsonProperty("segments") val segments: List<TravelSegment> = emptyList(),

    @JsonProperty("links") val actionLinks: List<ActionLink> = emptyList(),

    @JsonProperty("travel_card") val trainTravelCard: TrainTravelCard?
) : ApiModel
