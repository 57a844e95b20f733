package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.train.TrainTravelCard

import app.travel.data.api.ApiModel

/**
 * @property actionLinks links to perform actions
 * @property trainTravelCard train travel card
 */
data class OriginDestination(
    @JsonProperty("segments")
    val segments: List<Segment> = emptyList(),

    @JsonProperty("links")
    val actionLinks: List<ActionLink> = emptyList(),

    @JsonProperty("travel_card")
    val trainTravelCard: TrainTravelCard?,
) : ApiModel
