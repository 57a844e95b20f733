/*
 * Holds a receipt link and a message from JSON; a missing key takes the same decoded default
 * string.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty

import protect.strings.StringDecoder

import app.trips.core.model.RailModel

data class ReceiptItem(
    @JsonProperty("receipt_url") val receiptUrl: String = StringDecoder.decode("mMFMJ"),
    @JsonProperty("message") val message: String = StringDecoder.decode("mMFMJ"),
) : RailModel
