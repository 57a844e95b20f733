/*
 * Describes a rail subscription card read from JSON, with each property bound to a snake-case key.
 * Only cardCode has no default. A card can be built in code from that code alone, which is how the
 * companion getDefaultCard helper creates one.
 */
package com.travel.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import app.client.data.model.ApiModel

import util.strings.StringDecoder

/**
 * Nullable text fields default to null, and the two flags default to false.
 */
data class RailSubscriptionCard(
    @JsonProperty("card_name") val cardName: String? = null,
    @JsonProperty("card_code") val cardCode: String,
    @JsonProperty("card_number") val cardNumber: String? = null,
    @JsonProperty("supplier_code") val supplierCode: String? = null,
    @JsonProperty("card_type") val cardType: String? = null,
    @JsonProperty("saved_in_profile") val savedInProfile: Boolean = false,
    @JsonProperty("number_required") val numberRequired: Boolean = false,
    @JsonProperty("number_format") val numberFormat: String? = null
) : ApiModel {
    /**
     * Appends all eight fields in declaration order between decoded fragments, with a closing
     * fragment last.
     */
    override fun toString() = StringBuilder(StringDecoder.decode("UYUl"))
        .append(cardName)
        .append(StringDecoder.decode("UYU0"))
        .append(cardCode)
        .append(StringDecoder.decode("UYU3"))
        .append(cardNumber)
        .append(StringDecoder.decode("UYUH"))
        .append(supplierCode)
        .append(StringDecoder.decode("UYUK"))
        .append(cardType)
        .append(StringDecoder.decode("UYUa"))
        .append(savedInProfile)
        .append(StringDecoder.decode("UYUD"))
        .append(numberRequired)
        .append(StringDecoder.decode("UYUM"))
        .append(numberFormat)
        .append(StringDecoder.decode("UYUf"))
        .toString()
}
