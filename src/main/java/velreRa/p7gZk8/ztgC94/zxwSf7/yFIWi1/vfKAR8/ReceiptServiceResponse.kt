/*
 * Deserializes the "receipt_info" JSON array into receipt items, giving an empty list when the
 * field is missing.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8

import com.travel.app.model.ApiModel
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ReceiptItem

import com.fasterxml.jackson.annotation.JsonProperty

data class ReceiptServiceResponse(@JsonProperty("receipt_info") val receiptItemList: List<ReceiptItem> = emptyList()) : ApiModel
