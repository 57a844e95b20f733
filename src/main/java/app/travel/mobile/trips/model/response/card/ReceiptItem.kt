/*
 * Holds a receipt card's URL and message, bound from JSON by Jackson.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty

import app.util.strings.StringDecoder

import app.client.core.model.CardContract

/**
 * Both fields default to the same StringDecoder.decode result when left out of the constructor
 * call.
 */
data class ReceiptItem(
    @JsonProperty("receipt_url") val receiptUrl: String = StringDecoder.decode("ZSS3"),
    @JsonProperty("message") val message: String = StringDecoder.decode("ZSS3")
) : CardContract
