/*
 * Holds four text attributes of a car that Jackson binds from JSON keys, each defaulting to the
 * same decoded literal, and toString renders them by interleaving decoded literal pieces with the
 * field values in declaration order.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.gAIAE2.gzkZW9

import com.fasterxml.jackson.annotation.JsonProperty
import app.util.strings.StringDecoder
import app.travel.data.model.CardContract

data class CarEquipment(
    @JsonProperty("category")
    val category: String = StringDecoder.decode("ZS3j"),
    @JsonProperty("capacity")
    val capacity: String = StringDecoder.decode("ZS3j"),
    @JsonProperty("transmission")
    val transmission: String = StringDecoder.decode("ZS3j"),
    @JsonProperty("mileage_limit")
    val mileage: String = StringDecoder.decode("ZS3j"),
) : CardContract {
    override fun toString(): String {
        return StringDecoder.decode("ZS3l") +
                category +
                StringDecoder.decode("ZS3a") +
                capacity +
                StringDecoder.decode("ZS3J") +
                transmission +
                StringDecoder.decode("ZS3k") +
                mileage + StringDecoder.decode("ZS3b")
    }
}
