/*
 * Carries two required flags and an optional message bound from JSON by Jackson, with a toString
 * that splices decoded literal segments between the values.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.gAIAE2.gzkZW9

import com.fasterxml.jackson.annotation.JsonProperty
import app.util.strings.StringDecoder
import app.travel.data.model.CardContract

data class CarVendorContactInfo(
    @JsonProperty("delivery")
    val delivery: Boolean,
    @JsonProperty("collection")
    val collection: Boolean,
    @JsonProperty("message")
    val message: String?,
) : CardContract {
    /**
     * String concatenation writes a null message as the text null rather than skipping it.
     */
    override fun toString(): String {
        return StringDecoder.decode("ZS3F") +
                delivery +
                StringDecoder.decode("ZS3H") +
                collection +
                StringDecoder.decode("ZS3c") +
                message +
                StringDecoder.decode("ZS3v")
    }
}
