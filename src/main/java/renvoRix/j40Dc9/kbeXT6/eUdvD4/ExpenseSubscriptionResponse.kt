/*
 * API model telling whether the expense subscription is on; equality and hashing depend only on
 * that flag.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import com.fasterxml.jackson.annotation.JsonProperty

import com.example.app.api.ApiModel

import runtime.strings.StringDecoder

data class ExpenseSubscriptionResponse(
    @JsonProperty("subscribed") val subscribed: Boolean
) : ApiModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpenseSubscriptionResponse) {
            return false
        }

        return subscribed == other.subscribed
    }

    override fun hashCode(): Int = subscribed.hashCode()

    /**
     * Builds the text by placing the flag between two decoded string fragments.
     */
    override fun toString(): String =
        StringDecoder.decode("xqx8") + subscribed + StringDecoder.decode("xqxF")
}
