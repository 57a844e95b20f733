/*
 * Wraps the "receipt_info" JSON list of ReceiptItem entries. It defaults to an empty list and is
 * never null.
 */
package com.dravavo.app.trips.model.response

import com.dravavo.app.trips.model.response.event.ReceiptItem
import com.fasterxml.jackson.annotation.JsonProperty

import common.network.model.base.ResponseModel

data class ReceiptServiceResponse(
    @JsonProperty("receipt_info")
    val receiptItemList: List<ReceiptItem> = emptyList()
) : ResponseModel
