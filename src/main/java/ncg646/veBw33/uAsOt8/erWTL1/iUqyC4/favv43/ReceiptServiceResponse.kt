/*
 * Wraps the receipt_info JSON array as a list of ReceiptItem. The default is an empty list, so
 * callers can iterate it without a null check.
 */
package ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.mobile.trips.model.response.card.ReceiptItem
import com.travel.app.model.CardContract

data class ReceiptServiceResponse(
        @JsonProperty("receipt_info") val receiptItemList: List<ReceiptItem> = emptyList()
) : CardContract
