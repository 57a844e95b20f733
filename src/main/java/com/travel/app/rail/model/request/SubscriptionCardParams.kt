package com.travel.app.rail.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.data.ApiModel

/**
 * Represents a card to be associated with a subscription.
 */
data class SubscriptionCardParams(
    @JsonProperty("code") val code: String,
    @JsonProperty("issuer_code") val issuerCode: String?,
    @JsonProperty("number") val cardNumber: String?,
    @JsonProperty("card_type") val cardType: String?
) : ApiModel
