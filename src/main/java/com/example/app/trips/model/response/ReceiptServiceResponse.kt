/*
 * Collects receipt items from the JSON array receipt_info. The list defaults to empty, so callers
 * can iterate it without a null check.
 */
package com.example.app.trips.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import com.example.app.model.ApiModel
import app.travel.core.booking.model.api.trip.ReceiptItem

import strings.decoder.StringDecoder

data class ReceiptServiceResponse(@JsonProperty("receipt_info") val receiptItemList: List<ReceiptItem> = emptyList()) :
    ApiModel {
    override fun toString(): String {
        return StringDecoder.decode("wU0E") + receiptItemList + StringDecoder.decode("wU0q")
    }
}
