/*
 * Subscription card details read by Jackson from JSON keys code, issuer_code and number, where
 * only code must be present.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.kKHrw0

import com.fasterxml.jackson.annotation.JsonProperty

import com.company.app.model.ApiModel

internal data class SubscriptionCardParams(
    @param:JsonProperty("code")val code: String,
    @param:JsonProperty("issuer_code")val issuerCode: String?,
    @param:JsonProperty("number")val cardNumber: String?
) : ApiModel
