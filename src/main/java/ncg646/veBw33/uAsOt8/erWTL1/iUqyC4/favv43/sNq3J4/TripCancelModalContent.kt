/*
 * Carries a message and a cancellation form address bound from JSON, both defaulting to the same
 * decoded literal, and toString places them between decoded literal segments.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.sNq3J4

import com.fasterxml.jackson.annotation.JsonProperty
import app.util.strings.StringDecoder
import app.travel.data.model.CardContract

data class TripCancelModalContent(
    @JsonProperty("message")
    val message: String = StringDecoder.decode("ZSbS"),
    @JsonProperty("cancellation_form_url")
    val cancellationFormUrl: String = StringDecoder.decode("ZSbS"),
) : CardContract {
    override fun toString(): String {
        return StringDecoder.decode("ZSbQ") +
                message +
                StringDecoder.decode("ZSbU") +
                cancellationFormUrl +
                StringDecoder.decode("ZSbR")
    }
}
