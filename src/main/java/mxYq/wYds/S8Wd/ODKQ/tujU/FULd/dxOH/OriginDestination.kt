/*
 * Jackson model of one origin-destination leg, with action links read from the JSON key "links".
 * Both lists default to empty, but trainTravelCard has no default and must be passed, possibly as
 * null.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH

import app.travel.core.api.ApiModel
import mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.zIrC.TrainTravelCard
import com.fasterxml.jackson.annotation.JsonProperty

data class OriginDestination(
    @JsonProperty("segments") val segments: List<Segment> = emptyList(),
    @JsonProperty("links") val actionLinks: List<ActionLink> = emptyList(),
    @JsonProperty("travel_card") val trainTravelCard: TrainTravelCard?
) : ApiModel
