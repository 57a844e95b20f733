/*
 * Subscription card API model with explicit JSON keys. Only code is non-nullable; the issuer code
 * and card number may be null.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6

import com.fasterxml.jackson.annotation.JsonProperty

import com.example.app.model.ApiModel

import util.strings.StringDecoder

data class SubscriptionCardParams(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("issuer_code")
    val issuerCode: String?,
    @JsonProperty("number")
    val cardNumber: String?
) : ApiModel {
    /**
     * A null issuerCode or cardNumber prints as "null" through string concatenation.
     */
    override fun toString() =
        StringDecoder.decode("Dmg") + code + StringDecoder.decode("Dmh") + issuerCode + StringDecoder.decode("DmQ") + cardNumber + StringDecoder.decode(
            "Dmq"
        )
}
