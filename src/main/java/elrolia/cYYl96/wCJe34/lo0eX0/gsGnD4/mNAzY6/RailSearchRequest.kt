/*
 * Request body model pairing travelers with per-journey rail requests. Jackson's snake-case
 * strategy names its JSON properties.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.example.app.model.ApiModel

import util.strings.StringDecoder

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest(
    val travelers: List<RailTraveler>,
    val journeys: List<RailSearchJourneyRequest>
) : ApiModel {
    /**
     * Puts decoded text fragments around the two lists' own toString output.
     */
    override fun toString() =
        StringDecoder.decode("Dm2") + travelers + StringDecoder.decode("DmK") + journeys + StringDecoder.decode("DmL")
}
