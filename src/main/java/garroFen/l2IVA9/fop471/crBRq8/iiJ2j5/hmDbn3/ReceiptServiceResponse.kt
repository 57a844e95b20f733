/*
 * Jackson-mapped response that binds the "receipt_info" array to a list of ReceiptItem entries.
 * The list is empty when the array is missing.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3

import com.fasterxml.jackson.annotation.JsonProperty

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.ReceiptItem
import com.travel.app.model.ApiModel

data class ReceiptServiceResponse(
    @JsonProperty("receipt_info")
    val receiptItemList: List<ReceiptItem> = emptyList()
) : ApiModel
