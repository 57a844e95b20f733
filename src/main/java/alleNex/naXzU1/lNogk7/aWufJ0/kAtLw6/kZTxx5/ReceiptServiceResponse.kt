/*
 * Maps the JSON "receipt_info" array onto a list of ReceiptItem values.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5

import com.fasterxml.jackson.annotation.JsonProperty
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.ReceiptItem
import com.travel.app.model.ApiModel

/**
 * When no list is supplied it defaults to empty rather than null, so callers can iterate without
 * null checks.
 */
data class ReceiptServiceResponse(@JsonProperty("receipt_info")
                                  val receiptItemList : List<ReceiptItem> = emptyList(),
                                  ) : ApiModel
