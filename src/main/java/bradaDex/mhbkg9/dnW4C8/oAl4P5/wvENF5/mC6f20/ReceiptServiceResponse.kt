/*
 * Wraps the receipt_info JSON array as a list of receipt items, defaulting to an empty list.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.ReceiptItem
import com.travel.app.model.ApiModel

data class ReceiptServiceResponse(@JsonProperty("receipt_info") val receiptItemList: List<ReceiptItem> = listOf()) :
    ApiModel
