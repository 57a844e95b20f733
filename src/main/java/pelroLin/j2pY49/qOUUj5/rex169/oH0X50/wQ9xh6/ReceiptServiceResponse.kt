/*
 * Holds the receipt items from the JSON field receipt_info, defaulting to an empty list.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.ReceiptItem

import com.fasterxml.jackson.annotation.JsonProperty

data class ReceiptServiceResponse(
    @JsonProperty("receipt_info") val receiptItemList: List<ReceiptItem> = emptyList()
) : ApiModel
