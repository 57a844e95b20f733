/*
 * Holds a receipt URL and a message for a trip as an ApiModel.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty

import com.travelapp.app.data.ApiModel

import com.travelapp.util.text.StringDecoder

/**
 * When a field is left out of a constructor call, it defaults to the result of decoding the same
 * StringDecoder input.
 */
data class ReceiptItem(
    @JsonProperty("receipt_url")
    val receiptUrl: String = StringDecoder.decode("wU3e"),

    @JsonProperty("message")
    val message: String = StringDecoder.decode("wU3e")

) : ApiModel
