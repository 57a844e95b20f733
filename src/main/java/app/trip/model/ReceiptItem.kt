/*
 * Jackson-mapped API model pairing a receipt URL with a message.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import crypto.StringDecoder
import app.model.ApiModel

/**
 * Both defaults come from decoding the same encoded literal each time the default is used.
 */
data class ReceiptItem(
    @JsonProperty("receipt_url")
    val receiptUrl: String = StringDecoder.decode("PVSPn"),

    @JsonProperty("message")
    val message: String = StringDecoder.decode("PVSPn")
) : ApiModel
