/*
 * Wraps the receipt items read from "receipt_info", defaulting to an empty list.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel
import app.trips.model.ReceiptItem

data class ReceiptServiceResponse(
    @JsonProperty("receipt_info")
    val receiptItemList: List<ReceiptItem> = emptyList()
) : ApiModel
