/*
 * Represents a subscription card from JSON; cardCode is the only required field, and both flags
 * default to false.
 */
package com.dravavo.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import common.data.model.response.ResponseModel

/**
 * As a data class it supports copy, which updateCardNumber uses to change one field.
 */
data class RailSubscriptionCard(
    @JsonProperty("card_name") val cardName: String? = null,
    @JsonProperty("card_code") val cardCode: String,
    @JsonProperty("card_number") val cardNumber: String? = null,
    @JsonProperty("supplier_code") val supplierCode: String? = null,
    @JsonProperty("saved_in_profile") val savedInProfile: Boolean = false,
    @JsonProperty("number_required") val numberRequired: Boolean = false,
    @JsonProperty("number_format") val numberFormat: String? = null
) : ResponseModel
