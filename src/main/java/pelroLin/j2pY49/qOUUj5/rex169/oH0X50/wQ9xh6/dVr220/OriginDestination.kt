/*
 * Jackson model grouping segments, action links (read from the JSON key "links") and an optional
 * train travel card; both lists default to empty.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import app.trips.data.model.ApiModel
import app.trips.model.travelcard.TrainTravelCard

import com.fasterxml.jackson.annotation.JsonProperty

data class OriginDestination(
        @JsonProperty("segments") val segments: List<Segment> = emptyList(),
        @JsonProperty("links") val actionLinks: List<ActionLink> = emptyList(),
        @JsonProperty("travel_card") val trainTravelCard: TrainTravelCard?
) : ApiModel
