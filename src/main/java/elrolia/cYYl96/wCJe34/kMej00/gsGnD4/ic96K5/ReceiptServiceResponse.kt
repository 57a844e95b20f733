/*
 * Maps the JSON receipt_info array to a list of receipt items; the constructor default is an empty
 * list.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.JsonModel
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.ReceiptItem

data class ReceiptServiceResponse(
    @param:JsonProperty("receipt_info") val receiptItemList: List<ReceiptItem> = emptyList()
) : JsonModel
