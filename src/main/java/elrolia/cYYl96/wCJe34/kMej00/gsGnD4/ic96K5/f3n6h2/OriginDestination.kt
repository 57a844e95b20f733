/*
 * Maps a JSON object onto segment and link lists, both defaulting to empty, plus a travel card
 * that may be null but has no default.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.shared.model.DomainModel
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.kLQy96.TrainTravelCard

import support.strings.StringDecoder

data class OriginDestination(
    @JsonProperty("segments")
    val segments: List<Segment> = listOf(),
    @JsonProperty("links")
    val actionLinks: List<ActionLink> = listOf(),
    @JsonProperty("travel_card")
    val trainTravelCard: TrainTravelCard?,
) : DomainModel {
    /**
     * String concatenation renders a null travel card as null.
     */
    override fun toString(): String {
        return StringDecoder.decode("3D2gu") + segments + StringDecoder.decode("3D2gi") + actionLinks + StringDecoder.decode("3D2gn") + trainTravelCard + StringDecoder.decode("3D2g6")
    }
}
