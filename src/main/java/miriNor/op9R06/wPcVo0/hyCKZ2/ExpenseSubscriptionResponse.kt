/*
 * Holds an API response whose single flag is read from the JSON field "subscribed".
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import com.fasterxml.jackson.annotation.JsonProperty

import strings.decoding.StringDecoder

import com.example.app.api.ApiModel

data class ExpenseSubscriptionResponse(
    @JsonProperty("subscribed") val subscribed: Boolean,
) : ApiModel {

    /**
     * Places the flag between two decoded text pieces.
     */
    override fun toString(): String {
        return StringDecoder.decode("Edrv") + subscribed + StringDecoder.decode("EdrI")
    }
}
