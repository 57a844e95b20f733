/*
 * Carries a receipt link and an accompanying message as a Jackson-mapped API model.
 */
package app.trips.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

import lib.strings.StringDecoder

/**
 * Both fields default to the same decoded constant string.
 */
data class ReceiptItem(
    @JsonProperty("receipt_url") val receiptUrl: String = StringDecoder.decode("Wotx8"),
    @JsonProperty("message") val message: String = StringDecoder.decode("Wotx8"),
) : ApiModel
