/*
 * Subscription card data bound to explicit JSON keys. The cardNumber property reads the "number"
 * key, and the issuer code and number may be null.
 */
package com.dravavo.app.rail.model.request

import com.fasterxml.jackson.annotation.JsonProperty

import core.base.data.model.ResponseModel

data class SubscriptionCardParams(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("issuer_code")
    val issuerCode: String?,
    @JsonProperty("number")
    val cardNumber: String?,
) : ResponseModel
