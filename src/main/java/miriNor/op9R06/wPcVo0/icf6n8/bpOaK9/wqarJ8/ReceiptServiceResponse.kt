/*
 * Holds a list of receipt entries and picks one message and one URL from them.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty

import resources.strings.StringDecoder

import com.travel.app.model.ApiModel
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.ReceiptItem

data class ReceiptServiceResponse(
        @JsonProperty("receipt_info") val receiptItemList: List<ReceiptItem> = listOf()
) : ApiModel

fun ReceiptServiceResponse.getMessage(): String {
    // Returns the first non-empty message in list order, or a decoded fallback if there is none.
    return this.receiptItemList.firstOrNull { it.message.isNotEmpty() }?.message ?: StringDecoder.decode("rD1v")
}

fun ReceiptServiceResponse.getUrl(): String {
    // This search runs on its own, so the URL may come from a different entry than the message.
    return this.receiptItemList.firstOrNull { it.receiptUrl.isNotEmpty() }?.receiptUrl ?: StringDecoder.decode("rD1j")
}
