/*
 * Subscription card data whose JSON keys are fixed per property; only code is non-null, while
 * issuer and number may be absent.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.vIPky7

import com.travel.app.model.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty
import util.text.StringDecoder

data class SubscriptionCardParams(
        @JsonProperty("code") val code: String,
        @JsonProperty("issuer_code") val issuerCode: String?,
        @JsonProperty("number") val cardNumber: String?
) : ApiModel {
    /**
     * A null issuerCode or cardNumber appears as the text null, because string concatenation
     * converts it.
     */
    override fun toString() = StringDecoder.decode("hC5") + code + StringDecoder.decode("hCT") + issuerCode + StringDecoder.decode("hCH") + cardNumber + StringDecoder.decode("hCO")
}
