/*
 * Subscription card details sent to the API; only code is non-null, and JsonProperty fixes each
 * JSON name.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

data class SubscriptionCardParams(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("issuer_code")
    val issuerCode: String?,
    @JsonProperty("number")
    val cardNumber: String?
) : ApiModel
