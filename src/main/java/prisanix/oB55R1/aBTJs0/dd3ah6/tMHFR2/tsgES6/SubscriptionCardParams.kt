/*
 * Rail subscription card data with fixed JSON keys (cardNumber is read from "number"); code is
 * non-nullable, issuer code and number may be null.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.RailModel

data class SubscriptionCardParams(
    @JsonProperty("code") val code: String,
    @JsonProperty("issuer_code") val issuerCode: String?,
    @JsonProperty("number") val cardNumber: String?,
) : RailModel
