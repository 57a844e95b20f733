/*
 * Wraps the receipt_info JSON array as a list of ReceiptItem, which defaults to an empty list.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1

import com.fasterxml.jackson.annotation.JsonProperty
import app.trip.model.ReceiptItem
import com.travel.app.model.ApiModel

data class ReceiptServiceResponse(@JsonProperty("receipt_info") val receiptItemList: List<ReceiptItem> = listOf()) : ApiModel
