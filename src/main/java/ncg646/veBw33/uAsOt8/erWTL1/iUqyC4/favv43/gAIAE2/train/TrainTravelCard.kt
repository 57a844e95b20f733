/*
 * Holds two nullable strings read from the JSON keys type and zone; toString joins them between
 * decoded literals, so an absent value prints as null.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.gAIAE2.train

import com.fasterxml.jackson.annotation.JsonProperty
import app.util.strings.StringDecoder
import app.travel.data.model.CardContract

data class TrainTravelCard(
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("zone")
    val zone: String?,
) : CardContract {
    override fun toString(): String {
        return StringDecoder.decode("ZSaS") +
                type +
                StringDecoder.decode("ZSaL") +
                zone +
                StringDecoder.decode("ZSaZ")
    }
}
