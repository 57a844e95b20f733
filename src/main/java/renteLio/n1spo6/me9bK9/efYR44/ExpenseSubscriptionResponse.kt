/*
 * A Jackson-mapped response holding one subscribed flag, whose toString puts that flag between two
 * strings from StringDecoder.
 */
package renteLio.n1spo6.me9bK9.efYR44

import com.example.app.model.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import util.crypto.StringDecoder

data class ExpenseSubscriptionResponse(
    @JsonProperty("subscribed") val subscribed: Boolean
) : ApiModel {

    override fun toString(): String =
        "${StringDecoder.decode("VxP0")}$subscribed${StringDecoder.decode("VxP6")}"
}
