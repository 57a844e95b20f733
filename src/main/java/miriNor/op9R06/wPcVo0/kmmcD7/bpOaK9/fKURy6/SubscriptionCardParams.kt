/*
 * A subscription card in API payloads, bound to the JSON keys code, issuer_code and number. The
 * issuer code and the card number may be null.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

data class SubscriptionCardParams(@param:JsonProperty("code") val code: String, @param:JsonProperty("issuer_code") val issuerCode: String?, @param:JsonProperty("number") val cardNumber: String?) : ApiModel
