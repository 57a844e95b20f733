package jalnonor.gA9KI4.qscKQ4.eC3lr0

import com.fasterxml.jackson.annotation.JsonProperty
import com.example.app.api.ApiModel
import strings.runtime.StringDecoder

/**
 * Model for the Expense module subscription response.
 */
data class ExpenseSubscriptionResponse(
    @JsonProperty("subscribed") val subscribed: Boolean
) : ApiModel {
    /**
     * The text is built on each call; only the subscribed flag comes from the response.
     */
    override fun toString(): String {
        // Encoded prefix, the flag, then the encoded suffix
        return StringDecoder.decode("UMwv") + subscribed + StringDecoder.decode("UMwP")
    }
}
