/*
 * Holds the subscribed flag that Jackson reads from the JSON key "subscribed".
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import com.mobile.app.api.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import util.text.StringDecoder

data class ExpenseSubscriptionResponse(@JsonProperty("subscribed") val subscribed: Boolean) : ApiModel{
    /**
     * Places the flag between two strings that are decoded on each call.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("Unq6")}${subscribed}${StringDecoder.decode("Unqy")}"
    }
}
