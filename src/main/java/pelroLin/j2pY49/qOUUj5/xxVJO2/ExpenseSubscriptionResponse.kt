/*
 * Jackson model for the subscription response, mapping the JSON "subscribed" flag. toString places
 * that value between two decoded text fragments.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import com.example.app.model.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import runtime.strings.StringDecoder

/*Sample API Response-

{
    "subscribed":true
}
 */

data class ExpenseSubscriptionResponse(
    @JsonProperty("subscribed")
    val subscribed: Boolean
) : ApiModel {
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("hS1l")).append(subscribed).append(StringDecoder.decode("hS13")).toString()
    }
}
