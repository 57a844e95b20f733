/*
 * Request body serialized with snake_case JSON property names, pairing travelers with journey
 * requests; toString builds its text from decoded fragments placed around both lists.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.vIPky7

import com.travel.app.model.ApiModel
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming
import util.text.StringDecoder

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest(
    val travelers: List<Traveler>,
    val journeys: List<RailSearchJourneyRequest>
) : ApiModel {
    override fun toString() = StringBuilder(StringDecoder.decode("hCI")).append(travelers).append(StringDecoder.decode("hC2")).append(journeys).append(
        StringDecoder.decode("hCo")).toString()
}
