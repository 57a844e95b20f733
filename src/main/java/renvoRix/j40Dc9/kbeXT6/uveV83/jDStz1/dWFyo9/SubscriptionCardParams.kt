/*
 * Subscription card payload whose JSON keys are set explicitly, so cardNumber is read and written
 * as "number". The issuer code and the card number may be null.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9

import com.fasterxml.jackson.annotation.JsonProperty

import com.example.app.model.ApiModel

data class SubscriptionCardParams(
        @JsonProperty("code")

        val code: String,
        @JsonProperty("issuer_code")
        val issuerCode: String?,
        @JsonProperty("number")
        val cardNumber: String?
        ) : ApiModel
