/*
 * Subscription card sent as JSON, where only code is required and issuer_code and number may be
 * null.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.dcVBH3

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class SubscriptionCardParams(
    @JsonProperty("code") val code: String,
    @JsonProperty("issuer_code") val issuerCode: String?,
    @JsonProperty("number") val cardNumber: String?
) : ApiModel
