/*
 * Wraps the "receipt_info" list and derives a message and a URL from it, each taken from the first
 * item whose value is non-empty.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7

import com.fasterxml.jackson.annotation.JsonProperty

import strings.codec.StringDecoder

import app.trips.model.booking.ReceiptItem
import com.travel.app.model.RailModel

data class ReceiptServiceResponse(
    @JsonProperty("receipt_info")
    val receiptItemList: List<ReceiptItem> = listOf()
) : RailModel

/**
 * If the list is empty or every message is empty, a decoded constant is returned; getUrl falls
 * back the same way, with its own constant.
 */
fun ReceiptServiceResponse.getMessage(): String =
    receiptItemList.firstOrNull { it.message.isNotEmpty() }?.message ?: StringDecoder.decode("mMIG")

fun ReceiptServiceResponse.getUrl(): String =
    receiptItemList.firstOrNull { it.receiptUrl.isNotEmpty() }?.receiptUrl ?: StringDecoder.decode("mMIz")
